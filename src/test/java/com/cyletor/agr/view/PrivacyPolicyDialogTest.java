package com.cyletor.agr.view;

import android.app.Application;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPolicyDialogTest {

    @Test
    public void agreeAndRefuseReachTheirListeners() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) new PrivacyPolicyDialog.Builder(activity, true).setTitle("提示")
                .setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks.add("refuse");
                        d.dismiss();
                    }
                })
                .setNegativeButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks.add("agree");
                        d.dismiss();
                    }
                }).create();
        dialog.show();
        // The user must answer: back does not close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(ThemedActivity.findText(dialog.getWindow().getDecorView(), "提示"));

        ThemedActivity.findText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertEquals("agree", clicks.get(0));
        assertFalse(dialog.isShowing());

        dialog.show();
        assertTrue(dialog.isShowing());
        ThemedActivity.findText(dialog.getWindow().getDecorView(), "拒绝").performClick();
        assertEquals("refuse", clicks.get(1));
    }
}
