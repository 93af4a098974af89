/*
 * Drives the device board screen end to end under Robolectric. Each test signs in, opens the
 * Device tab and its board, taps views, dialogs and pickers the way a user would, then checks
 * toasts, screen text, and the server's recorded requests and state. The private helpers chain
 * together: board returns the opened activity, deviceList reaches through the ViewPager into the
 * current page's list, and row finds a device by name in that list's adapter data and scrolls it
 * into view so that its view exists. Tests that change shared server state, such as added plots or
 * a device's monitorId, undo the change in finally blocks so that later tests see the seeded data.
 */
package com.cyletor.agr.ui.fragment.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.ui.activity.BindDeviceActivity;
import com.cyletor.agr.ui.activity.ControlHistoryActivity;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.MyDeviceManageActivity;
import com.cyletor.agr.ui.activity.MyScanActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Device tab's 综合看板 (the device board): history of a device,
 * online statistics and unbinding, editing a device, and binding a new one by its SN.
 */
public class DeviceBoardJobsTest extends StandInTest {

    /** Signs in, picks the first company, opens the Device tab and taps 综合看板. */
    private static MyDeviceManageActivity board() throws Exception {
        Activity main = signInToMain();
        main.findViewById(R.id.navigation_planting).performClick();
        // The pause lets the Device tab load before its board entry is tapped; without it the
        // entry's click could land on a view that is not yet filled.
        idle(1000);
        main.findViewById(R.id.layout_home_device_integrated_kanban).performClick();
        // The cast fails with a ClassCastException if the tap started any screen other than the
        // board.
        MyDeviceManageActivity board = (MyDeviceManageActivity) openStarted(3000);
        idle(1500);
        return board;
    }

    /** The device list of the board's page now showing. */
    private static RecyclerView deviceList(MyDeviceManageActivity board) {
        ViewPager pager = board.findViewById(R.id.viewPager);
        // Asking the pager's adapter for the item at the current position gives the page's
        // Fragment, and the list lives in that fragment's view, not in the activity's own layout.
        Fragment page = (Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.rv_my_device_list);
    }

    /** The row of the device list whose name is this text, scrolled into view. */
    private static View row(RecyclerView list, String name) {
        // The search runs over the adapter's data rather than the child views, because rows that
        // are off screen have no view yet.
        List<?> devices = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < devices.size(); i++) {
            if (name.equals(((DevicesParticularsFarmModel) devices.get(i)).getName())) {
                // Scrolling first matters: findViewByPosition only returns views that have been
                // laid out, so an off-screen row would come back null.
                list.scrollToPosition(i);
                idle(300);
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        // The message gives the row count, so a list that is empty, or still loading, can be told
        // apart from a wrong name.
        throw new AssertionError("no row " + name + " in " + devices.size() + " rows");
    }

    /** The pie's two slices: offline, online. */
    private static String pie(MyDeviceManageActivity board) {
        PieData pie = ((PieChart) board.findViewById(R.id.chart)).getData();
        // Each label holds a word and a percentage, so a plot whose devices are all online reads
        // "设备离线 0.0% / 设备在线 100.0%".
        return pie.getDataSet().getEntryForIndex(0).getLabel() + " / " + pie.getDataSet().getEntryForIndex(1).getLabel();
    }

    @Test
    public void boardShowsOnlineShareAndUnbindsADevice() throws Exception {
        MyDeviceManageActivity board = board();
        // 一号温室 first: all its devices are online.
        assertEquals("设备离线 0.0% / 设备在线 100.0%", pie(board));
        // The user picks 二号大田 in the plot strip: its statistics and its control devices.
        tapRow((RecyclerView) board.findViewById(R.id.rv_my_farmland), 1);
        idle(1500);
        // The loop keeps the last matching request, so stat is the newest statistics call; if none
        // matched, stat stays null and the assertion below fails with a NullPointerException.
        Req stat = null;
        for (Req r : server.requests()) {
            stat = r.path.contains("statfacilityforminbygardenid") ? r : stat;
        }
        // The statistics request ends with the picked plot's id, so tapping the strip's second
        // entry, 二号大田, must produce a path ending in /2.
        assertTrue(stat.path, stat.path.endsWith("/2"));
        RecyclerView list = deviceList(board);
        row(list, "灌溉电磁阀").findViewById(R.id.tv_device_delete).performClick();
        // The dialog's text lines are split on newlines, and the message is the second of them.
        assertEquals("是否删除该设备？", texts(dialogView()).split("\n")[1]);
        findText(dialogView(), "确定").performClick();
        idle(1500);

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding keeps the device record on the server but sets its plotId to 0; FM10000001 is
        // the record behind the 灌溉电磁阀 row.
        assertEquals(0, ((Number) device("FM10000001").get("plotId")).intValue());
        // The list is looked up again instead of reusing list, so the check runs against whatever
        // page shows after the reload.
        assertNull(findText(deviceList(board), "灌溉电磁阀"));
    }

    @Test
    public void theNextPageOfASearchedPlotStripKeepsTheSearch() throws Exception {
        List<Object> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // Each new plot is copied from plot 2 into a fresh HashMap, so the stored plot 2
            // itself is never changed.
            Map<String, Object> plot = new HashMap<>(server.state().get("plots", 2));
            // Dropping the id lets state().add assign a new one; that id is kept in added so the
            // finally block can remove exactly these ten plots.
            plot.remove("id");
            plot.put("name", "新棚" + i);
            plot.put("sort", 0);
            added.add(server.state().add("plots", plot).get("id"));
        }
        try {
            MyDeviceManageActivity board = board();
            board.findViewById(R.id.tv_search).performClick();
            idle(300);
            find(dialogView(), EditText.class).setText("新棚");
            findText(dialogView(), "搜索").performClick();
            idle(1500);
            // a full page of ten: scrolling to the strip's end asks for the next one
            RecyclerView strip = board.findViewById(R.id.rv_my_farmland);
            // Scrolling to the last entry of a full page of ten is what triggers the load of the
            // next page.
            strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
            idle(1500);
            List<?> plots = ((BaseQuickAdapter) strip.getAdapter()).getData();
            // The search matches exactly the ten new plots. If the next page dropped the search,
            // other plots would be appended and the size and name checks would fail.
            assertEquals(10, plots.size());
            for (Object plot : plots) {
                assertTrue(((NameAndIdTabBean) plot).getName().startsWith("新棚"));
            }
        } finally {
            for (Object id : added) {
                server.state().remove("plots", id);
            }
        }
    }

    @Test
    public void editsADeviceFromTheBoard() throws Exception {
        MyDeviceManageActivity board = board();
        row(deviceList(board), "保温被卷帘机").findViewById(R.id.tv_device_name).performClick();
        // Tapping the device's name opens its settings screen, which is prefilled with the
        // device's SN and its plot.
        DeviceSettingActivity setting = (DeviceSettingActivity) openStarted(3000);
        idle(1000);
        assertEquals("JL98000001", ((TextView) setting.findViewById(R.id.tv_sn)).getText().toString());
        assertEquals("一号温室", ((TextView) setting.findViewById(R.id.tv_bind_greenhouse)).getText().toString());

        ((EditText) setting.findViewById(R.id.edt_name)).setText("顶部保温被");
        ((EditText) setting.findViewById(R.id.et_bind_farmland_sequence)).setText("9");
        // Bind the plot's camera to it.
        setting.findViewById(R.id.rb_controller_selected_yes).performClick();
        setting.findViewById(R.id.tv_bind_farmland_video_name).performClick();
        pick("一号棚监控");
        setting.findViewById(R.id.submit_button).performClick();
        idle(1500);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> d = device("JL98000001");
        assertEquals("顶部保温被", d.get("name"));
        assertEquals(9, ((Number) d.get("sort")).intValue());
        // 14 is the id of the camera 一号棚监控; noUnbindsADevicesCamera seeds the same value and
        // expects that name to be shown.
        assertEquals(14, ((Number) d.get("monitorId")).intValue());
        // After a successful save the settings screen closes itself.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void noUnbindsADevicesCamera() throws Exception {
        // The camera is bound on the server before the board opens, so the settings screen loads
        // with it already shown.
        device("WH97000001").put("monitorId", 14);
        try {
            MyDeviceManageActivity board = board();
            row(deviceList(board), "弥雾机").findViewById(R.id.tv_device_name).performClick();
            DeviceSettingActivity setting = (DeviceSettingActivity) openStarted(3000);
            idle(1000);
            assertEquals("一号棚监控", text(setting, R.id.tv_bind_farmland_video_name));
            // The user no longer wants the camera bound to it.
            setting.findViewById(R.id.rb_controller_selected_no).performClick();
            setting.findViewById(R.id.submit_button).performClick();
            idle(1500);

            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // Choosing "no" saves a monitorId of 0 instead of deleting the field.
            assertEquals(0, ((Number) device("WH97000001").get("monitorId")).intValue());
        } finally {
            // Removing the key, rather than setting it to 0, brings the record back to its seeded
            // form, which has no monitorId.
            device("WH97000001").remove("monitorId");
        }
    }

    @Test
    public void editRefusesAnEmptyName() throws Exception {
        MyDeviceManageActivity board = board();
        row(deviceList(board), "补光灯控制器").findViewById(R.id.tv_device_name).performClick();
        DeviceSettingActivity setting = (DeviceSettingActivity) openStarted(3000);
        idle(1000);
        ((EditText) setting.findViewById(R.id.edt_name)).setText(" ");
        // The request count is taken before the submit, so the equality check below proves that
        // the tap sent no update at all.
        int sent = requestsTo("updatefacility");
        setting.findViewById(R.id.submit_button).performClick();
        idle(500);

        // A name that is only a space counts as empty.
        assertEquals("设备名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requestsTo("updatefacility"));
        // The server still holds the old name, so nothing was saved by another path either.
        assertEquals("补光灯控制器", device("BG99000001").get("name"));
    }

    @Test
    public void showsADevicesHistoryForAPickedDate() throws Exception {
        MyDeviceManageActivity board = board();
        row(deviceList(board), "东侧放风机").findViewById(R.id.tv_device_name).performClick();
        DeviceSettingActivity setting = (DeviceSettingActivity) openStarted(3000);
        setting.findViewById(R.id.tv_title_bar_right).performClick();
        // The title bar's right button on the settings screen opens the device's control history.
        ControlHistoryActivity history = (ControlHistoryActivity) openStarted(3000);

        // The user picks the day of the fan's last operation (seeded three hours ago).
        Calendar day = Calendar.getInstance();
        // Going back three hours can move the date to yesterday when the test runs shortly after
        // midnight. Both the picker and the expected text come from this same Calendar, so they
        // stay in step.
        day.add(Calendar.HOUR_OF_DAY, -3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        history.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects, so the month
        // is passed through unchanged.
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        ViewPager pager = history.findViewById(R.id.pager_greenhouse);
        // After the pick, the title bar shows the chosen date in yyyy-MM-dd form.
        assertEquals(date, ((TextView) history.findViewById(R.id.tv_title_bar_right)).getText().toString());
        assertNotNull(findText(pager, "操作事项：打开风口至20%"));

        // Data records: the fan's hourly readings of that day.
        pager.setCurrentItem(1);
        idle(1500);
        String data = texts(pager);
        assertTrue(data, data.contains("空气温度: ") && data.contains("空气湿度: "));

        // Alarm records: asked for that day.
        pager.setCurrentItem(2);
        idle(1500);
        // The last alarmmessage request wins, so the check below looks at the request made when
        // the alarm page opened.
        Req alarms = null;
        for (Req r : server.requests()) {
            alarms = r.path.contains("alarmmessage") ? r : alarms;
        }
        assertEquals("FF96000001", alarms.str("snNumber"));
        // The alarm query starts at midnight of the picked day.
        assertEquals(date + " 00:00:00", alarms.str("stringBeginTime"));
    }

    /** The board's scan screen, where the user types the SN (the camera preview can't see anything here). */
    private static void typeSn(MyDeviceManageActivity board, String sn) throws Exception {
        // The board's title bar button opens the scan screen; tv_zxing there opens the dialog for
        // typing an SN by hand.
        board.findViewById(R.id.tv_title_bar_right).performClick();
        MyScanActivity scan = (MyScanActivity) openStarted(3000);
        scan.findViewById(R.id.tv_zxing).performClick();
        idle(300);
        View add = dialogView();
        ((EditText) add.findViewById(R.id.message)).setText(sn);
        // Committing the SN starts the next screen (or shows an error); the caller picks up that
        // screen with openStarted.
        add.findViewById(R.id.commitButton).performClick();
    }

    @Test
    public void bindsADeviceByTypedSn() throws Exception {
        typeSn(board(), "KX06500009");
        BindDeviceActivity bind = (BindDeviceActivity) openStarted(3000);
        idle(1000);
        assertEquals("KX06500009", ((TextView) bind.findViewById(R.id.tv_bind_device_number)).getText().toString());
        // The bind screen starts on the plot 一号温室 and is switched below to 二号大田, which has id 2.
        assertEquals("一号温室", ((TextView) bind.findViewById(R.id.tv_bind_farmland_name)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_bind_device_name)).setText("二号棚温湿度");
        bind.findViewById(R.id.tv_bind_device_type).performClick();
        pick("环境监测");
        bind.findViewById(R.id.tv_bind_farmland_name).performClick();
        pick("二号大田");
        ((EditText) bind.findViewById(R.id.et_bind_farmland_sequence)).setText("3");
        bind.findViewById(R.id.bt_device_submit).performClick();
        idle(1500);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> d = device("KX06500009");
        // plotId 2 confirms that the plot picked on the bind screen, 二号大田, was the one saved.
        assertEquals(2, ((Number) d.get("plotId")).intValue());
        assertEquals("二号棚温湿度", d.get("name"));
        assertEquals(13, ((Number) d.get("firstTheDeviceId")).intValue());
        // A successful bind closes the bind screen.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aSortThatIsNotAWholeNumberIsRefused() throws Exception {
        device("KX06500009").put("plotId", 0); // free again if the bind test ran first
        typeSn(board(), "KX06500009");
        BindDeviceActivity bind = (BindDeviceActivity) openStarted(3000);
        idle(1000);
        ((EditText) bind.findViewById(R.id.et_bind_device_name)).setText("二号棚温湿度");
        bind.findViewById(R.id.tv_bind_device_type).performClick();
        pick("环境监测");
        ((EditText) bind.findViewById(R.id.et_bind_farmland_sequence)).setText("2.5");
        bind.findViewById(R.id.bt_device_submit).performClick();
        idle(1500);

        assertEquals("排列顺序格式错误", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can correct the sort.
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void aWrongSnIsRefused() throws Exception {
        typeSn(board(), "KX06599999");

        // The pause lets the SN check reply before the started screens are inspected.
        idle(1500);
        Intent started;
        // Every started intent is drained, and none may target BindDeviceActivity; intents with no
        // component are let through.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().endsWith("BindDeviceActivity"));
        }
        assertEquals("设备不存在，请核对设备编号", ShadowToast.getTextOfLatestToast());
        // The entry dialog stays on screen so another SN can be typed.
        assertNotNull(dialogView());
    }
}
