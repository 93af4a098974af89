/*
 * Exercises the Device tab of MainActivity and the screens reached from it under Robolectric, on a
 * fixed phone-sized screen: plot rows and search, adding a plot, environment curves, a plot's
 * devices by category, sensor and controller screens, photo and video viewers, and alarms pushed
 * from the server. Helpers build on one another: deviceTab signs in and opens the tab, plotDevices
 * opens a plot row's devices on a named category tab, row scrolls a list to a position before
 * reaching into its view holder, and count tallies recorded requests by path. Tests that add plots
 * or alarms to the server state remove them in finally blocks. Two tests use native graphics, for
 * saving a decoded picture and for measuring text widths.
 */
package com.cyletor.agr.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.model.DeviceElementBean;
import com.cyletor.agr.service.ReceptionNettyService;
import com.cyletor.agr.ui.activity.AllDeviceActivity;
import com.cyletor.agr.ui.activity.DeviceLineDataActivity;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;
import com.cyletor.agr.ui.activity.EnvironmentDetailV2Activity;
import com.cyletor.agr.ui.activity.ForwardsToLightActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyParkFarmlandAddV4Activity;
import com.cyletor.agr.ui.activity.SDGXFertigationControllerActivity;
import com.cyletor.agr.ui.activity.SDGXGeneralControllerActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.activity.ThreeInOneSettingV2Activity;
import com.cyletor.agr.ui.activity.WaterSoilMonitorActivity;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Device tab: the user signs in, picks the company and opens the Device tab of
 * MainActivity, then works through the plot rows and a plot's devices (AllDeviceActivity) against
 * the stand-in server. A phone-sized screen, so the lists show more than one row.
 */
@Config(qualifiers = "w411dp-h891dp")
public class DeviceTabJobsTest extends StandInTest {

    /** MainActivity on the Device tab, after signing in and picking the first company. */
    private static MainActivity deviceTab() throws Exception {
        MainActivity main = (MainActivity) signInToMain();
        main.findViewById(R.id.navigation_planting).performClick();
        idle(2000);
        return main;
    }

    /** The view with this id (0: the whole row) in a list's row, scrolled into sight. */
    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled and given time to lay out first.
        list.scrollToPosition(position);
        idle(300);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Android resource ids are never 0, so 0 can safely stand for "the whole row".
        return id == 0 ? row : row.findViewById(id);
    }

    /** The devices of the plot in this row of the Device tab, on the tab with this title. */
    private static AllDeviceActivity plotDevices(int plotRow, String tab) throws Exception {
        MainActivity main = deviceTab();
        // Tapping the row's particulars area opens AllDeviceActivity for that plot.
        row(main.findViewById(R.id.rv_home_device_land_list), plotRow, R.id.ll_item_farmland_particulars).performClick();
        AllDeviceActivity all = (AllDeviceActivity) openStarted(3000);
        ((View) findText(all.findViewById(R.id.dev_container_tab_layout), tab).getParent()).performClick();
        idle(1500);
        return all;
    }

    /** Searches the Device tab's plots the way the keyboard's search key does. */
    private static void search(MainActivity main, String text) {
        EditText search = main.findViewById(R.id.search);
        search.setText(text);
        // onEditorAction runs the field's editor action listener with the search action, just as
        // the keyboard's search key would, without needing a real keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
    }

    private static int count(String pathStart) {
        int n = 0;
        for (Object r : server.requests()) {
            // A request counts when its text holds " /" followed by pathStart, so the path has to
            // begin with that text, not just contain it somewhere.
            n += r.toString().contains(" /" + pathStart) ? 1 : 0;
        }
        return n;
    }

    // ---- my plots with device counts and alarms; search; add a plot ----

    @Test
    public void plotsShowCountsSearchAndOfferToAddAPlot() throws Exception {
        MainActivity main = deviceTab();
        int bound = 0;
        for (Map<String, Object> d : server.state().where("devices", "companyId", 1)) {
            // Only devices of company 1 whose plotId is above 0 are counted, so with, say, 12 such
            // devices the header must read "12台".
            bound += ((Number) d.get("plotId")).intValue() > 0 ? 1 : 0;
        }
        assertEquals(bound + "台", text(main, R.id.tv_home_device_device_number));
        assertEquals("(1/1h)", text(main, R.id.tv_home_device_warming_number));
        RecyclerView plots = main.findViewById(R.id.rv_home_device_land_list);
        assertTrue(texts(row(plots, 0, 0)).contains("一号温室"));

        search(main, "二号");
        // The adapter holds one extra item besides the plots, so one less than its item count is
        // the number of matches; "二号" matches a single plot.
        assertEquals(1, plots.getAdapter().getItemCount() - 1);
        assertTrue(texts(row(plots, 0, 0)).contains("二号大田"));

        // no plot of that name: the tab offers to add one
        search(main, "三号");
        // A search with no matching plot opens a dialog that lets the user choose how to add one.
        View dialog = dialogView();
        assertNotNull(findText(dialog, "请选择添加地块的方式"));
        findText(dialog, "手动添加").performClick();
        assertTrue(openStarted(2000) instanceof MyParkFarmlandAddV4Activity);
    }

    @Test
    public void plotsReloadFromTheFirstPageOnReturnToTheTab() throws Exception {
        MainActivity main = deviceTab();
        main.findViewById(R.id.navigation_home).performClick();
        idle(1000);
        // Coming back to the tab triggers a reload, and the newest plot query must ask for page 1
        // instead of carrying on from a later page.
        main.findViewById(R.id.navigation_planting).performClick();
        idle(1500);
        Req asked = null;
        for (Req r : server.requests()) {
            asked = r.path.contains(ApiConstant.ACTION_POST_QUERYPLOTDETAILPAGE) ? r : asked;
        }
        assertEquals(1, asked.page());
    }

    @Test
    public void oneTapAddsAPlotAtTheFixWithItsAddress() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8560);
        fix.setLongitude(118.7900);
        // Coarse location permission plus a simulated GPS fix give the app a position to place the
        // one-tap plot at.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = deviceTab();
        search(main, "三号");
        findText(dialogView(), "一键添加").performClick();
        idle(2000);
        // The plot is looked up before the try, so a failed add fails assertNotNull with nothing
        // to clean up.
        Map<String, Object> plot = server.state().first("plots", "name", "张三的地块");
        assertNotNull(plot);
        try {
            assertEquals("添加完成", ShadowToast.getTextOfLatestToast());
            assertEquals("寿光市", plot.get("area"));
            assertEquals("洛城街道", plot.get("address"));
            // The latitude is stored as text; the double 36.8560 prints without its trailing zero,
            // giving "36.856".
            assertEquals("36.856", plot.get("latitude"));
            assertEquals("亩", plot.get("totalAreaUnit"));
        } finally {
            server.state().remove("plots", plot.get("id"));
        }
    }

    @Test
    public void blankSearchSendsNothing() throws Exception {
        MainActivity main = deviceTab();
        // The count is taken on the tab as loaded, so any plot query sent by the blank search
        // would raise it.
        int before = count(ApiConstant.ACTION_POST_QUERYPLOTDETAILPAGE);
        search(main, "   ");
        assertEquals(before, count(ApiConstant.ACTION_POST_QUERYPLOTDETAILPAGE));
    }

    // ---- a plot's environment curves ----

    @Test
    public void environmentCurvesByMetricAndRange() throws Exception {
        MainActivity main = deviceTab();
        // Tapping this view of the first plot row opens that plot's environment curves.
        row(main.findViewById(R.id.rv_home_device_land_list), 0, R.id.tv_item_farmland_authorization).performClick();
        EnvironmentDetailV2Activity curves = (EnvironmentDetailV2Activity) openStarted(3000);
        idle(1000);
        LineChart chart = curves.findViewById(R.id.line_chart1);
        assertEquals("空气温度", text(curves, R.id.name1));
        // The default range gives 24 points, and switching to a week gives 7.
        assertEquals(24, chart.getData().getEntryCount());

        curves.findViewById(R.id.rb_week).performClick();
        idle(1000);
        assertEquals(7, chart.getData().getEntryCount());

        ((View) findText(curves.findViewById(R.id.container_tab_layout), "土壤环境").getParent()).performClick();
        idle(1000);
        assertEquals("土壤温度", text(curves, R.id.name1));
        assertEquals(7, chart.getData().getEntryCount());
        // Switching to the soil tab must send the soil curve request, which is checked by its
        // exact path.
        assertTrue(server.requests().toString().contains("/land/lastcurvestatistics/sh/2/7/1"));
        // the plot has no soil EC sensor: that chart is left out
        assertEquals(View.GONE, curves.findViewById(R.id.layout3).getVisibility());

        // nor a fruit-diameter or pest sensor: 健康环境 says so
        ((View) findText(curves.findViewById(R.id.container_tab_layout), "健康环境").getParent()).performClick();
        idle(1000);
        // The footer's text is trimmed because of surrounding whitespace; with no matching
        // sensors, only 暂无数据 remains.
        assertEquals("暂无数据", texts(curves.findViewById(R.id.footer)).trim());
    }

    @Test
    public void environmentCurveBoundsLieAcrossAtTheirValues() throws Exception {
        MainActivity main = deviceTab();
        row(main.findViewById(R.id.rv_home_device_land_list), 0, R.id.tv_item_farmland_authorization).performClick();
        EnvironmentDetailV2Activity curves = (EnvironmentDetailV2Activity) openStarted(3000);
        idle(1000);
        LineChart chart = curves.findViewById(R.id.line_chart1);
        // the bounds are levels of the reading: lines across the chart, none upright
        assertTrue(chart.getXAxis().getLimitLines().isEmpty());
        // Both bounds sit on the left (value) axis, and the first one is the upper bound.
        assertEquals(2, chart.getAxisLeft().getLimitLines().size());
        assertEquals("上限", chart.getAxisLeft().getLimitLines().get(0).getLabel());
        // The upper bound lies at the highest value of the first data set, give or take 0.01.
        assertEquals(chart.getData().getDataSetByIndex(0).getYMax(), chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01f);
    }

    // ---- a plot's devices by category ----

    @Test
    public void plotDevicesByCategoryWithAlarms() throws Exception {
        AllDeviceActivity all = plotDevices(0, "环境监测");
        assertEquals("一号温室", text(all, R.id.tv_title_bar_left));
        RecyclerView sensors = all.findViewById(R.id.rv_meteorological);
        assertTrue(texts(row(sensors, 0, 0)).contains("一号棚气象站"));
        // Sensors are listed in the server's order: the weather station first, then the soil
        // temperature and moisture sensor.
        assertTrue(texts(row(sensors, 1, 0)).contains("土壤温湿度传感器"));

        ((View) findText(all.findViewById(R.id.dev_container_tab_layout), "智能检测").getParent()).performClick();
        idle(1000);
        RecyclerView detection = all.findViewById(R.id.rv_detection);
        assertTrue(texts(row(detection, 0, 0)).contains("太阳能杀虫灯"));
        assertTrue(texts(row(detection, 2, 0)).contains("虫情相机"));

        // the plot's unread alarms of the week, and the link to them
        assertEquals("2", text(all, R.id.warning_num));
        all.findViewById(R.id.warning).performClick();
        assertTrue(openStarted(2000) instanceof SystemWarningActivity);
    }

    // ---- a sensor's realtime data, curve, and a soil station's relay ----

    @Test
    public void sensorReadingsCurveAndStationRelay() throws Exception {
        AllDeviceActivity all = plotDevices(1, "环境监测");
        RecyclerView sensors = all.findViewById(R.id.rv_meteorological);
        // The third sensor of the second plot is the soil moisture station; its list row already
        // shows the reading 17.6.
        View station = row(sensors, 2, 0);
        assertTrue(texts(station), texts(station).contains("土壤墒情站") && texts(station).contains("17.6"));

        // Tapping the sensor's name opens its curve screen, while its details icon opens the soil
        // monitor screen.
        station.findViewById(R.id.tv_sensor_device_name).performClick();
        DeviceLineDataActivity curve = (DeviceLineDataActivity) openStarted(2000);
        idle(1000);
        assertEquals("TR24600001", text(curve, R.id.tv_sn));
        assertTrue(((ViewGroup) curve.findViewById(R.id.element_group)).getChildCount() > 0);
        assertNotNull(((LineChart) curve.findViewById(R.id.line_chart1)).getData());

        row(sensors, 2, R.id.img_sensor_details).performClick();
        WaterSoilMonitorActivity soil = (WaterSoilMonitorActivity) openStarted(2000);
        idle(1000);
        assertEquals("17.6", text(soil, R.id.st));
        assertEquals("33.5", text(soil, R.id.sh2));
        assertEquals("6.8", text(soil, R.id.ph));

        // the station's relay, through its maker's service
        soil.findViewById(R.id.tv_title_bar_right).performClick();
        idle(1000);
        // Tapping the status in the relay dialog sends the control request; on success the server
        // stores the relay as 1.
        dialogView().findViewById(R.id.tv_controller_status).performClick();
        idle(1000);
        assertEquals("控制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, ((Number) server.state().first("devices", "snNumber", "TR24600001").get("relay")).longValue());
    }

    // ---- a sensor's collection cycle ----

    @Test
    public void collectionCycleAddedToSensor() throws Exception {
        ThreeInOneSettingV2Activity cycles = threeInOneSettings();
        cycles.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        View dialog = dialogView();
        tap(dialog.findViewById(R.id.three_frequency));
        // Items are counted from 0, so 2 is the third frequency in the list.
        pick(2);                 // 中频 30分钟/次
        tap(dialog.findViewById(R.id.three_status_time));
        pick(19, 0);
        tap(dialog.findViewById(R.id.three_end_time));
        pick(23, 0);
        tap(dialog.findViewById(R.id.commitButton));
        idle(1500);

        // The cast to List is unchecked; the stored cycles are the seeded one plus the one just
        // added.
        List<Object> saved = (List<Object>) server.state().first("devices", "snNumber", "SY06600001").get("cycles");
        assertEquals(2, saved.size());
        // The new cycle comes second and keeps the 19:00 start and the 30-minute interval picked
        // above.
        assertEquals("19:00", ((Map<?, ?>) saved.get(1)).get("beginTime"));
        assertEquals(30L, ((Number) ((Map<?, ?>) saved.get(1)).get("intervalTime")).longValue());
        RecyclerView list = cycles.findViewById(R.id.rv_three_in_one_setting);
        assertEquals(2, list.getAdapter().getItemCount());
        // 06:00-18:00 and 19:00-23:00 every 30 minutes
        assertEquals("执行总次数:32", text(cycles, R.id.tv_number));
    }

    @Test
    public void cycleEndingBeforeItStartsIsRefused() throws Exception {
        ThreeInOneSettingV2Activity cycles = threeInOneSettings();
        // The add-cycle request count is taken first, so the check below proves that the refused
        // cycle sent nothing.
        int before = count(ApiConstant.ACTION_POST_DEVICE_ADDHREESENSORDATA);
        cycles.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        View dialog = dialogView();
        dialog.findViewById(R.id.three_frequency).performClick();
        pick(0);
        dialog.findViewById(R.id.three_status_time).performClick();
        pick(20, 0);
        dialog.findViewById(R.id.three_end_time).performClick();
        // An end of 08:00 before a start of 20:00 is refused on the phone, with a toast.
        pick(8, 0);
        dialog.findViewById(R.id.commitButton).performClick();
        idle(500);
        assertEquals("结束时间小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count(ApiConstant.ACTION_POST_DEVICE_ADDHREESENSORDATA));
    }

    private static ThreeInOneSettingV2Activity threeInOneSettings() throws Exception {
        AllDeviceActivity all = plotDevices(1, "环境监测");
        // The first sensor of the second plot is the one whose details icon opens the collection
        // cycle settings.
        row(all.findViewById(R.id.rv_meteorological), 0, R.id.img_sensor_details).performClick();
        ThreeInOneSettingV2Activity cycles = (ThreeInOneSettingV2Activity) openStarted(2000);
        idle(1000);
        return cycles;
    }

    // ---- detection devices' photos ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // saving decodes the picture into the gallery
    public void insectLampPhotosInViewer() throws Exception {
        AllDeviceActivity all = plotDevices(0, "智能检测");
        row(all.findViewById(R.id.rv_detection), 0, R.id.img_detection_details).performClick();
        ForwardsToLightActivity photos = (ForwardsToLightActivity) openStarted(2000);
        idle(1000);
        RecyclerView list = photos.findViewById(R.id.rv_forwards_img);
        // Two photos, plus the list's extra item.
        assertEquals(2, list.getAdapter().getItemCount() - 1);

        row(list, 0, 0).performClick();
        idle(500);
        View viewer = dialogView();
        // the whole page shows: the count line below the picture is on screen
        assertTrue(findText(viewer, "1/1").getGlobalVisibleRect(new Rect()));
        // the phone's camera folder, where the picture is saved
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        tap(findText(viewer, "保存"));
        // Only the start of the toast is checked; the full toast is used as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("保存图片"));
    }

    // ---- live video of a plot's camera ----

    @Test
    public void cameraOpensLiveView() throws Exception {
        AllDeviceActivity all = plotDevices(0, "视频监控");
        row(all.findViewById(R.id.rv_camera), 0, R.id.img_sensor_details).performClick();
        EZRealPlayActivity live = (EZRealPlayActivity) openStarted(3000);
        idle(1000);
        // The live screen is titled with the camera's name.
        assertEquals("一号棚监控", text(live, R.id.tv_title_bar_left));
        // the camera cloud stand-in cannot play: the screen says why
        assertTrue(text(live, R.id.realplay_tip).startsWith("播放失败："));
    }

    // ---- controllers: filter, quick switch, lift an alarm, state pushed back ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // words measured as drawn, for the filter row's width
    public void controllersSwitchedAndAlarmLiftedUpdatedByPush() throws Exception {
        AllDeviceActivity all = plotDevices(0, "环境控制");
        // the app's device push service, as MainActivity starts it
        ServiceController<ReceptionNettyService> push = Robolectric.buildService(ReceptionNettyService.class).create();
        idle(1500);
        // the filter row fits the screen: its last word, 卷帘, shows on one line
        assertEquals(1, ((TextView) all.findViewById(R.id.rb_control_shutter)).getLineCount());
        all.findViewById(R.id.rb_control_aio).performClick();
        idle(1500);
        RecyclerView list = all.findViewById(R.id.rv_controller);
        // After the all-in-one filter, one controller remains (the count minus the extra item),
        // the 弥雾机.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        View atomizer = row(list, 0, 0);
        assertTrue(texts(atomizer).contains("弥雾机"));

        idle(600);
        atomizer.findViewById(R.id.rtmsw_controller_status).performClick();
        // Switching a controller asks for confirmation first.
        findText(dialogView(), "确定").performClick();
        idle(2000);
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) server.state()
                .first("devices", "snNumber", "WH97000001").get("deviceData")).get("data");
        // The server records the switch as an sst of 1 on the first entry of the device's clst
        // list.
        assertEquals(1L, ((Number) ((Map<?, ?>) ((List<?>) data.get("clst")).get(0)).get("sst")).longValue());
        View status = row(list, 0, R.id.rtmsw_controller_status);
        // The row's status button now shows the "open" drawable.
        assertEquals(R.drawable.icon_open, shadowOf(status.getBackground()).getCreatedFromResId());

        // a fan reports a motor fault; the user lifts the alarm
        idle(600);
        all.findViewById(R.id.rb_control_ventilation).performClick();
        idle(1500);
        // The SN is read from the server's first device with controlType 105, so the push targets
        // the fan shown in the ventilation list.
        String sn = (String) server.state().first("devices", "controlType", 105).get("snNumber");
        // A cmd 6 message carrying the SN and an alarm list with one motor alarm is pushed to the
        // app.
        server.push("{\"cmd\":6,\"sn\":\"" + sn + "\",\"snNumber\":\"" + sn + "\",\"controlType\":105,"
                + "\"data\":{\"type\":2,\"alrmlcn\":1,\"alrmlst\":[{\"alarm\":\"nomotor\"}]}}");
        idle(1500);
        // The fan is the second row of the ventilation list, and its alarm title becomes visible
        // on the push.
        assertEquals(View.VISIBLE, row(list, 1, R.id.ll_controller_device_alarm_title).getVisibility());
        findText(dialogView(), "解除").performClick();
        idle(4000);
        // The lift-alarm request puts the SN right after the action path.
        assertTrue(server.requests().toString().contains(ApiConstant.ACTION_POST_DEVICE_BLOWERCONTROL_LIFTALARM + sn));
        // Once the alarm is lifted, the row's alarm title is hidden again.
        assertEquals(View.GONE, row(list, 1, R.id.ll_controller_device_alarm_title).getVisibility());
        push.destroy();
    }

    @Test
    public void sdgxControllersOpenFromTheControlList() throws Exception {
        AllDeviceActivity all = plotDevices(1, "环境控制");
        RecyclerView list = all.findViewById(R.id.rv_controller);
        // 二号大田's controllers by their order: valve, FBox, SDJS, then the two SDGX ones
        View machineRow = row(list, 3, 0);
        // The fourth controller row of 二号大田 is the SDGX fertigation machine, which opens
        // SDGXFertigationControllerActivity.
        assertTrue(texts(machineRow).contains("SDGX水肥机"));
        machineRow.findViewById(R.id.img_controller_details).performClick();
        Activity machine = openStarted(3000);
        assertTrue(machine instanceof SDGXFertigationControllerActivity);
        assertEquals("SDGX水肥机", text(machine, R.id.tv_title_bar_left));
        assertEquals("手动模式", text(machine, R.id.tv_status));
        assertTrue(machine.findViewById(R.id.tv_btn_water_pump).isShown());
        // The fertigation machine shows two buttons in its list, and the relay controller shows
        // three.
        assertEquals(2, ((RecyclerView) machine.findViewById(R.id.btn_list)).getAdapter().getItemCount());

        idle(600);
        View relayRow = row(list, 4, 0);
        assertTrue(texts(relayRow).contains("SDGX通用控制器"));
        relayRow.findViewById(R.id.img_controller_details).performClick();
        Activity relay = openStarted(3000);
        // The fifth row opens the general SDGX screen instead of the fertigation one.
        assertTrue(relay instanceof SDGXGeneralControllerActivity);
        // a relay controller has no pumps: neither 水泵 nor 肥泵 shows
        assertFalse(relay.findViewById(R.id.tv_btn_water_pump).isShown());
        assertFalse(relay.findViewById(R.id.tv_btn_fat_pump).isShown());
        // nor any flow reading
        assertFalse(texts(relay.getWindow().getDecorView()).contains("流量"));
        assertEquals(3, ((RecyclerView) relay.findViewById(R.id.btn_list)).getAdapter().getItemCount());
    }

    @Test
    public void fboxAlarmRecordsOfTheLastWeekFromTheControlList() throws Exception {
        AllDeviceActivity all = plotDevices(1, "环境控制");
        // 二号大田's second controller is the FBox machine: its history's alarm page asks for the
        // box's last seven days.
        row(all.findViewById(R.id.rv_controller), 1, R.id.tv_controller_history).performClick();
        Activity history = openStarted(3000);
        ViewPager pager = history.findViewById(R.id.pager_greenhouse);
        pager.setCurrentItem(2);
        idle(1500);

        String shown = texts(pager);
        // Each alarm line carries the box SN with its message, and no PH值过低 alarm may appear.
        assertTrue(shown, shown.contains("设备SN：SF13800001") && shown.contains("EC值过高：2.6mS/cm")
                && shown.contains("肥1存储量不足：18L") && !shown.contains("PH值过低"));

        // A picked date reloads the box's newest week.
        history.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertTrue(texts(pager).contains("EC值过高：2.6mS/cm"));

        // 数据记录: the six readings of each hour, each under its own name
        pager.setCurrentItem(1);
        idle(1500);
        shown = texts(pager);
        // The data page lists each hour's readings under their own names, and the text is matched
        // exactly as it is shown.
        assertTrue(shown, shown.contains("室内温度: 22.5℃ | 溶液温度: 20.5℃ | PH值: 6.5") && shown.contains("EC值: 1.8 | 溶氧值: 6.8循环流量: 2.4"));
    }

    @Test
    public void fboxAlarmRecordsSayWhetherTheAlarmWasTriggeredConfirmedOrRestored() throws Exception {
        // Map.of gives an immutable map, so it is wrapped in a HashMap that the state can add keys
        // to; the a values 2 and 3 mark an alarm as confirmed and as restored.
        Map<String, Object> confirmed = server.state().add("fboxAlarms", new HashMap<String, Object>(Map.of("boxId", "SF13800001",
                "t", DateUtil.getLongToStringTime(System.currentTimeMillis() - 3600000L), "a", 2, "m", "EC值过高：2.6mS/cm")));
        Map<String, Object> restored = server.state().add("fboxAlarms", new HashMap<String, Object>(Map.of("boxId", "SF13800001",
                "t", DateUtil.getLongToStringTime(System.currentTimeMillis() - 1800000L), "a", 3, "m", "EC值过高：2.6mS/cm")));
        try {
            AllDeviceActivity all = plotDevices(1, "环境控制");
            row(all.findViewById(R.id.rv_controller), 1, R.id.tv_controller_history).performClick();
            ViewPager pager = openStarted(3000).findViewById(R.id.pager_greenhouse);
            pager.setCurrentItem(2);
            idle(1500);
            String shown = texts(pager);
            // the seeded alarms were triggered (a 1); the later two were confirmed (a 2) and restored (a 3)
            assertTrue(shown, shown.contains("还原EC值过高：2.6mS/cm\n") && shown.contains("确定EC值过高：2.6mS/cm\n")
                    && shown.contains("触发EC值过高：2.6mS/cm\n") && shown.contains("触发肥1存储量不足：18L\n"));
        } finally {
            server.state().remove("fboxAlarms", confirmed.get("id"));
            server.state().remove("fboxAlarms", restored.get("id"));
        }
    }

    @Test
    public void stopWithoutChoosingFansSendsNothing() throws Exception {
        AllDeviceActivity all = plotDevices(0, "环境控制");
        all.findViewById(R.id.rb_control_ventilation).performClick();
        idle(1500);
        // The batch-control count is taken before the stop tap, so an unchanged count proves that
        // nothing was sent.
        int before = count(ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
        all.findViewById(R.id.controller_stop).performClick();
        // With no fan ticked, the stop button only shows a toast.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count(ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH));
    }

    @Test
    public void fruitDiameterSensorElementsEndWithLightIntensity() {
        // A plain lookup in DeviceType with no screen involved: the last element of the fruit
        // diameter sensor is light intensity, with its unit written exactly as "lUX".
        List<DeviceElementBean> elements = DeviceType.getDeviceElements(DeviceType.diametersensor);
        DeviceElementBean last = elements.get(elements.size() - 1);
        assertEquals("光照强度", last.getElementName());
        assertEquals("lUX", last.getElementUnit());
    }
}
