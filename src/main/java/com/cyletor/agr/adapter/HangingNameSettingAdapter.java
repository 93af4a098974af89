/*
 * Builds a two-level expandable list for renaming hanging devices. Level-0 rows
 * (HangingNameSettingModel) are group headers showing a type name, a count and an expand/collapse
 * toggle. Level-1 rows (HangingMasterControllerBean) show the device name and an EditText. The
 * library's expand and collapse insert or remove a group's sub-items in the data list. Each
 * EditText keeps its current TextSwitcher in its view tag, so a rebind can detach the old watcher
 * before attaching one tied to the new bean. Alias edits are written straight into the beans.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HangingMasterControllerBean;
import com.cyletor.agr.model.HangingNameSettingModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;

public class HangingNameSettingAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * When true, opening a group first collapses every other expanded group. Defaults to false.
     */
    private boolean isOnlyExpandOne = false;
    Context context;
    private Drawable drawableLeft1;
    private Drawable drawableLeft2;

    public HangingNameSettingAdapter(ArrayList<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_trace_all);
        addItemType(TYPE_LEVEL_1, R.layout.item_hanging_trace);
        // Loaded once and shared by all header rows: video_up marks an expanded group and
        // video_down a collapsed one.
        drawableLeft1 =  context.getResources().getDrawable(R.drawable.video_up);
        drawableLeft2 =context.getResources().getDrawable(R.drawable.video_down);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level-0 items must be HangingNameSettingModel, or this cast throws.
                final HangingNameSettingModel level = (HangingNameSettingModel) item;
                holder.setText(R.id.farming_date, DeviceType.getHangingName(level.getType()));
                holder.setText(R.id.tv_number,level.getNumber() + "台");
                final TextView tv = holder.getView(R.id.tv_expand);
                // The label reads "收起" (collapse) when expanded and "展开" (expand) when collapsed.
                tv.setText(level.isExpanded() ? "收起" : "展开");
                LinearLayout all_bg=holder.getView(R.id.all_bg);
                if (level.isExpanded()){
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                    tv.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                }else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                    tv.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                }
                // A new listener is attached on every bind. It reads the position at click time,
                // because expanding or collapsing earlier groups shifts this row.
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (level.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne()) {
                                IExpandable iExpandable = (IExpandable) getData().get(pos);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    if (((IExpandable) getData().get(i)).isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                // Collapsing earlier groups removes their children and moves this
                                // group up. For example, a group at index 5 moves to 3 after a
                                // two-child group above it closes. So its index is looked up again
                                // and the header count is added before expanding.
                                expand(getData().indexOf(iExpandable) + getHeaderLayoutCount());
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final HangingMasterControllerBean data;

                    // Level-1 items must be HangingMasterControllerBean.
                    data = (HangingMasterControllerBean) item;
                    holder.setText(R.id.tv_name, DeviceType.getHangingName(data.getType()) + data.getSid());
                    EditText mPsdYzm = holder.getView(R.id.tv_alias);
                    // Detaches the watcher from this view's previous bind, so that setting the
                    // text below does not write into the previous bean's alias.
                    mPsdYzm.removeTextChangedListener((TextWatcher) mPsdYzm.getTag());
                    // The text is set while no watcher is attached, so filling in an existing
                    // alias neither saves it again nor runs the input filter. A null alias shows
                    // as an empty field.
                    holder.setText(R.id.tv_alias, MyTextUtils.isNull(data.getAlias()) ? "" : data.getAlias());
                    // Puts the cursor after the last character when there is text.
                    if (MyTextUtils.isNotNull(mPsdYzm.getText().toString())) {
                        mPsdYzm.setSelection(mPsdYzm.getText().toString().length());
                    }
                    // The new watcher is attached only after the text is set. It is stored in the
                    // tag so the next bind can remove it.
                    mPsdYzm.setTag(SetedtInput(mPsdYzm,data));
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }


    /**
     * Creates a watcher for this field and bean, attaches it, and returns it so the caller can
     * keep it in the view tag.
     */
    private TextSwitcher SetedtInput(EditText mPsdYzm,HangingMasterControllerBean data) {
        TextSwitcher mTextSwitcher = new TextSwitcher(mPsdYzm,data);
        mPsdYzm.addTextChangedListener(mTextSwitcher);
        return mTextSwitcher;
    }

    /**
     * Ties one EditText to the bean it was bound with, for as long as that bind lasts.
     */
    class TextSwitcher implements TextWatcher {
        private EditText et;
        private HangingMasterControllerBean item;

        public TextSwitcher(EditText et, HangingMasterControllerBean item) {
            this.et = et;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change runs the field through EditTextUtil.keepTwoDecimals with arguments 5
            // and 1 before the alias is copied.
            EditTextUtil.keepTwoDecimals(et, 5,1);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the whole text into the bean's alias on every change, so the list data holds
            // edits without a separate save step. A cleared field stores an empty string.
            item.setAlias(s.toString());
        }
    }

}
