/*
 * Drives the planting tab of the main screen through clicks, typing and taps, then checks both
 * what the views show and what reached the test server, through its recorded requests and its
 * stored records. Each test begins with plantingTab, directly or through addPlanScreen,
 * recordRecommendation or filledRecommendation. That call stores the tab's root view in the shared
 * field tab, which the text-based helpers search. Most helpers idle after acting, so posted work
 * and server responses land before the next assertion. Tests that add, change or remove server
 * records undo the additions and removals in finally blocks, so later tests still start from the
 * seeded plots.
 */
package com.cyletor.agr.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.ui.activity.AddFarmingActivity;
import com.cyletor.agr.ui.activity.AddPlantingPlanV3Activity;
import com.cyletor.agr.ui.activity.CreateRecommendActivity;
import com.cyletor.agr.ui.activity.FarmingTaskAcceptActivity;
import com.cyletor.agr.ui.activity.FarmingTraceActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.PlantingPlanListActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceRecommendV3Activity;
import com.cyletor.agr.ui.activity.PlantingReferenceStandardV2Activity;
import com.cyletor.agr.ui.activity.SearchCropResultActivity;
import com.cyletor.agr.ui.activity.SelectCropsForRotationActivity;
import com.cyletor.agr.ui.activity.WeatherDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Json;
import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The planting tab of MainActivity (plot strip, weather, map, the management,
 * environment and profit pages) and the plan, standard and recommendation screens it opens,
 * each started after sign-in and the company pick with the seeded plots 一号温室 (tomato growing)
 * and 二号大田 (cucumber planned).
 */
public class PlantingTabJobsTest extends StandInTest {

    /**
     * Root view of the HomePlantingFragment, set by plantingTab; any helper that reads it needs
     * plantingTab to have run first in the same test.
     */
    private View tab;

    /** Lets the posted work of the last click run (ButterKnife re-enables clicks that way). */
    @After
    public void settle() {
        idle(300);
    }

    // ---- pick a plot, see its weather and map ----

    @Test
    public void plotStripShowsWeatherAndTheMapShowsBoundaries() throws Exception {
        plantingTab();
        // The map is read once and reused after the search, so the polygon counts before and after
        // come from the same AMap.
        AMap map = ((MapView) tab.findViewById(R.id.map)).getMap();
        // Each seeded plot draws one Polygon overlay, so the two plots give 2.
        assertEquals(2, polygons(map));

        // Row 1 is 二号大田; choosing it must send a weather request for its region.
        tapRow((RecyclerView) tab.findViewById(R.id.rv_my_campus_list), 1);
        // Gives the weather response time to arrive and bind before the city and humidity are
        // read.
        idle(1500);
        assertTrue(last(ApiConstant.ACTION_GETWEATHER).path.endsWith("/山东省/潍坊"));
        assertEquals("潍坊", text(tab, R.id.tv_temperature_city));
        assertEquals("湿度45%", text(tab, R.id.tv_weather_humidity));

        // a search narrows the strip and the map to the plots named so
        click(tab, "搜索");
        // "一号" matches only 一号温室, so both the strip and the map should drop to one plot.
        find(dialogView(), EditText.class).setText("一号");
        findText(dialogView(), "搜索").performClick();
        idle(1500);
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_my_campus_list)).getAdapter().getItemCount());
        assertEquals(1, polygons(map));

        click(tab, "天气详情");
        // Takes the activity the 天气详情 click started, waiting up to 3000 ms.
        WeatherDetailsActivity details = (WeatherDetailsActivity) openStarted(3000);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.contains("山东省-潍坊市-寿光市"));
        // texts separates successive views with newlines, so this checks time, sky and temperature
        // as three adjacent views of one hourly item.
        assertTrue(shown.contains("08:00\n晴\n15"));
        assertTrue(shown.contains("紫外线强度\n中等"));
        // The detail chart is expected to plot six points.
        assertEquals(6, ((LineChart) details.findViewById(R.id.line_chart)).getData().getEntryCount());
    }

    // ---- the plot's stage, pending farming and tasks ----

    @Test
    public void managePageShowsTheStagePendingFarmingAndTasks() throws Exception {
        plantingTab();
        String shown = texts(tab);
        assertTrue(shown.contains("番茄-一号温室秋冬茬番茄"));
        // The plot's current plan is on day 41 of a 120-day cycle; the stage lines below depend on
        // that day.
        assertTrue(shown.contains(" (41/120天)"));
        // day 41 is in 开花坐果期: its climate ranges and disease
        assertTrue(shown.contains("空气温度℃\n15.0~28.0"));
        assertTrue(shown.contains("番茄晚疫病 >"));
        // the plot's two alarms of the week
        assertTrue(shown.contains("告警\n2\n"));

        // tasks 张三 is responsible for: 李四's 施肥 as well
        click(tab, "农事处理");
        // After 农事处理, the list includes a 施肥 entry that another person owns, because 张三 is
        // responsible for it.
        assertTrue(texts(tab).contains("\n施肥-"));
        click(tab, "农事任务");
        // The task label is built from farming record 1's executeTime, so the test follows
        // whatever time the server seeds.
        click(tab, "灌溉-" + server.state().get("farmings", 1).get("executeTime"));
        // getNextStartedActivity takes the intent without launching it, so only the target class
        // is checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FarmingTaskAcceptActivity.class.getName(), started.getComponent().getClassName());
    }

    // ---- climate and soil curves ----

    @Test
    public void environmentPageDrawsOneCurvePerMetricForTheChosenRange() throws Exception {
        plantingTab();
        click(tab, "环境分析");
        idle(1500);
        // Page 0 of each chart pager is the first metric's chart.
        LineChart air = chart(R.id.climate_chart, 0);
        LineChart soil = chart(R.id.soil_chart, 0);
        // The default range gives 24 points per curve, for air and soil alike.
        assertEquals(24, air.getLineData().getDataSetByIndex(0).getEntryCount());
        assertEquals(24, soil.getLineData().getDataSetByIndex(0).getEntryCount());
        // the stage sets no soil temperature range: no upper line, and the axis fits the readings
        assertTrue(Float.isNaN(soil.getLineData().getDataSetByIndex(0).getEntryForIndex(0).getY()));
        // Without a bound to include, the axis maximum follows the readings and stays below 50.
        assertTrue(soil.getAxisLeft().getAxisMaximum() < 50);

        // tab2 switches the range; the request path must end in "/2/7/1" and the curve then holds
        // 7 points instead of 24.
        tab.findViewById(R.id.tab2).performClick();
        idle(1500);
        assertTrue(last(ApiConstant.ACTION_POST_LASTCURVESTATISTICS).path.endsWith("/2/7/1"));
        assertEquals(7, chart(R.id.climate_chart, 0).getLineData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void hiddenCurvePagesShowThePlotChosenMeanwhile() throws Exception {
        plantingTab();
        click(tab, "环境分析");
        idle(1500);
        // Metric tabs sit in climate_tab_layout; clicks are scoped to it so that texts elsewhere
        // on the tab are not matched.
        View climateTabs = tab.findViewById(R.id.climate_tab_layout);
        // Showing 湿度 and then going back to 温度 leaves the 湿度 page loaded for 一号温室 but hidden.
        click(climateTabs, "湿度");
        click(climateTabs, "温度");
        tapRow((RecyclerView) tab.findViewById(R.id.rv_my_campus_list), 1);
        idle(1500);
        // 湿度 was shown for 一号温室, 二氧化碳 not yet: both load 二号大田 when shown
        click(climateTabs, "湿度");
        // The last path segment is the plot id: 2 means the hidden page reloaded for 二号大田 instead
        // of keeping plot 1's data.
        assertTrue(last(ApiConstant.ACTION_POST_LASTCURVESTATISTICS).path.endsWith("/ah/1/24/2"));
        click(climateTabs, "二氧化碳");
        // A page never shown before must also use the plot chosen meanwhile.
        assertTrue(last(ApiConstant.ACTION_POST_LASTCURVESTATISTICS).path.endsWith("/co2/1/24/2"));
    }

    // ---- revenue and expense ----

    @Test
    public void profitPageShowsIncomeAndTheExpensePie() throws Exception {
        // 张三's irrigation, sent and not accepted, lists an input: it adds no expense
        server.state().get("farmings", 1).put("properties", Collections.singletonList(Collections.singletonMap("expense", 360)));
        plantingTab();
        click(tab, "收益分析");
        idle(1500);
        // the 一号温室 harvest and the inputs its finished farming used
        assertEquals("收入：\n+25500.0\n元\n", texts((View) tab.findViewById(R.id.income_tv).getParent()));
        assertNotNull(findText(tab.findViewById(R.id.income_rv), "8500.0Kg"));
        double expense = 0;
        // Expected expense is the sum over plot 1's farmings with states 4, so record 1 with its
        // 360 stays out; for example, inputs of 200 and 160 on finished farmings would give
        // "-360.0".
        for (Map<String, Object> t : server.state().where("farmings", "plotId", 1, "states", 4)) {
            for (Object p : (List<?>) t.get("properties")) {
                expense += ((Number) ((Map<?, ?>) p).get("expense")).doubleValue();
            }
        }
        // The sum is a double, so its string always carries a decimal part, matching how the page
        // prints it.
        assertEquals("支出：\n-" + expense + "\n元\n", texts((View) tab.findViewById(R.id.expenses_tv).getParent()));
        PieChart pie = tab.findViewById(R.id.chart);
        // Entry 0 of the pie's data set is expected to be the first input of the plot's finished
        // farming.
        assertEquals("磷酸二氢钾", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
    }

    @Test
    public void profitPageListsHarvestsPastTheFirstTen() throws Exception {
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Each copy is taken from harvest 1 with its id removed, so the server gives it a new
            // id; eleven copies plus the original give twelve.
            Map<String, Object> harvest = new HashMap<>(server.state().get("recoveries", 1));
            harvest.remove("id");
            added.add(server.state().add("recoveries", harvest).get("id"));
        }
        try {
            plantingTab();
            click(tab, "收益分析");
            idle(1500);
            // twelve harvests of 一号温室: scrolling to the end of the first ten asks for the rest
            RecyclerView incomes = tab.findViewById(R.id.income_rv);
            // Scrolling to the last of the first ten rows is what triggers the request for the
            // next page.
            incomes.scrollToPosition(incomes.getAdapter().getItemCount() - 1);
            idle(1500);
            // The follow-up request must ask for page 2, and the adapter must then hold all twelve
            // rows.
            assertEquals(2L, last(ApiConstant.ACTION_POST_RECOVERYINCOMEPAGE).lng("current"));
            assertEquals(12, ((BaseQuickAdapter) incomes.getAdapter()).getData().size());
        } finally {
            // Copies are removed by their new ids even if an assertion fails, so other tests still
            // see a single harvest.
            for (Object id : added) {
                server.state().remove("recoveries", id);
            }
        }
    }

    // ---- a plot's plans: start one, trace one ----

    @Test
    public void planChosenOnTheMapIsStartedAndTraced() throws Exception {
        plantingTab();
        MapView mapView = tab.findViewById(R.id.map);
        // The point is placed inside 二号大田's boundary and turned into screen pixels through the map
        // projection, so the tap hits that polygon.
        Point p = mapView.getMap().getProjection().toScreenLocation(new LatLng(36.8550, 118.7890));
        tap(mapView, p.x, p.y);
        idle(1500);
        // The tap must request a plan for plot 2.
        assertTrue(last(ApiConstant.ACTION_RANDOMPLANT).path.endsWith("/2"));

        // 二号大田 has no current plan, so its card reads 暂无种植计划, which opens the plan list.
        click(tab, "暂无种植计划");
        PlantingPlanListActivity plans = (PlantingPlanListActivity) openStarted(3000);
        View list = plans.findViewById(R.id.rv_plan);
        assertNotNull(findText(list, "计划种植"));
        click(list, "启动");
        // 启动 asks for confirmation; the server's plan 2 must then have planStatus 1 and the card
        // must read 当前种植.
        confirm();
        idle(1500);
        assertEquals(1L, ((Number) server.state().get("plans", 2).get("planStatus")).longValue());
        assertNotNull(findText(list, "当前种植"));

        click(list, "查看更多");
        FarmingTraceActivity trace = (FarmingTraceActivity) openStarted(3000);
        assertEquals("农事追溯", text(trace, R.id.tv_title_bar_left));
        // The trace screen's request path ends in "/2/2/2" for the plan just started.
        assertTrue(last(ApiConstant.ACTION_GETFARMINGLISTBYCROPID).path.endsWith("/2/2/2"));
    }

    // ---- a plan from a crop standard ----

    @Test
    public void planIsCreatedFromTheRecommendedStandard() throws Exception {
        AddPlantingPlanV3Activity add = addPlanScreen();
        // The plan name is filled in from the chosen plot.
        assertEquals("一号温室", ((EditText) add.findViewById(R.id.et_my_plant_name)).getText().toString());
        add.findViewById(R.id.et_my_crop).performClick();
        SelectCropsForRotationActivity crops = (SelectCropsForRotationActivity) openStarted(3000);
        click(crops.findViewById(R.id.rl_crops), "黄瓜");
        idle(1500);
        assertNotNull(findText(crops.findViewById(R.id.rl_crop_variety), "津优35号"));
        tap(findText(crops.getWindow().getDecorView(), "确定"));
        ShadowActivity picker = shadowOf(add);
        // Robolectric does not return results between activities by itself, so the crop picker's
        // result code and intent are handed back to the form here.
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, shadowOf(crops).getResultCode(),
                shadowOf(crops).getResultIntent());
        assertEquals("黄瓜-津优35号-早春茬", text(add, R.id.et_my_crop));
        // 搜索 route: 确定 there starts the form, which singleTask brings back with the crop
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, add.getPackageManager().getActivityInfo(add.getComponentName(), 0).launchMode);
        // Second route: the crop field, then tv_search, then a typed query submitted from the
        // keyboard.
        tap(add.findViewById(R.id.et_my_crop));
        tap(openStarted(3000).findViewById(R.id.tv_search));
        EditText search = openStarted(3000).findViewById(R.id.search);
        search.setText("番茄");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchCropResultActivity found = (SearchCropResultActivity) openStarted(3000);
        tap(findText(found.findViewById(R.id.rl_crop_variety), "粉果番茄"));
        idle(1000);
        tap(findText(found.findViewById(R.id.rl_crop_for_rotation), "秋冬茬"));
        tap(found.findViewById(R.id.bt_crop));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPlantingPlanV3Activity.class.getName(), back.getComponent().getClassName());
        // Because of singleTask, the form gets the crop through onNewIntent, delivered here by
        // hand with the intent the result screen started.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(add, back);
        assertEquals("番茄-粉果番茄-秋冬茬", text(add, R.id.et_my_crop));
        ((EditText) add.findViewById(R.id.et_my_plan_area)).setText("1.5");
        // click(Activity, id) waits first, so this submit is not taken as a double click.
        click(add, R.id.bt_add_crop_submit);

        CreateRecommendActivity recommend = (CreateRecommendActivity) openStarted(3000);
        // The long idle gives the recommendation screen time to load the matching standard.
        idle(8000);
        assertNotNull(findText(recommend.getWindow().getDecorView(), "设施番茄秋冬茬种植标准"));
        recommend.findViewById(R.id.commit).performClick();
        idle(1500);
        // The new plan for plot 1 and crop 1 is stored with planStatus 0, meaning not yet started.
        Map<String, Object> plan = server.state().first("plans", "plotId", 1, "cropId", 1, "planStatus", 0);
        assertNotNull(plan);
        // The plan keeps the id of the standard that was committed and the typed area of 1.5.
        assertEquals(1L, ((Number) plan.get("plantingStandardId")).longValue());
        assertEquals(1.5, ((Number) plan.get("totalAreaVal")).doubleValue(), 0.001);
        assertTrue(add.isFinishing());
    }

    @Test
    public void varietyTappedJustBeforeSubmitIsNotSentWithTheOldStubble() throws Exception {
        // Adds a variety of crop 1 and a stubble copied from stubble 1 that points at it, so
        // tapping this variety loads stubbles of its own.
        Map<String, Object> variety = server.state().add("varieties", new HashMap<String, Object>(
                Json.map("cropId", 1, "cropName", "番茄", "varietyName", "樱桃番茄", "varietyPicture", "http://img.agr.example/crop/tomato.png")));
        Map<String, Object> stubble = new HashMap<String, Object>(server.state().get("stubbles", 1));
        stubble.put("varietyId", variety.get("id"));
        stubble.put("stubbleName", "早春茬");
        server.state().add("stubbles", stubble);
        try {
            AddPlantingPlanV3Activity add = addPlanScreen();
            tap(add.findViewById(R.id.et_my_crop));
            tap(openStarted(3000).findViewById(R.id.tv_search));
            EditText search = openStarted(3000).findViewById(R.id.search);
            search.setText("番茄");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchCropResultActivity found = (SearchCropResultActivity) openStarted(3000);
            idle(1000);
            assertNotNull(findText(found.findViewById(R.id.rl_crop_for_rotation), "秋冬茬"));
            // 樱桃番茄 is tapped and 确定 pressed before its stubbles arrive
            RecyclerView varieties = found.findViewById(R.id.rl_crop_variety);
            View row = findText(varieties, "樱桃番茄");
            // Climbs from the text view to the row that is a direct child of the list, the view
            // that holds the row's click handling.
            while (row.getParent() != varieties) {
                row = (View) row.getParent();
            }
            // Row and 确定 are clicked with no idle between, so the new variety's stubbles have not
            // arrived and the old 秋冬茬 choice no longer applies.
            row.performClick();
            found.findViewById(R.id.bt_crop).performClick();

            // Submission is refused with a toast and no screen is started; after an idle the new
            // stubble 早春茬 is listed.
            assertEquals("没有选择茬口", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            idle(1000);
            assertNotNull(findText(found.findViewById(R.id.rl_crop_for_rotation), "早春茬"));
        } finally {
            // The added maps are removed from the live lists themselves, so later tests do not see
            // the extra variety.
            server.state().all("stubbles").remove(stubble);
            server.state().all("varieties").remove(variety);
        }
    }

    @Test
    public void planWithoutANameIsNotSent() throws Exception {
        AddPlantingPlanV3Activity add = addPlanScreen();
        // Submitting at once, before a crop is chosen, gives this toast and starts nothing.
        add.findViewById(R.id.bt_add_crop_submit).performClick();
        assertEquals("请输入种植计划名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void planWithAnAreaThatIsNotANumberIsNotSent() throws Exception {
        AddPlantingPlanV3Activity add = addPlanScreen();
        add.findViewById(R.id.et_my_crop).performClick();
        SelectCropsForRotationActivity crops = (SelectCropsForRotationActivity) openStarted(3000);
        click(crops.findViewById(R.id.rl_crops), "黄瓜");
        idle(1500);
        tap(findText(crops.getWindow().getDecorView(), "确定"));
        ShadowActivity picker = shadowOf(add);
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, shadowOf(crops).getResultCode(),
                shadowOf(crops).getResultIntent());
        ((EditText) add.findViewById(R.id.et_my_plan_area)).setText("1.5亩");
        click(add, R.id.bt_add_crop_submit);
        assertEquals("请输入种植面积", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- the reference standard of the current crop ----

    @Test
    public void referenceStandardShowsTheStagesWithOperationsAndPictures() throws Exception {
        plantingTab();
        click(tab, "种植示范");
        PlantingReferenceStandardV2Activity standard = (PlantingReferenceStandardV2Activity) openStarted(3000);
        idle(1500);
        View root = standard.getWindow().getDecorView();
        assertEquals("番茄-粉果番茄-秋冬茬", text(standard, R.id.reference));
        for (String stage : new String[]{"育苗期", "定植期", "开花坐果期", "采收期"}) {
            // The stage name is the assertion message, so a failure names the missing tab.
            assertNotNull(stage, findText(standard.findViewById(R.id.tab_layout), stage));
        }
        assertNotNull(findText(root, "育苗方案"));
        assertNotNull(findText(root, "72孔穴盘，每穴一粒"));
        RecyclerView pictures = root.findViewById(R.id.item_pic);
        // The first stage's operation carries one picture.
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    // ---- a recommended operation, completed ----

    @Test
    public void recommendedOperationIsRecordedWithDateInputsAndAPhoto() throws Exception {
        AddFarmingActivity form = recordRecommendation();
        click(form, R.id.tv_end_time);
        // The wheels' shared parent is taken from the first NumberPicker; children 6 and 8 are the
        // hour and minute wheels, which must be wider than 20 px.
        ViewGroup wheels = (ViewGroup) find(dialogView(), NumberPicker.class).getParent();   // the hour and minute wheels have room to turn
        assertTrue(wheels.getChildAt(6).getWidth() > 20 && wheels.getChildAt(8).getWidth() > 20);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH starts at 0, hence the +1 for the picker.
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 17, 30);
        // %tF prints the date as year-month-day, so today plus 17:30 reads like "yyyy-MM-dd
        // 17:30:00".
        assertEquals(String.format("%tF 17:30:00", today), text(form, R.id.tv_end_time));
        ((EditText) form.findViewById(R.id.tv_input_workHour)).setText("2");
        click(form, R.id.tv_operator);
        confirm();
        click(form, R.id.tv_select_Inputs);
        // Row 3 of the input list is the one expected to be 代森锰锌.
        pick(3);
        RecyclerView inputs = form.findViewById(R.id.property_rv);
        ((EditText) inputs.getChildAt(0).findViewById(R.id.dosage)).setText("0.3");
        ((EditText) inputs.getChildAt(0).findViewById(R.id.price)).setText("10.5");
        addPhoto(form);

        click(form, R.id.bt_add_submit);
        idle(2000);
        // Submitting must also mark calendar item 1-4 of plot 1 done.
        assertNotNull(last(ApiConstant.ACTION_HANDLECALENDAR + "1-4/1"));
        Map<String, Object> record = server.state().first("farmings", "farmingTypeId", 4L, "plantingId", 1L);
        assertNotNull(record);
        // The record is saved finished (states 4) with two work hours and an uploaded picture URL.
        assertEquals(4L, ((Number) record.get("states")).longValue());
        assertEquals(2.0, ((Number) record.get("workHour")).doubleValue(), 0.001);
        assertTrue(record.get("picUrl").toString().startsWith("http"));
        Map<?, ?> input = (Map<?, ?>) ((List<?>) record.get("properties")).get(0);
        assertEquals("代森锰锌", input.get("propertyName"));
        assertEquals(0.3, ((Number) input.get("dosage")).doubleValue(), 0.001);
        assertEquals(10.5, ((Number) input.get("expense")).doubleValue(), 0.001);
        assertTrue(form.isFinishing());

        // done, it is no longer listed under 农事任务 when the plot's page is loaded again
        int asked = requestsTo(ApiConstant.ACTION_FARMING_PENDING);
        tapRow((RecyclerView) tab.findViewById(R.id.rv_my_campus_list), 1);
        idle(1500);
        tapRow((RecyclerView) tab.findViewById(R.id.rv_my_campus_list), 0);
        idle(1500);
        assertTrue(requestsTo(ApiConstant.ACTION_FARMING_PENDING) > asked);
        // shown returns null only if no visible view still reads 植保-方案推荐.
        assertNull(shown(tab, "植保-方案推荐"));
        // its plan's 农事追溯 (种植计划, the 当前种植 plan's 查看更多): the record's day, opened, shows it with its photo
        click(tab, "种植计划");
        // scrollTo returns the text view; its parent is the card whose 查看更多 opens the trace.
        click((View) scrollTo(openStarted(3000).findViewById(R.id.rv_plan), "当前种植").getParent(), "查看更多");
        RecyclerView trace = openStarted(3000).findViewById(R.id.rv_trace_list);
        // The record's day is collapsed, so 展开 must be pressed before the entry and its one photo
        // appear.
        click(scrollTo(trace, "展开"), "展开");
        View traced = (View) scrollTo(trace, "农事名称:植保").getParent();
        assertEquals(1, ((RecyclerView) traced.findViewById(R.id.item_pic)).getAdapter().getItemCount());
    }

    @Test
    public void recommendationIsNotMarkedDoneWhenItsRecordIsRefused() throws Exception {
        AddFarmingActivity form = filledRecommendation();
        // the farming type goes on the server meanwhile, so the record is refused
        List<Map<String, Object>> types = server.state().all("farmingTypes");
        Map<String, Object> type = server.state().get("farmingTypes", 4);
        int at = types.indexOf(type);
        // Calendar marks are counted before the refused submit; the count must stay the same
        // afterward.
        int marked = requestsTo(ApiConstant.ACTION_HANDLECALENDAR);
        types.remove(at);
        try {
            click(form, R.id.bt_add_submit);
            idle(2000);
        } finally {
            types.add(at, type);
        }
        assertEquals("农事类型不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(marked, requestsTo(ApiConstant.ACTION_HANDLECALENDAR));
    }

    @Test
    public void farmingDosageTypedFromADecimalPointIsRecorded() throws Exception {
        AddFarmingActivity form = filledRecommendation();
        click(form, R.id.tv_select_Inputs);
        pick(3);
        View input = ((RecyclerView) form.findViewById(R.id.property_rv)).getChildAt(0);
        EditText dosage = input.findViewById(R.id.dosage);
        // Setting "." and then ".5" replays typing one key at a time, so the field's watcher first
        // sees a lone decimal point.
        dosage.setText(".");   // typed one key at a time: ".", then ".5"
        dosage.setText(".5");
        ((EditText) input.findViewById(R.id.price)).setText("10.5");

        click(form, R.id.bt_add_submit);
        idle(2000);
        Map<String, Object> record = server.state().first("farmings", "farmingTypeId", 4L, "plantingId", 1L);
        try {
            Map<?, ?> sent = (Map<?, ?>) ((List<?>) record.get("properties")).get(0);
            assertEquals(0.5, ((Number) sent.get("dosage")).doubleValue(), 0.001);
        } finally {   // the recommendation is pending again for the other cases
            server.state().remove("farmings", record.get("id"));
            // The ignored mark for calendar 1-4 is removed as well, otherwise the recommendation
            // would stay hidden.
            server.state().remove("ignoredCalendars", server.state().first("ignoredCalendars", "calendarId", "1-4").get("id"));
        }
    }

    @Test
    public void recommendationWithoutAnEndTimeIsNotRecorded() throws Exception {
        AddFarmingActivity form = recordRecommendation();
        click(form, R.id.bt_add_submit);
        assertEquals("请选择完成时间", ShadowToast.getTextOfLatestToast());
        // Without an end time, the form stops before any calendar mark request.
        assertNull(last(ApiConstant.ACTION_HANDLECALENDAR));
    }

    // ---- helpers ----

    /** MainActivity on the planting tab, after signing in and picking the first company. */
    private void plantingTab() throws Exception {
        // After sign-in, farm_operation switches to the planting tab, and the long idle lets its
        // first loads finish.
        MainActivity main = (MainActivity) signInToMain();
        main.findViewById(R.id.farm_operation).performClick();
        idle(3000);
        // tab is taken from the HomePlantingFragment among the attached fragments; if none is
        // found, it keeps its earlier value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePlantingFragment) {
                tab = f.getView();
            }
        }
    }

    /** The plan list of 一号温室 (its card's 种植计划), then its 添加种植计划. */
    private AddPlantingPlanV3Activity addPlanScreen() throws Exception {
        plantingTab();
        click(tab, "种植计划");
        PlantingPlanListActivity plans = (PlantingPlanListActivity) openStarted(3000);
        // The title bar's right button opens the add-plan form.
        plans.findViewById(R.id.tv_title_bar_right).performClick();
        return (AddPlantingPlanV3Activity) openStarted(3000);
    }

    /** The recommendation's record form with end time today 17:30, two work hours and the operator picker confirmed. */
    private AddFarmingActivity filledRecommendation() throws Exception {
        AddFarmingActivity form = recordRecommendation();
        click(form, R.id.tv_end_time);
        Calendar today = Calendar.getInstance();
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 17, 30);
        ((EditText) form.findViewById(R.id.tv_input_workHour)).setText("2");
        click(form, R.id.tv_operator);
        confirm();
        return form;
    }

    /** The pending 植保 recommendation of 一号温室, read, then 记农事 → its record form. */
    private AddFarmingActivity recordRecommendation() throws Exception {
        plantingTab();
        click(tab, "植保-方案推荐");
        PlantingReferenceRecommendV3Activity scheme = (PlantingReferenceRecommendV3Activity) openStarted(3000);
        idle(1000);
        View root = scheme.getWindow().getDecorView();
        assertEquals("开花坐果期", text(scheme, R.id.tv_select_type));
        assertEquals("种植第40天", text(scheme, R.id.tv_task_date));
        assertEquals("发病前喷施保护性杀菌剂", text(scheme, R.id.tv_remarks));
        assertNotNull(findText(root, "空气湿度(%RH)"));
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.item_pic)).getAdapter().getItemCount());
        assertNotNull(scheme.getSupportFragmentManager().findFragmentById(R.id.video_frame));

        assertEquals("记农事", text(scheme, R.id.farming_state1));
        scheme.findViewById(R.id.farming_state1).performClick();
        AddFarmingActivity form = (AddFarmingActivity) openStarted(3000);
        idle(1000);
        assertEquals("植保", text(form, R.id.tv_select_type));
        assertEquals("一号温室", text(form, R.id.tv_select_land));
        assertEquals("番茄", text(form, R.id.tv_select_crop));
        return form;
    }

    /** Picks a photo in the form's photo grid (the gallery answers with one image file). */
    private void addPhoto(AddFarmingActivity form) throws Exception {
        // Camera and storage permissions are granted first, so the photo click does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = form.findViewById(R.id.recycler_photo);
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        // A small file in the cache directory serves as the picked image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ShadowActivity shadow = shadowOf(form);
        // The form receives RESULT_OK with the file's Uri as data, as a gallery would return it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        idle(300);
    }

    /** The chart of page `page` of one of the environment page's chart pagers. */
    private LineChart chart(int pagerId, int page) {
        ViewPager pager = tab.findViewById(pagerId);
        // The page's fragment is taken through the pager adapter, and its view must already exist
        // to reach line_chart1.
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.line_chart1);
    }

    /**
     * Counts only Polygon overlays, so other overlay kinds on the map do not change the count.
     */
    private static int polygons(AMap map) {
        int n = 0;
        for (Object o : map.getOverlays()) {
            if (o instanceof Polygon) {
                n++;
            }
        }
        return n;
    }

    /** Chooses row `index` of the list picker showing and confirms it. */
    private static void pick(int index) {
        View dialog = dialogView();
        NumberPicker picker = find(dialog, NumberPicker.class);
        // The value is set directly on the first NumberPicker in the dialog, then 确定 is pressed.
        picker.setValue(index);
        confirm();
    }

    /** Presses 确定 on the dialog showing. */
    private static void confirm() {
        findText(dialogView(), "确定").performClick();
        idle(300);
    }

    /** The visible view showing exactly this text, or null. */
    private static View shown(View root, String text) {
        // An invisible view ends the search for its whole subtree, so text on hidden pages or tabs
        // is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Search is depth-first in child order and returns the first match; only leaf views are
        // handed to findText.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return findText(root, text);
    }

    /** Scrolls the list row by row until a row the user can see holds this text; that view. */
    private static View scrollTo(RecyclerView list, String text) {
        // Scrolls to positions 0, 1, 2 and on, stopping as soon as the text is visible; the result
        // is null if no position shows it.
        for (int i = 0; i < list.getAdapter().getItemCount() && shown(list, text) == null; i++) {
            list.scrollToPosition(i);
            idle(300);
        }
        return shown(list, text);
    }

    /** Clicks the nearest clickable view holding this text (one the user can see). */
    private static void click(View root, String text) {
        // The text is the assertion message, so a failure names the missing label.
        View v = shown(root, text);
        assertNotNull(text, v);
        // Climbs to the nearest clickable ancestor, because the text view itself often has no
        // click handling.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(1000);
    }

    /** Clicks a view of a screen, past the double-click guard. */
    private static void click(Activity screen, int id) {
        // The wait before the click lets enough time pass since the previous click for it to get
        // past the double-click guard.
        idle(600);
        screen.findViewById(id).performClick();
        idle(300);
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one down time and the same point, 50 ms apart, so the view sees a
        // single short tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The last request whose path holds this route, or null. */
    private static Req last(String route) {
        // Every match overwrites found, so the result is the latest request whose path contains
        // "/" plus the route.
        Req found = null;
        for (Req r : server.requests()) {
            if (r.path.contains("/" + route)) {
                found = r;
            }
        }
        return found;
    }
}
