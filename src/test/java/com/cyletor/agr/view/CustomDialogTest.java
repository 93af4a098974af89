package com.cyletor.agr.view;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDialogTest {
    private ThemedActivity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    }

    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name + ":" + which);
                dialog.dismiss();
            }
        };
    }

    private View root(CustomDialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void buttonsCallTheirOwnListeners() {
        CustomDialog dialog = new CustomDialog.Builder(activity).setTitle("提示").setMessage("是否开启水泵")
                .setPositiveButton("取消", record("positive"))
                .setNegativeButton("控制", record("negative"))
                .create();
        dialog.show();
        assertNotNull(ThemedActivity.findText(root(dialog), "提示"));
        assertNotNull(ThemedActivity.findText(root(dialog), "是否开启水泵"));

        ThemedActivity.findText(root(dialog), "控制").performClick();
        assertEquals("negative:" + DialogInterface.BUTTON_NEGATIVE, clicks.get(0));
        assertFalse(dialog.isShowing());

        dialog.show();
        ThemedActivity.findText(root(dialog), "取消").performClick();
        assertEquals("positive:" + DialogInterface.BUTTON_POSITIVE, clicks.get(1));
    }

    @Test
    public void neutralButtonAloneWorks() {
        CustomDialog dialog = new CustomDialog.Builder(activity, true).setTitle("温馨提示").setMessage("作物种植已结束")
                .setNeutralButton("知道了", record("neutral"))
                .create();
        dialog.show();
        assertNull(ThemedActivity.findText(root(dialog), "取消"));
        ThemedActivity.findText(root(dialog), "知道了").performClick();
        assertEquals("neutral:" + DialogInterface.BUTTON_NEUTRAL, clicks.get(0));
    }

    @Test
    public void buttonWithoutListenerCloses() {
        CustomDialog dialog = new CustomDialog.Builder(activity).setMessage("msg").setPositiveButton("关闭", null).create();
        dialog.show();
        ThemedActivity.findText(root(dialog), "关闭").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameBuilderApiForTheOtherDialogs() {
        CustomV2Dialog v2 = new CustomV2Dialog.Builder(activity).setMessageGravity(true).create();
        assertTrue(v2 instanceof CustomDialog);

        SystemMsgDialog msg = (SystemMsgDialog) new SystemMsgDialog.Builder(activity).setMessage("系统维护通知")
                .setPositiveButton("知道了", record("msg")).create();
        msg.show();
        assertNotNull(ThemedActivity.findText(root(msg), "系统维护通知"));
        ThemedActivity.findText(root(msg), "知道了").performClick();

        SystemActivityDialog act = (SystemActivityDialog) new SystemActivityDialog.Builder(activity).setMessage("活动说明")
                .setPositiveButton("我要报名", record("activity")).create();
        act.show();
        ThemedActivity.findText(root(act), "我要报名").performClick();
        assertEquals("msg:" + DialogInterface.BUTTON_POSITIVE, clicks.get(0));
        assertEquals("activity:" + DialogInterface.BUTTON_POSITIVE, clicks.get(1));
    }

    @Test
    public void searchDialogHandsTheTrimmedText() {
        final List<String> searched = new ArrayList<>();
        final DialogInterface[] owner = new DialogInterface[1];
        SearchDialog dialog = new SearchDialog.Builder(activity).setTitle("提示")
                .setSearchHint("请输入搜索地块名称!")
                .setPositiveButton("取消", record("cancel"))
                .setNegativeButton("搜索", new SearchDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String content) {
                        owner[0] = dialog;
                        searched.add(content);
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        EditText input = ThemedActivity.find(root(dialog), EditText.class).get(0);
        assertEquals("请输入搜索地块名称!", input.getHint().toString());
        input.setText("  一号棚 ");
        ThemedActivity.findText(root(dialog), "搜索").performClick();
        assertEquals("一号棚", searched.get(0));
        assertSame(dialog, owner[0]);
        assertFalse(dialog.isShowing());
    }
}
