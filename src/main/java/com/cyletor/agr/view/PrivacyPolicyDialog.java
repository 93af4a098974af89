/*
 * Builds a consent dialog whose body is scrollable notice text with two tappable links, one
 * opening ProtocolActivity and one opening PolicyActivity. The nested Builder plugs into
 * CustomDialog.Builder. newDialog() supplies a PrivacyPolicyDialog instance, and createBody()
 * supplies the message view. create() narrows the return type, and its cast works only because
 * super.create() hands back the instance that newDialog() made.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyletor.agr.ui.activity.PolicyActivity;
import com.cyletor.agr.ui.activity.ProtocolActivity;

/**
 * First-start consent dialog. It explains how personal data is used and links to the user
 * agreement and the privacy policy screens. It cannot be cancelled: the user must press one of
 * the two buttons (the caller decides what agreeing and refusing lead to).
 */
public class PrivacyPolicyDialog extends CustomDialog {

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context, boolean leftMessage) {
            super(context, leftMessage);
            // The flag is set after the base constructor runs, so it replaces whatever default
            // that constructor chose.
            this.cancelAble = false;
        }

        @Override
        protected CustomDialog newDialog() {
            return new PrivacyPolicyDialog(context);
        }

        @Override
        protected View createBody(CustomDialog dialog) {
            // Each span is placed on a range measured while appending, so the pieces have to be
            // appended in reading order, with each link appended at the point where it should
            // appear.
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append("感谢您的信任与使用！我们非常重视您的个人信息和隐私保护。在使用本应用前，请您仔细阅读");
            appendLink(text, "《用户协议》", ProtocolActivity.class);
            text.append("和");
            appendLink(text, "《隐私政策》", PolicyActivity.class);
            text.append("。\n\n为向您提供地块管理、设备监测与控制、农事记录等服务，我们会在您同意后收集必要的信息，"
                    + "如手机号、位置（用于地块定位和天气）、相机与存储（用于上传图片和视频）。"
                    + "未经您同意，我们不会向第三方提供您的个人信息。\n\n"
                    + "点击“同意”即表示您已阅读并同意上述协议；点击“拒绝”将无法继续使用本应用。");

            TextView tvMessage = new TextView(context);
            tvMessage.setText(text);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setLineSpacing(dp(4), 1f);
            // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the
            // links are coloured but do nothing. The transparent highlight removes the coloured
            // box that would otherwise flash over a tapped link.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setHighlightColor(Color.TRANSPARENT);
            tvMessage.setPadding(dp(20), dp(14), dp(20), dp(18));

            // The ScrollView keeps the end of the long notice reachable on short screens, so the
            // buttons below never push text out of sight.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(tvMessage);
            return scrollView;
        }

        /**
         * The start index is taken before the label is appended, so the span covers exactly the
         * label. For example, if the text is 40 chars long and the label is 6 chars, the span is
         * [40, 46). EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as "和", out of the
         * link.
         */
        private void appendLink(SpannableStringBuilder text, String label, final Class<?> screen) {
            int start = text.length();
            text.append(label);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(context, screen));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The span's default link colour and underline are replaced here, so both
                    // links are drawn in the green used elsewhere, without an underline.
                    ds.setColor(Color.parseColor("#2A9D5C"));
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * This override only narrows the return type, so callers get a PrivacyPolicyDialog without
         * casting.
         */
        @Override
        public PrivacyPolicyDialog create() {
            return (PrivacyPolicyDialog) super.create();
        }
    }
}
