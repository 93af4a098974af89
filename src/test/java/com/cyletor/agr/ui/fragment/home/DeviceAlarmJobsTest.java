/*
 * Tests the alarm work reached from the Device and Mine tabs: the alarm list with mark-as-read,
 * search and details; a plot's alarm strategy switched to 自定义 with its thresholds; crop rotation
 * times; and the phone, WeChat and contact settings. The helpers chain. mainOnTab signs in and
 * shows a tab. alarms opens the first plot's alarm list. customStrategy goes from a list to its
 * plot's strategy and switches it. row scrolls before fetching a row. Outcomes are read back from
 * the test server's state tables. A refused submit is proved by an unchanged count of requests to
 * the path concerned.
 */
package com.cyletor.agr.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.ui.activity.AlarmPhoneActivity;
import com.cyletor.agr.ui.activity.AlarmSettingActivity;
import com.cyletor.agr.ui.activity.ElementModeActivity;
import com.cyletor.agr.ui.activity.EventDetailsV2Activity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.activity.WarningSelectCropActivity;
import com.cyletor.agr.ui.activity.WarningSettingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm list from the Device tab (设备报警), a plot's alarm strategy from
 * there (预警阈值), and how alarms reach the user from the Mine tab (报警设置).
 */
public class DeviceAlarmJobsTest extends StandInTest {

    /** Signs in, picks the first company and shows the tab of this navigation item. */
    private static Activity mainOnTab(int item) throws Exception {
        Activity main = signInToMain();
        main.findViewById(item).performClick();
        idle(1000);
        return main;
    }

    /** The Device tab's 设备报警: the alarms of the first plot. */
    private static SystemWarningActivity alarms() throws Exception {
        // Opening the Device tab and tapping 设备报警 happen in one chain; the alarm list opens for
        // the first plot.
        mainOnTab(R.id.navigation_planting).findViewById(R.id.layout_home_device_alarm).performClick();
        SystemWarningActivity alarms = (SystemWarningActivity) openStarted(3000);
        idle(1000);
        return alarms;
    }

    /** From the alarm list, 预警阈值: the first plot's alarm strategy, switched to 自定义. */
    private static WarningSettingActivity customStrategy() throws Exception {
        return customStrategy(alarms());
    }

    /** From this alarm list, 预警阈值: its plot's alarm strategy, switched to 自定义. */
    private static WarningSettingActivity customStrategy(SystemWarningActivity alarms) throws Exception {
        // The title bar's right action is 预警阈值, the entry to the plot's alarm strategy.
        alarms.findViewById(R.id.tv_title_bar_right).performClick();
        WarningSettingActivity setting = (WarningSettingActivity) openStarted(3000);
        idle(1000);
        setting.findViewById(R.id.tv_warning_type).performClick();
        // Chooses 自定义 in the type dialog; the dialog's 确定 then applies it.
        pick("自定义");
        findText(dialogView(), "确定").performClick();
        // Waits for the switch to reach the server; setsACustomAlarmStrategy reads the stored
        // strategy type right after.
        idle(1500);
        return setting;
    }

    /** A row of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, so the list is scrolled
        // and idled before the lookup.
        list.scrollToPosition(position);
        idle(300);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void reviewsAlarmsMarksThemReadAndOpensOne() throws Exception {
        SystemWarningActivity alarms = alarms();
        RecyclerView list = alarms.findViewById(R.id.rev_mess);
        // Two alarms are listed for the first plot before anything is marked.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // The type label shows on a row while it is unread and becomes INVISIBLE once the row is
        // marked read.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_warning_type).getVisibility());

        // 'Read all': a long press opens the edit bar: 全选, then 标记已读.
        row(list, 0).findViewById(R.id.ll_long_chart).performLongClick();
        alarms.findViewById(R.id.rb_warning_select_all).performClick();
        alarms.findViewById(R.id.tv_select_type_mark).performClick();
        idle(1500);
        // Both seeded alarms of this plot, ids 1 and 2, are stored with hasRead 1 after one 标记已读.
        assertEquals(1, ((Number) server.state().get("alarms", 1).get("hasRead")).intValue());
        assertEquals(1, ((Number) server.state().get("alarms", 2).get("hasRead")).intValue());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_warning_type).getVisibility());

        // Search the other plot and tap its alarm: read, and its details.
        alarms.findViewById(R.id.tv_search).performClick();
        idle(300);
        // Searching 二号 moves the list to the other plot, whose one alarm is the offline valve.
        find(dialogView(), EditText.class).setText("二号");
        findText(dialogView(), "搜索").performClick();
        idle(1500);
        assertNotNull(findText(list, "灌溉电磁阀FM10000001设备离线超过30分钟"));
        tapRow(list, 0);
        EventDetailsV2Activity details = (EventDetailsV2Activity) openStarted(3000);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("设备离线") && shown.contains("灌溉电磁阀") && shown.contains("FM10000001")
                && shown.contains("设备离线超过30分钟") && shown.contains("二号大田"));
        // Alarm 3, the searched one, counts as read just from its details being opened.
        assertEquals(1, ((Number) server.state().get("alarms", 3).get("hasRead")).intValue());
    }

    @Test
    public void readAllNeedsASelection() throws Exception {
        SystemWarningActivity alarms = alarms();
        RecyclerView list = alarms.findViewById(R.id.rev_mess);
        row(list, 0).findViewById(R.id.ll_long_chart).performLongClick();
        // The request count is taken before the tap, so an equal count afterwards means no
        // content/read request was sent.
        int sent = requestsTo("content/read");
        alarms.findViewById(R.id.tv_select_type_mark).performClick();
        idle(500);

        assertEquals("请先选择一条记录", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requestsTo("content/read"));
    }

    @Test
    public void setsACustomAlarmStrategy() throws Exception {
        WarningSettingActivity setting = customStrategy();
        assertEquals("自定义", ((TextView) setting.findViewById(R.id.tv_warning_type)).getText().toString());
        // After switching to 自定义, the first plot's stored strategy has type 2.
        assertEquals(2, ((Number) server.state().first("alarmStrategies", "plotId", 1).get("alarmStrategyType")).intValue());
        RecyclerView rows = setting.findViewById(R.id.rec_element);

        // 环境要素: tick 二氧化碳 as well, and come back with the list.
        setting.findViewById(R.id.tv_element).performClick();
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        ElementModeActivity elements = open(ElementModeActivity.class, asked);
        RecyclerView choice = elements.findViewById(R.id.rec_element);
        // Row 5 of the element choice is the one saved below with the key co2.
        row(choice, 5).findViewById(R.id.cb_select).performClick();
        elements.findViewById(R.id.btn_submit).performClick();
        // The element screen was opened directly, so its result is handed back to the strategy
        // screen by hand.
        shadowOf(setting).receiveResult(asked, shadowOf(elements).getResultCode(), shadowOf(elements).getResultIntent());
        idle(500);

        // Its thresholds, then save.
        View co2 = row(rows, rows.getAdapter().getItemCount() - 1);
        ((EditText) co2.findViewById(R.id.et_low)).setText("400");
        ((EditText) co2.findViewById(R.id.et_high)).setText("1500");
        setting.findViewById(R.id.btn_submit).performClick();
        idle(1500);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<?> details = (List<?>) server.state().first("alarmStrategies", "plotId", 1).get("details");
        // The new element is expected as the last stored detail, with both thresholds kept as the
        // strings typed.
        Map<?, ?> last = (Map<?, ?>) details.get(details.size() - 1);
        assertEquals("co2", last.get("elementKey"));
        assertEquals("400", last.get("firstVal"));
        assertEquals("1500", last.get("secondVal"));
    }

    @Test
    public void setsAStrategyForAPlotWithoutAPlan() throws Exception {
        SystemWarningActivity alarms = alarms();
        // Row 1 of the plot list selects the second plot; its strategy is looked up below by
        // plotId 2.
        tapRow(alarms.findViewById(R.id.rev_land), 1);
        idle(1000);
        WarningSettingActivity setting = customStrategy(alarms);

        // 环境要素: tick 土壤温度, its thresholds, then save.
        setting.findViewById(R.id.tv_element).performClick();
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        ElementModeActivity elements = open(ElementModeActivity.class, asked);
        // Row 2 of the element choice is saved with the key st.
        row(elements.findViewById(R.id.rec_element), 2).findViewById(R.id.cb_select).performClick();
        elements.findViewById(R.id.btn_submit).performClick();
        shadowOf(setting).receiveResult(asked, shadowOf(elements).getResultCode(), shadowOf(elements).getResultIntent());
        idle(500);
        // The ticked element is expected on row 0 and as the first saved detail of plot 2.
        View soil = row(setting.findViewById(R.id.rec_element), 0);
        ((EditText) soil.findViewById(R.id.et_low)).setText("8");
        ((EditText) soil.findViewById(R.id.et_high)).setText("32");
        setting.findViewById(R.id.btn_submit).performClick();
        idle(1500);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> saved = (Map<?, ?>) ((List<?>) server.state().first("alarmStrategies", "plotId", 2).get("details")).get(0);
        assertEquals("st", saved.get("elementKey"));
        assertEquals("8", saved.get("firstVal"));
        assertEquals("32", saved.get("secondVal"));
    }

    @Test
    public void aStrategyNeedsBothThresholds() throws Exception {
        WarningSettingActivity setting = customStrategy();
        RecyclerView rows = setting.findViewById(R.id.rec_element);
        ((EditText) row(rows, 0).findViewById(R.id.et_low)).setText("");
        int sent = requestsTo("strategy/update");
        setting.findViewById(R.id.btn_submit).performClick();
        idle(500);

        // The toast names the element and the missing threshold, and the unchanged count shows
        // nothing was sent.
        assertEquals("请输入空气温度: 预警低值", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requestsTo("strategy/update"));
    }

    @Test
    public void aThresholdThatIsNotANumberIsNotSent() throws Exception {
        WarningSettingActivity setting = customStrategy();
        ((EditText) row(setting.findViewById(R.id.rec_element), 0).findViewById(R.id.et_low)).setText("-");
        int sent = requestsTo("strategy/update");
        setting.findViewById(R.id.btn_submit).performClick();
        idle(500);

        assertEquals("请输入正确的空气温度预警值", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requestsTo("strategy/update"));
    }

    @Test
    public void rotationSavesThePlantingTimesWithSeconds() throws Exception {
        // No switch to 自定义 here: rotation is reached straight from the strategy screen.
        alarms().findViewById(R.id.tv_title_bar_right).performClick();
        WarningSettingActivity setting = (WarningSettingActivity) openStarted(3000);
        idle(1000);
        setting.findViewById(R.id.tv_alternate_husbandry).performClick();
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        WarningSelectCropActivity rotation = open(WarningSelectCropActivity.class, asked);
        idle(1000);
        // Submits the rotation as loaded; both saved plant times must come back as a date with
        // 00:00:00 appended.
        rotation.findViewById(R.id.btn_submit).performClick();
        idle(1500);

        Map<String, Object> plot = server.state().get("plots", 1);
        assertTrue(String.valueOf(plot.get("plantBeginTime")), String.valueOf(plot.get("plantBeginTime")).matches("\\d{4}-\\d{2}-\\d{2} 00:00:00"));
        assertTrue(String.valueOf(plot.get("pickTime")), String.valueOf(plot.get("pickTime")).matches("\\d{4}-\\d{2}-\\d{2} 00:00:00"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // words measured as drawn, for the dialog's width
    public void choosesHowAlarmsReachMeAndWho() throws Exception {
        mainOnTab(R.id.navigation_me).findViewById(R.id.alarm_setting).performClick();
        AlarmSettingActivity setting = (AlarmSettingActivity) openStarted(3000);
        idle(1000);

        // Phone calls off.
        setting.findViewById(R.id.tv_phone_switch).performClick();
        idle(1500);
        Map<String, Object> notice = server.state().first("noticeSettings", "companyId", 1);
        // One tap on the phone switch stores phoneCall as false for company 1.
        assertEquals(false, notice.get("phoneCall"));
        // WeChat is not authorised: its mini-program needs WeChat, which this phone lacks.
        idle(600);
        setting.findViewById(R.id.tv_skip_wx_inform).performClick();
        idle(300);
        // Without WeChat installed, tapping the WeChat authorisation gives this toast instead of
        // leaving the app.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

        // Alarm contacts: add one, remove the seeded one.
        idle(600);
        findText(setting.getWindow().getDecorView(), "告警人设置").performClick();
        AlarmPhoneActivity phones = (AlarmPhoneActivity) openStarted(3000);
        RecyclerView list = phones.findViewById(R.id.recycler_batch);
        phones.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        View add = dialogView();
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000001");
        tap(add.findViewById(R.id.commitButton));
        idle(1500);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new contact is listed as name and phone in one text.
        assertNotNull(findText(list, "李四 13900000001"));

        // Row 0 is the seeded contact; its delete needs the dialog's 确定.
        row(list, 0).findViewById(R.id.delete).performClick();
        findText(dialogView(), "确定").performClick();
        idle(1500);
        // Only the added contact, 李四, remains for company 1.
        assertEquals(1, server.state().where("alarmContacts", "companyId", 1).size());
        assertEquals("李四", server.state().first("alarmContacts", "companyId", 1).get("contact"));
    }

    @Test
    public void aContactNeedsAName() throws Exception {
        mainOnTab(R.id.navigation_me).findViewById(R.id.alarm_setting).performClick();
        AlarmSettingActivity setting = (AlarmSettingActivity) openStarted(3000);
        idle(600);
        findText(setting.getWindow().getDecorView(), "告警人设置").performClick();
        AlarmPhoneActivity phones = (AlarmPhoneActivity) openStarted(3000);
        phones.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        View add = dialogView();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000002");
        int sent = requestsTo("addalarmcontacts");
        tap(add.findViewById(R.id.commitButton));
        idle(500);

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An unchanged count of addalarmcontacts requests shows the refusal happened before
        // anything was sent.
        assertEquals(sent, requestsTo("addalarmcontacts"));
    }
}
