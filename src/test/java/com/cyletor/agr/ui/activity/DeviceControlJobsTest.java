/*
 * Drives each device controller screen under Robolectric the way a user reaches it: sign in, pick
 * the first company, start ReceptionNettyService, then open the screen with the extras the control
 * list passes. Each test taps the screen's views and checks two things: what the screen shows, and
 * the device records held by the shared `server` and `device(sn)` from StandInTest. Every screen
 * is opened through start(), which records its controller in `screens`. closeScreens then tears
 * the screens down newest first, together with the push service. Most actions are checked by
 * noting the size of server.pushes() or server.requests() before a tap, then waiting (awaitPush,
 * until, idle) or scanning only the later requests (sent). The readers live, config, channel, spot
 * and hanging dig into the device maps. In those maps temperatures are stored in tenths of a
 * degree, so typing "18" yields 180.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.service.ReceptionNettyService;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.SlideUnlockView;
import com.cyletor.agr.view.mytablayout.TabLayout;
import com.google.gson.Gson;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The controller screens of the control list (fans, their settings, roller shutter,
 * relay, atomizer, the two water-fertilizer machines, the hanging rig), each opened the way the
 * control list opens it, after sign-in and the company pick, with the device push service
 * running so the device's answer arrives over the stand-in's websocket.
 */
public class DeviceControlJobsTest extends StandInTest {

    /**
     * start() appends each controller here in opening order. closeScreens walks the list
     * backwards, so a screen opened from another one (fan settings from the fan, zones or plans
     * from the SDJS screen) is destroyed before the screen it was opened from.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Null until signedIn() runs. JUnit builds a fresh test instance for each test, so this only
     * ever holds the service started by the current test.
     */
    private ServiceController<ReceptionNettyService> pushService;

    @After
    public void closeScreens() {
        // Each controller is driven through pause, stop and destroy, the order Android follows for
        // a finishing activity, so every screen's lifecycle callbacks complete before the next
        // test begins.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // Covers a test that fails before signedIn() has created the service.
        if (pushService != null) {
            pushService.destroy();
        }
        // Gives work posted during destruction 300 ms of idling before the next test starts.
        idle(300);
    }

    // ---- fan / window controller ----

    @Test
    public void fanOpensToTheChosenPosition() throws Exception {
        // The old fan is opened with type 96, the same controlType the batch test gives its model.
        // controller() signs in and waits 2.5 s in total, so the fan's status report has already
        // arrived here.
        VentilationControllerActivity fan = controller(VentilationControllerActivity.class, "FF96000001", "东侧放风机", 96);
        BubbleSeekBar bar = fan.findViewById(R.id.seekBar_ventilation_controller_current);
        // the fan's status report unlocks the controls
        assertTrue(bar.isEnabled());
        ((SeekBar) bar.getChildAt(0)).setProgress(60);
        // The mark is taken before the tap. awaitPush then waits until the push list grows past
        // it, which means the device's answer to this command has been pushed.
        int pushes = server.pushes().size();
        fan.findViewById(R.id.bt_ventilation_controller_submit).performClick();
        awaitPush(pushes);

        // The chosen progress 60 shows up as the third segment after the serial. The other
        // segments are pinned by the expected string, not derived from the screen.
        assertTrue(last(ApiConstant.ACTION_POST_DEVICE_CONTROL).path.endsWith("/FF96000001/1/0/60/20/0"));
        // live() reads deviceData.data, so this checks the device's own reported position, not
        // just the screen.
        assertEquals(60, num(live("FF96000001").get("ppos")));
        // Child 1 of the BubbleSeekBar is the label; it must show the value the device reported
        // back.
        assertEquals("60", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("暂无", text(fan, R.id.tv_ventilation_status));
    }

    /**
     * Runs two commands in sequence: the dehumidify command while the fan is manual, then the
     * switch to auto confirmed in a dialog. Each command waits for the device's push before it is
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // words measured as drawn, for the dialog's width
    public void newFanSwitchesFromManualToAuto() throws Exception {
        VentilationControllerV2Activity fan = newFan();
        // 通风干燥 while manual: the dialog's 提交, tapped, sends the dehumidify command
        fan.findViewById(R.id.tv_ventilation_arefaction).performClick();
        // Lets the dehumidify dialog come up before dialogView() is read.
        idle(300);
        View dehumi = dialogView();
        ((EditText) dehumi.findViewById(R.id.et_air_port)).setText("100");
        ((EditText) dehumi.findViewById(R.id.et_dehumi)).setText("10");
        tap(dehumi.findViewById(R.id.commitButton));
        awaitPush(server.pushes().size());
        // The minutes typed in the dialog are kept under config.dehumi.ptime as the string "10",
        // so the comparison is against a String rather than through num().
        assertEquals("10", ((Map<?, ?>) config("FF6900000002").get("dehumi")).get("ptime"));

        fan.findViewById(R.id.tv_controller_status).performClick();
        // findText returns null when no view shows the text, so this proves the confirm dialog
        // names this particular fan.
        assertNotNull(findText(dialogView(), "西侧放风机(新款)是否切换为自动?"));
        int pushes = server.pushes().size();
        findText(dialogView(), "确定").performClick();
        awaitPush(pushes);

        // config.ctrlm now 1 is the device-side result of confirming the switch to auto.
        assertEquals(1, num(config("FF6900000002").get("ctrlm")));
        // resId compares the resource the background was created from, so the status view must
        // have swapped to icon_self.
        assertEquals(R.drawable.icon_self, resId(fan.findViewById(R.id.tv_controller_status).getBackground()));
    }

    /**
     * There is no push wait here: "2.5" minutes is refused with a toast, and the test checks only
     * that toast.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newFanDehumidifyRefusesAFractionalDuration() throws Exception {
        VentilationControllerV2Activity fan = newFan();
        fan.findViewById(R.id.tv_ventilation_arefaction).performClick();
        idle(300);
        View dehumi = dialogView();
        ((EditText) dehumi.findViewById(R.id.et_air_port)).setText("100");
        ((EditText) dehumi.findViewById(R.id.et_dehumi)).setText("2.5");
        tap(dehumi.findViewById(R.id.commitButton));
        // told the range, the dialog stays for a whole number of minutes
        assertEquals("请输入大于0Min小于等于60Min的时长", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Submitting the auto tab with no periods filled in must stop at validation: a toast naming
     * period 1, and no auto-config request after the mark.
     */
    @Test
    public void fanAutoStrategyNeedsItsTimes() throws Exception {
        // The tab bar's background colour must equal colorPrimary, read from the app's resources,
        // so an unselected tab's white label stays visible.
        VentilationControllerV2Activity fan = newFan();
        // the unselected tab's white word lies on the bar's colour
        assertEquals(fan.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) fan.findViewById(R.id.container_tab_layout).getBackground()).getColor());
        ((TabLayout) fan.findViewById(R.id.container_tab_layout)).getTabAt(1).select();
        idle(500);
        // The request count so far. sent() scans only from this index on, so requests made while
        // opening the screen are ignored.
        int mark = server.requests().size();
        fan.findViewById(R.id.vac_bt_submit).performClick();
        idle(500);

        assertEquals("时间段1时间输入错误", ShadowToast.getTextOfLatestToast());
        // Null from sent() means no auto-model-config request went out after the failed submit.
        assertNull(sent(mark, ApiConstant.ACTION_POST_DEVICE_AUTOMODELCONFIG));
    }

    /**
     * The device's autoDetails is set to null so the tab starts with one blank period. The finally
     * block removes the key whatever the outcome, because the device records are static and shared
     * by every later test.
     */
    @Test
    public void fanAutoStrategyFilledInOnAFanWithoutAListIsSaved() throws Exception {
        // the fan has no strategy list yet: the tab offers one blank period to fill in
        device("FF6900000002").put("autoDetails", null);
        try {
            VentilationControllerV2Activity fan = newFan();
            ((TabLayout) fan.findViewById(R.id.container_tab_layout)).getTabAt(1).select();
            idle(500);
            RecyclerView rows = fan.findViewById(R.id.rlv_vac_recycler);
            // The row is fetched through the layout manager before each pick rather than kept as
            // one reference across picks.
            rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_time_start).performClick();
            // pick(8, 0) sets the start time, which the saved list must report as "08:00".
            pick(8, 0);
            rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_time_end).performClick();
            pick(18, 0);
            View row = rows.getLayoutManager().findViewByPosition(0);
            ((EditText) row.findViewById(R.id.et_tem_optimum)).setText("25");
            ((EditText) row.findViewById(R.id.et_tem_float)).setText("3");
            fan.findViewById(R.id.vac_bt_submit).performClick();
            // A longer idle, since the save request must be answered before the device record is
            // read.
            idle(1500);

            List<?> saved = (List<?>) device("FF6900000002").get("autoDetails");
            assertNotNull(saved);
            // A single saved entry shows that the one blank period was filled in, not added to.
            assertEquals(1, saved.size());
            assertEquals("08:00", ((Map<?, ?>) saved.get(0)).get("startTime"));
            // The optimum "25" is stored in tenths: 25 × 10 = 250 under opat.
            assertEquals(250, num(((Map<?, ?>) saved.get(0)).get("opat")));
        } finally {
            // Removing the key is the cleanup for the shared record; the test leaves it absent
            // rather than null.
            device("FF6900000002").remove("autoDetails");
        }
    }

    /**
     * Takes a capture with the screenshot button, works out its time from the photo value, then
     * opens the viewer twice and checks the first page each time.
     */
    @Test
    public void newFanShowsItsNewestCaptureFirstEachTime() throws Exception {
        VentilationControllerV2Activity fan = newFan();
        int pushes = server.pushes().size();
        fan.findViewById(R.id.tv_ventilation_screenshot).performClick();
        awaitPush(pushes);
        String photo = (String) device("FF6900000002").get("photo");
        // The text after the last '-' in the photo value is run through DateUtil.getTimeFormat.
        // The result is the time the viewer's first page must show.
        String taken = DateUtil.getTimeFormat(photo.substring(photo.lastIndexOf('-') + 1));
        // opened twice, the viewer starts with the capture just taken both times
        for (int i = 0; i < 2; i++) {
            fan.findViewById(R.id.rimg_ventilation_controller).performClick();
            idle(500);
            // The page labelled "1/2" is the first of two; its parent holds that page's time label
            // and close button.
            View first = (View) findText(dialogView().findViewById(R.id.dialog_imgviewpager), "1/2").getParent();
            assertEquals(taken, ((TextView) first.findViewById(R.id.time_txt)).getText().toString());
            // Closes the viewer so the second pass opens it anew instead of reading the same page
            // again.
            first.findViewById(R.id.tv_title_bar_left).performClick();
            idle(300);
        }
    }

    // ---- fan settings ----

    @Test
    public void fanSettingsSaveTheShedTemperatures() throws Exception {
        // fanSettings() has already ticked the temperature box and checked that its section is
        // visible.
        VentilationSettingActivity settings = fanSettings();
        ((EditText) settings.findViewById(R.id.edt_temperature_close_temperature)).setText("18");
        ((EditText) settings.findViewById(R.id.edt_temperature_open_temperature)).setText("30");
        // settle() gets the submit tap past the app's double-tap guard.
        settle();
        settings.findViewById(R.id.btn_ventilation_setting_submit).performClick();
        idle(1500);

        Map<String, Object> config = config("FF96000001");
        // Close "18" is sent as 180 and open "30" as 300, both in tenths of a degree.
        assertEquals(180, num(config.get("clstemp")));
        assertEquals(300, num(config.get("opntemp")));
        // read back from the fan after saving
        assertEquals("30", text(settings, R.id.edt_temperature_open_temperature));
    }

    /**
     * The open temperature is written straight into the config as 285 (28.5°) before the screen
     * opens. Only the close field is edited: 19 becomes 190. The save must still leave 285 in
     * place, which the test asserts.
     */
    @Test
    public void fanSettingsLeaveAnUntouchedTenthOfADegree() throws Exception {
        // the fan opens at 28.5 degrees; only the close temperature is changed
        config("FF96000001").put("opntemp", 285);
        VentilationSettingActivity settings = fanSettings();
        ((EditText) settings.findViewById(R.id.edt_temperature_close_temperature)).setText("19");
        settle();
        settings.findViewById(R.id.btn_ventilation_setting_submit).performClick();
        idle(1500);

        assertEquals(190, num(config("FF96000001").get("clstemp")));
        assertEquals(285, num(config("FF96000001").get("opntemp")));
    }

    /**
     * A batch save across two fans of different types, checked through the progress dialog, both
     * devices' configs, the final toast and the screen finishing.
     */
    @Test
    public void fanBatchSettingsReachEveryChosenFan() throws Exception {
        // Only sign-in is needed; the settings intent is built here by hand.
        signedIn();
        // as the control list's settings button opens it, with two fans ticked
        Gson gson = new Gson();
        ArrayList<DevicesParticularsFarmModel> chosen = new ArrayList<>();
        // Gson builds the two models from JSON with the serial, name and controlType (96 for the
        // old fan, 105 for the new) that controller() and newFan() use for these devices.
        chosen.add(gson.fromJson("{\"snNumber\":\"FF96000001\",\"name\":\"东侧放风机\",\"controlType\":96}", DevicesParticularsFarmModel.class));
        chosen.add(gson.fromJson("{\"snNumber\":\"FF6900000002\",\"name\":\"西侧放风机(新款)\",\"controlType\":105}", DevicesParticularsFarmModel.class));
        // The extras carry both serials twice, once as strings under snNumbers and once as
        // parcelable models under deviceList, along with the title under name and type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VentilationSettingActivity.class)
                .putStringArrayListExtra("snNumbers", new ArrayList<>(Arrays.asList("FF96000001", "FF6900000002")))
                .putParcelableArrayListExtra("deviceList", chosen).putExtra("name", "批量设置").putExtra("type", 1);
        VentilationSettingActivity settings = start(VentilationSettingActivity.class, intent);
        settings.findViewById(R.id.ckb_ventilation_setting_high_temperature).performClick();
        ((EditText) settings.findViewById(R.id.edt_high_temperature_limiting_temperature)).setText("38");
        settle();
        settings.findViewById(R.id.btn_ventilation_setting_submit).performClick();
        // the batch progress counts each fan's answer
        until(() -> dialogView() != null && findText(dialogView(), "(2/2)") != null);

        assertNotNull(findText(dialogView(), "2 成功  0 失败"));
        // The limit "38" reaches both fans as 380 tenths.
        assertEquals(380, num(config("FF96000001").get("lmtemp")));
        assertEquals(380, num(config("FF6900000002").get("lmtemp")));
        // 2.5 s more lets the progress dialog finish, so the summary toast and the screen's finish
        // can be checked.
        idle(2500);
        assertEquals("全部执行完毕，2 成功  0 失败", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fanSettingsRefuseCloseAboveOpen() throws Exception {
        // Close 31 above open 28 is the case the screen must reject.
        VentilationSettingActivity settings = fanSettings();
        ((EditText) settings.findViewById(R.id.edt_temperature_close_temperature)).setText("31");
        ((EditText) settings.findViewById(R.id.edt_temperature_open_temperature)).setText("28");
        settle();
        int mark = server.requests().size();
        settings.findViewById(R.id.btn_ventilation_setting_submit).performClick();
        idle(500);

        assertEquals("关棚温度不能大于开棚温度", ShadowToast.getTextOfLatestToast());
        // No config-data request may follow the mark once the toast has been shown.
        assertNull(sent(mark, ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA));
    }

    // ---- roller shutter ----

    @Test
    public void shutterUnlocksAndRollsUp() throws Exception {
        // A null type leaves the shutter intent with only sn and name.
        ShutterControllerActivity shutter = controller(ShutterControllerActivity.class, "JL98000001", "保温被卷帘机", null);
        // slide() drags the thumb to the right end. The 800 ms idle lets the unlock reach the
        // device, whose live lock flag must then read 0.
        slide(shutter.findViewById(R.id.suv_shutter));
        idle(800);
        assertEquals(0, num(live("JL98000001").get("lock")));
        int pushes = server.pushes().size();
        shutter.findViewById(R.id.tv_shutter_open).performClick();
        awaitPush(pushes);

        assertEquals("上行中", text(shutter, R.id.tv_shutter_status));
        // Rolling up sets sst to 1 on channel sid 1 in the device's live data.
        assertEquals(1, num(channel("JL98000001", 1).get("sst")));
    }

    @Test
    public void shutterLocksItselfAgainAfterTheSecondUnlock() throws Exception {
        // Two unlocks, each followed by 61 s, which is past a minute. After both, open must be
        // refused, so the relock has to happen after the second unlock as well as the first.
        ShutterControllerActivity shutter = controller(ShutterControllerActivity.class, "JL98000001", "保温被卷帘机", null);
        // stopped, and left unlocked, the slider locks itself after a minute, each time
        int pushes = server.pushes().size();
        // A stop is sent and its push awaited first, so the device's report has arrived before the
        // slider is used.
        shutter.findViewById(R.id.tv_shutter_stop).performClick();
        awaitPush(pushes);
        slide(shutter.findViewById(R.id.suv_shutter));
        idle(61000);
        slide(shutter.findViewById(R.id.suv_shutter));
        idle(61000);
        // Marked after both waits, so only requests made by the open tap are searched.
        int mark = server.requests().size();
        shutter.findViewById(R.id.tv_shutter_open).performClick();
        idle(500);

        assertEquals("请先滑动解锁", ShadowToast.getTextOfLatestToast());
        assertNull(sent(mark, ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER));
    }

    @Test
    public void shutterStaysStillUntilUnlocked() throws Exception {
        // The slider is never touched, so open must be refused and no shutter request may follow.
        ShutterControllerActivity shutter = controller(ShutterControllerActivity.class, "JL98000001", "保温被卷帘机", null);
        int mark = server.requests().size();
        shutter.findViewById(R.id.tv_shutter_open).performClick();
        idle(500);

        assertEquals("请先滑动解锁", ShadowToast.getTextOfLatestToast());
        assertNull(sent(mark, ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER));
    }

    // ---- multi-channel relay ----

    @Test
    public void relaySwitchesOneChannelOn() throws Exception {
        MultiplexerControllerActivity relay = controller(MultiplexerControllerActivity.class, "BG99000001", "补光灯控制器", null);
        // Child 0 is the first channel row; its name must read "开关1" before it is switched.
        View row = ((RecyclerView) relay.findViewById(R.id.rl_multiplexer)).getChildAt(0);
        assertEquals("开关1", ((TextView) row.findViewById(R.id.rtmsw_controller_multiplexer_name)).getText().toString());
        row.findViewById(R.id.rtmsw_controller_multiplexer_status).performClick();
        int pushes = server.pushes().size();
        // The switch only goes through after "确定" in the confirm dialog; the push mark is taken
        // just before that tap.
        findText(dialogView(), "确定").performClick();
        awaitPush(pushes);

        assertEquals(1, num(channel("BG99000001", 1).get("sst")));
        // Channel 2 must stay at 0, so only the tapped channel changed.
        assertEquals(0, num(channel("BG99000001", 2).get("sst")));
        // The row is read again from the list instead of reusing the reference taken before the
        // switch.
        row = ((RecyclerView) relay.findViewById(R.id.rl_multiplexer)).getChildAt(0);
        TextView status = row.findViewById(R.id.rtmsw_controller_multiplexer_status);
        // getCompoundDrawables()[0] is the left drawable; after switching on, it must come from
        // icon_open.
        assertEquals(R.drawable.icon_open, resId(status.getCompoundDrawables()[0]));
        // one channel on, the others off
        assertEquals("暂无", text(relay, R.id.tv_multiplexer_status));
        // the relay has a camera: its live video is one tap away
        CheckBox video = relay.findViewById(R.id.rb_video_selected);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("切换直播", video.getText().toString());
        // Tapping the video checkbox must show video_layout and change its own label from "切换直播"
        // to "切换数据".
        video.performClick();
        idle(500);
        assertEquals(View.VISIBLE, relay.findViewById(R.id.video_layout).getVisibility());
        assertEquals("切换数据", video.getText().toString());
    }

    // ---- atomizer ----

    @Test
    public void atomizerTurnsOn() throws Exception {
        AtomizationControllerActivity atomizer = controller(AtomizationControllerActivity.class, "WH97000001", "弥雾机", null);
        // The atomizer must report "全关" before the command, so the later "全开中" shows a real
        // change.
        assertEquals("全关", text(atomizer, R.id.tv_atomization_status));
        int pushes = server.pushes().size();
        atomizer.findViewById(R.id.tv_atomization_open).performClick();
        awaitPush(pushes);

        assertEquals("全开中", text(atomizer, R.id.tv_atomization_status));
        // Turning on sets sst 1 on channel sid 1 in the device's live data.
        assertEquals(1, num(channel("WH97000001", 1).get("sst")));
    }

    // ---- water-fertilizer machine (FBox) ----

    @Test
    public void fboxWritesTheWaterQuantity() throws Exception {
        // With no camera on this device, both the video layout and its toggle stay GONE.
        FertigationControllerActivity fbox = controller(FertigationControllerActivity.class, "SF13800001", "水肥一体机(FBox)", null);
        assertEquals(View.GONE, fbox.findViewById(R.id.video_layout).getVisibility());
        assertEquals(View.GONE, fbox.findViewById(R.id.rb_video_selected).getVisibility());   // no video: no 切换直播
        TextView quantity = waterRow(fbox).findViewById(R.id.tv_controller_fertigation_values);
        // The water quantity is shown with two decimals: 500 appears as "500.00".
        assertEquals("500.00", quantity.getText().toString());
        assertEquals("循环流量：\n2.40\n液位：\n1.20\n", texts((View) fbox.findViewById(R.id.tv_value).getParent()));
        // settle() is needed before each tap the double-tap guard might swallow.
        settle();
        quantity.performClick();
        ((EditText) dialogView().findViewById(R.id.message)).setText("650");
        dialogView().findViewById(R.id.commitButton).performClick();
        idle(1000);

        assertEquals("650.00", quantity.getText().toString());
        // Water point "3" on the device now holds 650, shown as "650.00".
        assertEquals(650, num(spot("SF13800001", "3").get("value")));

        // the stir popup lists the pump and the three stirrers; a switch writes its point
        settle();
        // findText searches the activity's decor view to reach the label that opens the stir
        // popup.
        findText(fbox.getWindow().getDecorView(), "灌溉/搅拌定时").performClick();
        idle(1000);
        // The popup is reached through Robolectric's record of the latest popup window shown by
        // the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView stir = popup.getContentView().findViewById(R.id.recycler);
        assertEquals(4, stir.getAdapter().getItemCount());
        // A child count equal to the item count means all four rows are laid out in the popup, not
        // just bound.
        assertEquals(4, stir.getChildCount());
        TextView pump = stir.getChildAt(0).findViewById(R.id.btn);
        assertEquals("灌溉泵关", pump.getText().toString());
        settle();
        pump.performClick();
        // The pump switch goes through only after "控制" in its dialog; it writes 1 to point "27".
        findText(dialogView(), "控制").performClick();
        idle(1000);
        assertEquals(1, num(spot("SF13800001", "27").get("value")));
        // The pump row is read again and must now show its on label.
        assertEquals("灌溉泵开", ((TextView) stir.getChildAt(0).findViewById(R.id.btn)).getText().toString());
    }

    @Test
    public void fboxRefusesAnEmptyQuantity() throws Exception {
        FertigationControllerActivity fbox = controller(FertigationControllerActivity.class, "SF13800001", "水肥一体机(FBox)", null);
        int mark = server.requests().size();
        settle();
        waterRow(fbox).findViewById(R.id.tv_controller_fertigation_values).performClick();
        // Submitting with the message field left empty must be refused.
        dialogView().findViewById(R.id.commitButton).performClick();
        idle(500);

        assertEquals("请输入正确的数值", ShadowToast.getTextOfLatestToast());
        // No FBox point-set request may follow the mark after the refusal.
        assertNull(sent(mark, ApiConstant.ACTION_POST_FBOXSPOTSET));
    }

    // ---- water-fertilizer machine (SDJS) and its plans ----

    @Test
    public void sdjsSetsAZoneDurationAndShowsThePlan() throws Exception {
        SDJSFertigationControllerActivity sdjs = controller(SDJSFertigationControllerActivity.class, "SD13800002", "水肥一体机(SDJS)", null);
        assertEquals(View.GONE, sdjs.findViewById(R.id.rb_video_selected).getVisibility());   // no video: no 切换直播
        assertEquals(View.GONE, sdjs.findViewById(R.id.video_layout).getVisibility());
        // The settings button opens the zone screen; next() builds it from the started intent.
        sdjs.findViewById(R.id.tv_btn_setting).performClick();
        Activity zones = next();
        assertEquals("工作参数设置", text(zones, R.id.tv_title_bar_left));
        View zone1 = ((RecyclerView) zones.findViewById(R.id.btn_list)).getChildAt(0);
        settle();
        zone1.findViewById(R.id.tv_time).performClick();
        int pushes = server.pushes().size();
        // pick("60") chooses 60 in the option picker and confirms it; the push is awaited because
        // the device's answer updates the list.
        pick("60");
        awaitPush(pushes);

        // The route ends with the serial, zone 1 and the chosen 60.
        assertTrue(last(ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH_TIME_SETTING).path.endsWith("/SD13800002/1/60"));
        // Zone 1 is read again so the new "60" is taken from the rebound row.
        zone1 = ((RecyclerView) zones.findViewById(R.id.btn_list)).getChildAt(0);
        assertEquals("60", ((TextView) zone1.findViewById(R.id.tv_time)).getText().toString());

        zones.findViewById(R.id.tv_title_bar_left).performClick();
        // The back arrow must finish the zone screen; then idle lets the SDJS screen come back.
        assertTrue(zones.isFinishing());
        idle(300);
        tap(sdjs.findViewById(R.id.tv_btn_acid_valve_2));   // 肥(酸)阀开度: fertilizer valve 1 opened to step 2
        Activity valves = next();
        settle();
        tap(((RecyclerView) valves.findViewById(R.id.btn_list)).getChildAt(0).findViewById(R.id.tv_btn));
        pushes = server.pushes().size();
        // Choosing step 2 for fertilizer valve 1 must produce the row text below, including "当前开度:
        // (40%)".
        pick("2");
        awaitPush(pushes);
        assertEquals("修改开度\n肥阀1开度\n2\n当前开度: (40%)\n", texts(((RecyclerView) valves.findViewById(R.id.btn_list)).getChildAt(0)));
        // Project one opens its plan screen, a weekly plan: the week is shown and EC is hidden.
        sdjs.findViewById(R.id.tv_btn_execute_project_one).performClick();
        Activity plan = next();
        assertEquals("日常灌溉", text(plan, R.id.tv_plan_name));
        assertEquals("每周：\n星期一;星期三;星期五;\n", texts((View) plan.findViewById(R.id.tv_plan_week).getParent()));
        assertTrue(plan.findViewById(R.id.tv_plan_week).isShown());
        assertFalse(plan.findViewById(R.id.tv_ec).isShown());
        RecyclerView groups = plan.findViewById(R.id.group_sets);
        // Two irrigation groups are expected; only the first is checked field by field.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("轮灌组：\n1\n分区1~5阀门(1开 0关)：\n1;1;0;0;0\n运行时长：\n30min\n", texts(groups.getChildAt(0)));
    }

    @Test
    public void sdjsWillNotStartWithoutAnEnabledZone() throws Exception {
        // No zone is enabled on this device, so starting must stop at a toast.
        SDJSFertigationControllerActivity sdjs = controller(SDJSFertigationControllerActivity.class, "SD13800002", "水肥一体机(SDJS)", null);
        int mark = server.requests().size();
        sdjs.findViewById(R.id.tv_btn_start).performClick();
        idle(500);

        assertEquals("请先修改设置", ShadowToast.getTextOfLatestToast());
        // No dialog must appear at all, and no mode-switch request may follow the mark.
        assertNull(dialogView());
        assertNull(sent(mark, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH));
    }

    @Test
    public void sdjsProjectTwoShowsTheFertilizingPlan() throws Exception {
        // Project two is the fertilizing plan: its time, ratio and EC fields are shown and the
        // week is hidden, the reverse of project one.
        SDJSFertigationControllerActivity sdjs = controller(SDJSFertigationControllerActivity.class, "SD13800002", "水肥一体机(SDJS)", null);
        sdjs.findViewById(R.id.tv_btn_execute_project_two).performClick();
        Activity plan = next();

        assertEquals("膨果期施肥", text(plan, R.id.tv_plan_name));
        // The fertilizing time reads 0 hours 20 minutes, each value next to its own unit label.
        assertEquals("施肥时间：\n0\n时\n20\n分\n", texts((View) plan.findViewById(R.id.tv_fertilize_minute).getParent()));
        assertEquals("1路肥比例：\n60\n", texts((View) plan.findViewById(R.id.tv_one_fertilizer_rate).getParent()));
        assertEquals("EC值：\n2.0\n mS/cm\n", texts((View) plan.findViewById(R.id.tv_ec).getParent()));
        assertTrue(plan.findViewById(R.id.tv_ec).isShown());
        assertFalse(plan.findViewById(R.id.tv_plan_week).isShown());
    }

    // ---- hanging motor / lamp rig ----

    @Test
    public void hangingUnitRunsAndIsReadBack() throws Exception {
        HangingControllerV2Activity rig = controller(HangingControllerV2Activity.class, "DG10100001", "吊挂控制器", null);
        // The locked-rig test below skips this tap and is refused, so this tap is what lets tv_up
        // through.
        rig.findViewById(R.id.status).performClick();
        settle();
        View unit = ((RecyclerView) rig.findViewById(R.id.xg_data)).getChildAt(0);
        assertEquals("1号补光灯", ((TextView) unit.findViewById(R.id.tv_name)).getText().toString());
        unit.findViewById(R.id.tv_up).performClick();
        idle(1000);
        // Unit 0 in the device's hanging list must have status 1 after "up".
        assertEquals(1, num(((Map<?, ?>) hanging("DG10100001").get(0)).get("status")));
        // the screen reads the units' status again on its next poll
        int reads = requestsTo(ApiConstant.ACTION_GET_DEVICE_BATCH_READSTATUS);
        idle(10500);

        assertTrue(requestsTo(ApiConstant.ACTION_GET_DEVICE_BATCH_READSTATUS) > reads);
        unit = ((RecyclerView) rig.findViewById(R.id.xg_data)).getChildAt(0);
        // After the re-read, tv_up must carry gray6 and tv_stop white5 as their backgrounds.
        assertEquals(R.drawable.shape_round_corner_gray6, resId(unit.findViewById(R.id.tv_up).getBackground()));
        assertEquals(R.drawable.shape_round_corner_white5, resId(unit.findViewById(R.id.tv_stop).getBackground()));
    }

    @Test
    public void hangingRigRefusesCommandsWhileLocked() throws Exception {
        HangingControllerV2Activity rig = controller(HangingControllerV2Activity.class, "DG10100001", "吊挂控制器", null);
        int mark = server.requests().size();
        // settle() makes sure a refused tap is due to the lock, not the double-tap guard.
        settle();
        ((RecyclerView) rig.findViewById(R.id.xg_data)).getChildAt(0).findViewById(R.id.tv_up).performClick();
        idle(500);

        assertEquals("请先解锁", ShadowToast.getTextOfLatestToast());
        // No batch command request may follow the mark while the rig is locked.
        assertNull(sent(mark, ApiConstant.ACTION_POST_DEVICE_BATCH_INTYME));
    }

    // ---- helpers ----

    /** Signs in, picks the first company and starts the device push service, as MainActivity does. */
    private void signedIn() throws Exception {
        // signIn() returns the company picker; tapping row 0 picks the first company.
        Activity picker = signIn();
        ((ViewGroup) picker.findViewById(R.id.recycler)).getChildAt(0).performClick();
        idle(500);
        // Clears the screens the company pick launched, so next() only sees screens the test
        // itself causes to open.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Counts websocket requests before the service starts, so the loop below can tell when the
        // service has connected.
        int sockets = requestsTo("/push/websocket");
        // Only create() is driven on the service; no start command is delivered.
        pushService = Robolectric.buildService(ReceptionNettyService.class).create();
        // Waits up to 50 × 100 ms for a new websocket request. If none arrives, it falls through
        // without failing.
        for (int i = 0; i < 50 && requestsTo("/push/websocket") == sockets; i++) {
            idle(100);
        }
        idle(300);
    }

    /** A controller screen opened as the control list opens it (extras sn, name and, for fans, type). */
    private <T extends Activity> T controller(Class<T> cls, String sn, String name, Integer type) throws Exception {
        signedIn();
        Intent intent = intent(cls, sn, name);
        // Only fans need the type extra; passing null leaves the extra out.
        if (type != null) {
            intent.putExtra("type", type.intValue());
        }
        T screen = start(cls, intent);
        // A further second on top of start()'s 1.5 s, for the device's first report to arrive.
        idle(1000);
        return screen;
    }

    private static Intent intent(Class<?> cls, String sn, String name) {
        // sn and name are the two extras every controller screen receives.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("sn", sn).putExtra("name", name);
    }

    /**
     * The newer fan's screen, as the control list opens it for a serial with "69" as its third and
     * fourth characters (extra ctrlm: the fan's control mode).
     */
    @SuppressWarnings("unchecked")
    private VentilationControllerV2Activity newFan() throws Exception {
        signedIn();
        // ctrlm is read from the top of deviceData, not from config, so the screen opens in the
        // mode the device currently holds.
        int ctrlm = num(((Map<String, Object>) device("FF6900000002").get("deviceData")).get("ctrlm"));
        Intent intent = intent(VentilationControllerV2Activity.class, "FF6900000002", "西侧放风机(新款)")
                .putExtra("type", 105).putExtra("ctrlm", ctrlm);
        return start(VentilationControllerV2Activity.class, intent);
    }

    /** The old fan's settings, opened from its controller screen's settings button. */
    private VentilationSettingActivity fanSettings() throws Exception {
        VentilationControllerActivity fan = controller(VentilationControllerActivity.class, "FF96000001", "东侧放风机", 96);
        // The title bar's right button opens the settings screen; next() builds it from the
        // started intent.
        fan.findViewById(R.id.tv_title_bar_right).performClick();
        VentilationSettingActivity settings = (VentilationSettingActivity) next();
        // Ticking the temperature box must reveal ll_temperature, which the assertion checks
        // before the fields are used.
        settings.findViewById(R.id.ckb_ventilation_setting_temperature).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_temperature).getVisibility());
        return settings;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        // The screen is recorded before idling, so it is still torn down if a later step throws.
        screens.add(screen);
        idle(1500);
        return screen.get();
    }

    /** Opens the screen the app asked for last. */
    private Activity next() throws Exception {
        Intent started = null;
        // Polls up to 30 × 100 ms. getNextStartedActivity removes the intent it returns, so each
        // call to next() consumes one started screen.
        for (int i = 0; i < 30 && started == null; i++) {
            idle(100);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen opened", started);
        // The started intent itself is passed to start(), so its extras reach the new screen; the
        // class is loaded from the component's name.
        return start(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
    }

    /**
     * Lets the next tap through the app's double-tap guard (AppUtils.isFastDoubleClick), whose last
     * allowed tap may carry over from an earlier test's clock.
     */
    private static void settle() {
        // This throwaway call records a tap at the current clock. The 600 ms idle then spaces the
        // test's real tap after it.
        AppUtils.isFastDoubleClick();
        idle(600);
    }

    /** Runs the main looper until the stand-in has pushed a device report since the mark and the app has taken it in. */
    private static void awaitPush(int pushes) {
        // Loops while the count is still at or below the mark: with a mark of 3, it waits until a
        // fourth push exists, for at most 50 × 100 ms.
        for (int i = 0; i < 50 && server.pushes().size() <= pushes; i++) {
            idle(100);
        }
        // A further second for the app to apply the pushed report before the test checks the
        // screen.
        idle(1000);
    }

    /** Runs the main looper until the condition holds (or fails after ten seconds). */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        // Evaluates the condition once more, so a timeout fails here.
        assertTrue(done.getAsBoolean());
    }

    /** Drags the slider's thumb to its right end. */
    private static void slide(SlideUnlockView slider) {
        // Half the height serves as both y and the starting x, which places the press near the
        // thumb at the left end.
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y, y, 0));
        // The move and the release land at x equal to the slider's width, 100 ms and 200 ms after
        // the press.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /** Picks this entry in the option picker showing and confirms it. */
    private static View waterRow(FertigationControllerActivity fbox) {
        // Returns the first row of the fertigation list after checking its name is "水阀". A
        // reordered list therefore fails here instead of writing to the wrong point.
        View row = ((RecyclerView) fbox.findViewById(R.id.rl_fertigation_btn)).getChildAt(0);
        assertEquals("水阀", ((TextView) row.findViewById(R.id.tv_controller_fertigation_name)).getText().toString());
        return row;
    }

    private static int resId(Drawable drawable) {
        // Robolectric's shadow records the resource id each drawable was created from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int num(Object value) {
        // Accepts any Number the maps hold, so 60 and 60.0 both give 60. Null or a non-number
        // throws.
        return ((Number) value).intValue();
    }

    /** The last request whose path holds this route, or null. */
    private static Req last(String route) {
        Req found = null;
        // Scans every request and keeps overwriting the match, so the latest one wins; returns
        // null when none matches.
        for (Req r : server.requests()) {
            if (r.path.contains(route)) {
                found = r;
            }
        }
        return found;
    }

    /** The first request for this route made after the mark (a count of requests), or null. */
    private static Req sent(int mark, String route) {
        List<Req> all = server.requests();
        // Starts at index mark: with a mark of 12, requests 0 to 11 are skipped.
        for (int i = mark; i < all.size(); i++) {
            if (all.get(i).path.contains(route)) {
                return all.get(i);
            }
        }
        return null;
    }

    // ---- the stand-in's device state ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> live(String sn) {
        // The device's live report: deviceData.data.
        return (Map<String, Object>) ((Map<String, Object>) device(sn).get("deviceData")).get("data");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(String sn) {
        // The device's settings: deviceData.config.
        return (Map<String, Object>) ((Map<String, Object>) device(sn).get("deviceData")).get("config");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> channel(String sn, int sid) {
        // Finds a channel in the live clst list by its sid; returns null when none matches.
        for (Object c : (List<Object>) live(sn).get("clst")) {
            if (num(((Map<String, Object>) c).get("sid")) == sid) {
                return (Map<String, Object>) c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> spot(String sn, String id) {
        for (Object s : (List<Object>) device(sn).get("spots")) {
            // Compares id.equals(...) against the stored value, so an entry without an id does not
            // match instead of throwing.
            if (id.equals(((Map<String, Object>) s).get("id"))) {
                return (Map<String, Object>) s;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> hanging(String sn) {
        // The device's hanging units, in list order; unit 0 is the first row shown.
        return (List<Object>) device(sn).get("hanging");
    }
}
