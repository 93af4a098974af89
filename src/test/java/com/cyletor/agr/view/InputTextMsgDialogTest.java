package com.cyletor.agr.view;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputTextMsgDialogTest {

    @Test
    public void sendHandsTheTextAndCloses() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        InputTextMsgDialog dialog = new InputTextMsgDialog(activity, 0);
        final List<String> events = new ArrayList<>();
        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                events.add("send:" + msg);
            }

            @Override
            public void dismiss() {
                events.add("closed");
            }
        });
        dialog.show();
        // An empty comment is not sent.
        ThemedActivity.findText(dialog.getWindow().getDecorView(), "发送").performClick();
        assertTrue(events.isEmpty());
        assertTrue(dialog.isShowing());

        ThemedActivity.find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(" 请问怎么施肥 ");
        ThemedActivity.findText(dialog.getWindow().getDecorView(), "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("send:请问怎么施肥", events.get(0));
        assertEquals("closed", events.get(1));
    }
}
