/*
 * Drives the quick-panel screens through Robolectric against the test server and checks what the
 * server stores. quickPanel opens a panel entry and returns the started screen after settle, which
 * idles until requests stop arriving. tap, row, taskRow and openTask get past the click guard and
 * reach rows of RecyclerViews. staff, addPhoto and recordVoice fill the executor, photo and voice
 * parts of a form. Tests then read the newest record of a collection, a record by id, or the count
 * of requests to a path; an unchanged count shows a form refused its input on the phone.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Req;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the quick-action panel (the centre '+' of MainActivity): record farming, dispatch a
 * task, record a harvest, work my tasks, assess the tasks I am responsible for. The tests share
 * one stand-in, so they run in name order (the assessment mistake reads task 2 before it is assessed).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuickPanelJobsTest extends StandInTest {

    /**
     * Granting runs before every test, so no photo or voice step depends on a permission prompt or
     * on which test ran first.
     */
    @Before
    public void allow() {
        // The user has allowed the camera, microphone and storage.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Signs in, picks the first company, opens the quick panel and taps one of its entries. */
    private static Activity quickPanel(int menu) throws Exception {
        // signInToMain's activity is cast to MainActivity, which the two-argument form needs in
        // order to open the panel.
        return quickPanel((MainActivity) signInToMain(), menu);
    }

    /** Opens main's quick panel and taps one of its entries. */
    private static Activity quickPanel(MainActivity main, int menu) throws Exception {
        // navigation_quick opens the panel; the idle lets its entries appear before the entry id
        // is clicked.
        main.findViewById(R.id.navigation_quick).performClick();
        idle(500);
        main.findViewById(menu).performClick();
        Activity screen = openStarted(5000);
        // settle waits for the new screen's loading requests, so its lists are filled before the
        // test reads them.
        settle();
        return screen;
    }

    /** Runs the looper until no new request has reached the stand-in for a while. */
    private static void settle() {
        // seen starts at -1, which no request count equals, so the first pass always resets quiet
        // to 0. Each unchanged count adds one and any new request resets it. Three unchanged
        // passes end the loop, so with no traffic that is four idles of 500, at least 2000 ms.
        int seen = -1;
        for (int quiet = 0; quiet < 3; ) {
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            idle(500);
        }
    }

    /** Taps a view that a 500 ms click guard may drop, after the guard has passed. */
    private static void tap(Activity a, int id) {
        // 600 ms is longer than the 500 ms guard, so the click lands after any earlier click's
        // guard; the 300 ms afterwards lets the click's dialog or screen appear.
        idle(600);
        a.findViewById(id).performClick();
        idle(300);
    }

    /** A child of the list's row at a position (scrolled into view), or null. */
    private static View row(View list, int position, int id) {
        ((RecyclerView) list).scrollToPosition(position);
        idle(100);
        View row = ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
        return row == null ? null : row.findViewById(id);
    }

    /** The task row whose title starts with the farming type, or null. */
    private static View taskRow(Activity list, String type) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Every adapter position is scrolled to in turn, so rows that start off screen are found
        // too.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View title = row(rows, i, R.id.title);
            if (title != null && ((TextView) title).getText().toString().startsWith(type)) {
                // The title's parent is returned because openTask looks for click_item inside it.
                return (View) title.getParent();
            }
        }
        return null;
    }

    /** Opens the task of that farming type from the task list. */
    private static Activity openTask(Activity list, String type) throws Exception {
        // The wait keeps the row click clear of the 500 ms guard, as in tap.
        idle(600);
        taskRow(list, type).findViewById(R.id.click_item).performClick();
        Activity task = openStarted(5000);
        settle();
        return task;
    }

    /** Ticks the staff of the given rows in the executor dialog and confirms. */
    private static void staff(int... rows) {
        // The executor dialog is taken to be the latest one shown; each given row's checkbox is
        // clicked exactly once.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int r : rows) {
            row(dialog.findViewById(R.id.recyclerDialog), r, R.id.cb_select).performClick();
        }
        findText(dialog, "确定").performClick();
        idle(300);
    }

    /** Picks a photo: taps the add tile and answers the picker with a small image. */
    private static void addPhoto(FragmentActivity a) throws Exception {
        idle(600);
        row(a.findViewById(R.id.recycler_photo), 0, R.id.img).performClick();
        // The picker intent started for a result is kept, so the answer can be returned for that
        // exact request.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also taken off the application's queue, so a later wait for a started
        // screen does not mistake the picker for one.
        shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(a.getCacheDir(), "field.png");
        // An 8 by 8 RGB PNG written to the activity's cache becomes the picked photo.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The result carries the file Uri as its data, the form a picker answer takes.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(300);
    }

    /** Records a voice note of 3 s (the recorder takes no sound here, so the file gets a few bytes). */
    private static void recordVoice(FragmentActivity a, int addId) throws Exception {
        tap(a, addId);
        // The recorder is found by its fragment tag, so the tap must have shown it before this
        // lookup.
        DialogFragment recorder = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RecordAudioDialogFragment");
        recorder.getView().findViewById(R.id.record_audio_btn).performClick();
        // The 3000 ms between the two clicks gives the 3 s length the tests expect to see on
        // screen.
        idle(3000);
        recorder.getView().findViewById(R.id.record_audio_btn).performClick();
        idle(500);
        // The bytes go to the path the recorder saved under audio_path in sp_name_audio; an empty
        // path there makes FileOutputStream throw and the test error.
        try (FileOutputStream out = new FileOutputStream(a.getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).getString("audio_path", ""))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
    }

    private static Map<String, Object> newest(String coll) {
        List<Map<String, Object>> all = server.state().all(coll);
        // The last element is the newest record; an empty collection makes get(-1) throw.
        return all.get(all.size() - 1);
    }

    private static String screen(Activity a) {
        // Assertions match a value followed by "\n", so the value must be followed by a line break
        // in this text.
        return texts(a.getWindow().getDecorView());
    }

    // ---- record a completed farming operation ----

    @Test
    public void recordFarmingSavesACompletedOperation() throws Exception {
        AddFarmingTaskV2Activity form = (AddFarmingTaskV2Activity) quickPanel(R.id.menu1);
        tap(form, R.id.tv_select_type);
        pick(0, 0);
        tap(form, R.id.tv_select_Inputs);
        pick(3);
        ((EditText) row(form.findViewById(R.id.property_rv), 0, R.id.dosage)).setText("2");
        tap(form, R.id.tv_executor);
        // The screen check expects 张三 to be chosen already, so ticking row 1 adds 李四 to make
        // 张三;李四.
        staff(1);
        addPhoto(form);
        recordVoice(form, R.id.add_user_voice);
        ((EditText) form.findViewById(R.id.tv_note)).setText("一号温室补种番茄");
        assertTrue(screen(form).contains("农事环节/播种\n"));
        // Executors are joined by ; on screen but saved joined by a comma, as the check on the
        // saved record below expects.
        assertTrue(screen(form).contains("张三;李四\n"));
        assertTrue(screen(form).contains("3s\n"));
        // Submitting goes through tap so that the earlier clicks' guard cannot drop the click.
        tap(form, R.id.bt_add_submit);
        idle(2000);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Map<String, Object> done = newest("farmings");
        assertEquals("播种", done.get("farmingTypeName"));
        assertEquals(4, done.get("states"));
        assertEquals("张三,李四", done.get("executors"));
        assertEquals("一号温室补种番茄", done.get("remarks"));
        // properties is read through its toString, so the dosage typed as 2 is checked as the
        // stored 2.0.
        assertTrue(done.get("properties").toString().contains("propertyName=番茄种子, dosage=2.0"));
        String files = done.get("files").toString();
        // files is passed as the message, so a failure prints the saved file list.
        assertTrue(files, files.contains("uri=audio:$30") && files.contains("fileType=0"));
    }

    @Test
    public void recordFarmingTakesADosageTypedFromItsPoint() throws Exception {
        AddFarmingTaskV2Activity form = (AddFarmingTaskV2Activity) quickPanel(R.id.menu1);
        tap(form, R.id.tv_select_type);
        pick(0, 0);
        tap(form, R.id.tv_select_Inputs);
        pick(3);
        EditText dosage = (EditText) row(form.findViewById(R.id.property_rv), 0, R.id.dosage);
        // A lone "." is typed first to check the field accepts it mid-typing; the saved 0.5 shows
        // ".5" was then read as a number.
        dosage.setText(".");
        dosage.setText(".5");
        tap(form, R.id.tv_executor);
        staff(1);
        tap(form, R.id.bt_add_submit);
        idle(2000);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(newest("farmings").get("properties").toString().contains("propertyName=番茄种子, dosage=0.5"));
    }

    @Test
    public void recordFarmingNeedsAFarmingType() throws Exception {
        Activity form = quickPanel(R.id.menu1);
        // The request count to the completion path must not change, showing the missing type is
        // caught before anything is sent.
        int before = requestsTo("/plot/v2/direct/complete");
        tap(form, R.id.bt_add_submit);
        idle(1000);
        assertEquals("请选择农事类型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requestsTo("/plot/v2/direct/complete"));
        // The form stays open so the user can still pick a type.
        assertFalse(form.isFinishing());
    }

    // ---- create and dispatch a farming task ----

    @Test
    public void farmingTaskIsCreatedAndIssued() throws Exception {
        AddFarmingTaskActivity form = (AddFarmingTaskActivity) quickPanel(R.id.menu2);
        tap(form, R.id.tv_select_type);
        pick(0, 1);
        tap(form, R.id.tv_select_Inputs);
        pick(0);
        ((EditText) row(form.findViewById(R.id.property_rv), 0, R.id.dosage)).setText("20");
        tap(form, R.id.tv_executor);
        // Ticking rows 0 and 1 leaves only 李四 in the saved executors, so row 0 starts ticked and
        // this click clears it.
        staff(0, 1);
        Calendar due = Calendar.getInstance();
        // The due day is tomorrow, so 18:30 on it is later than the moment the test runs.
        due.add(Calendar.DAY_OF_MONTH, 1);
        tap(form, R.id.tv_end_time);
        ViewGroup wheels = (ViewGroup) find(dialogView(), NumberPicker.class).getParent();   // the hour and minute wheels have room to turn
        assertTrue(wheels.getChildAt(6).getWidth() > 20 && wheels.getChildAt(8).getWidth() > 20);
        // Calendar months count from 0, so one is added for the picker; 18 and 30 set the hour and
        // minute.
        pick(due.get(Calendar.YEAR), due.get(Calendar.MONTH) + 1, due.get(Calendar.DAY_OF_MONTH), 18, 30);
        // %tF prints year-month-day with two-digit month and day, the form both this field and the
        // stored endTime must use.
        assertEquals(String.format("%tF 18:30:00", due), text(form, R.id.tv_end_time));
        recordVoice(form, R.id.add_user_voice);
        ((EditText) form.findViewById(R.id.tv_note)).setText("定植株距40厘米");
        tap(form, R.id.bt_add_submit);
        idle(2000);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Map<String, Object> task = newest("farmings");
        assertEquals("定植", task.get("farmingTypeName"));
        assertEquals("李四", task.get("executors"));
        assertEquals(Boolean.TRUE, task.get("issued"));
        assertEquals("待接受", task.get("stateName"));
        assertEquals(String.format("%tF 18:30:00", due), task.get("endTime"));
        assertTrue(task.get("properties").toString().contains("propertyName=高钾水溶肥, dosage=20.0"));
        assertTrue(task.get("files").toString().contains("uri=audio:$30"));
        // Exactly one request to /issued/ with the new record's id shows the task was issued once
        // after it was saved.
        assertEquals(1, requestsTo("/issued/" + task.get("id")));
    }

    @Test
    public void farmingTaskNeedsWorkHours() throws Exception {
        Activity form = quickPanel(R.id.menu2);
        tap(form, R.id.tv_select_type);
        pick(0, 1);
        ((EditText) form.findViewById(R.id.tv_input_workHour)).setText("0");
        int before = requestsTo("/addfarmingtaskv2");
        tap(form, R.id.bt_add_submit);
        idle(1000);
        // trim drops any spaces around the toast text before it is compared.
        assertEquals("工时必须大于 0", ShadowToast.getTextOfLatestToast().trim());
        assertEquals(before, requestsTo("/addfarmingtaskv2"));
    }

    // ---- record a harvest ----

    @Test
    public void harvestRecordIsSaved() throws Exception {
        Activity form = quickPanel(R.id.menu3);
        assertTrue(screen(form).contains("一号温室\n"));
        View list = form.findViewById(R.id.rv_property);
        ((EditText) row(list, 0, R.id.ed_harvest_weight)).setText("1200");
        row(list, 0, R.id.tv_harvest_time).performClick();
        pick();
        ((EditText) row(list, 0, R.id.ed_flat_price)).setText("3.5");
        // tv_add_recovery adds a second harvest row at position 1.
        form.findViewById(R.id.tv_add_recovery).performClick();
        idle(300);
        ((EditText) row(list, 1, R.id.ed_harvest_weight)).setText("800");
        row(list, 1, R.id.tv_harvest_time).performClick();
        pick();
        ((EditText) row(list, 1, R.id.ed_flat_price)).setText("4");
        // Totals are summed over the rows: weight 1200 + 800 = 2000.00 kg, income 1200 × 3.5 + 800
        // × 4 = 4200 + 3200 = 7400.00.
        assertTrue(screen(form), screen(form).contains("总重量：\n2000.00\nKg\n总收入：\n7400.00\n元\n"));
        form.findViewById(R.id.bt_add_submit).performClick();
        idle(300);
        // Submitting asks for confirmation in a dialog whose 提交 button sends the record.
        findText(dialogView(), "提交").performClick();
        idle(1500);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> harvest = newest("recoveries");
        assertEquals(2000.0, harvest.get("weight"));
        assertEquals(7400.0, harvest.get("income"));
        assertEquals("番茄", harvest.get("cropName"));
        // plotId is compared through Number.intValue, so an Integer or a Long id both pass.
        assertEquals(1, ((Number) harvest.get("plotId")).intValue());
    }

    @Test
    public void harvestNeedsAWeight() throws Exception {
        Activity form = quickPanel(R.id.menu3);
        int before = requestsTo("/recovery/insert");
        form.findViewById(R.id.bt_add_submit).performClick();
        idle(500);
        // The message names record 1, the only row, as missing its weight.
        assertEquals("记录 - 1 采收重量未输入数据", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requestsTo("/recovery/insert"));
    }

    // ---- work my assigned farming tasks ----

    @Test
    public void assignedTaskIsAcceptedReportedAndShownFinished() throws Exception {
        MainActivity main = (MainActivity) signInToMain();
        // The same MainActivity is kept so the second panel entry can be opened from it at the
        // end.
        Activity list = quickPanel(main, R.id.menu4);
        assertTrue(screen(list).contains("待接收\n"));
        Activity accept = openTask(list, "灌溉");
        assertTrue(screen(accept).contains("滴灌30分钟\n"));
        tap(accept, R.id.bt_add_submit);
        idle(1000);
        assertEquals("接收成功", ShadowToast.getTextOfLatestToast());
        // The list is read again after accepting, so its row must have refreshed from 待接收 to 已接收.
        assertTrue(screen(list).contains("已接收\n"));

        // a first report with a photo: 反馈记录 lists it, and a tap on the photo opens the viewer
        FarmingFeedBackActivity feedback = (FarmingFeedBackActivity) openTask(list, "灌溉");
        addPhoto(feedback);
        tap(feedback, R.id.bt_add_submit);
        idle(2000);
        // The task is opened again after the first report, so its feedback screen can list that
        // report.
        feedback = (FarmingFeedBackActivity) openTask(list, "灌溉");
        tap(feedback, R.id.tv_title_bar_right);
        // openStarted returns the screen started by the title-bar button, and its first photo row
        // is tapped.
        tap(row(openStarted(3000).findViewById(R.id.photoFrame), 0, R.id.img));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.cyletor.agr.view.ImgViewpagerDialog);
        ((SeekBar) feedback.findViewById(R.id.seek_bar)).setProgress(100);
        ((EditText) feedback.findViewById(R.id.tv_note_feedback)).setText("滴灌完成，土壤湿润");
        recordVoice(feedback, R.id.add_user_voice_feedback);
        tap(feedback, R.id.bt_add_submit);
        idle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Record 1 of farmings is the irrigation task worked in this test.
        Map<String, Object> task = server.state().get("farmings", 1);
        assertEquals("待验收", task.get("stateName"));
        String report = task.get("feedbacks").toString();
        // All three parts must be in the saved feedbacks; report is printed if any of them is
        // missing.
        assertTrue(report, report.contains("progressRate=100") && report.contains("滴灌完成，土壤湿润") && report.contains("upload"));

        assertTrue(screen(list).contains("已完成\n"));
        Activity finished = openTask(list, "灌溉");
        assertTrue(finished instanceof FarmingTaskFinishActivity);
        // The first operator is read as the signed-in user's entry, whose accept and complete
        // times the finished screen must show one after the other.
        Map<String, Object> me = (Map<String, Object>) ((List<?>) task.get("operators")).get(0);
        assertTrue(screen(finished).contains("灌溉\n"));
        assertTrue(screen(finished).contains(me.get("acceptTime") + "\n" + me.get("completeTime") + "\n"));

        // 张三 is responsible for it too: in his 考核汇报 list (the panel's menu5) it waits for his check
        Activity follow = quickPanel(main, R.id.menu5);
        // A feedback screen here shows the task still waits for the responsible user's check after
        // the report.
        assertTrue(openTask(follow, "灌溉") instanceof FarmingFeedBackActivity);
    }

    // ---- assess the tasks I issued ----

    @Test
    public void assessmentAsksForTheDosageOfAnAddedInput() throws Exception {
        // This runs before assessmentOfIssuedTasksShowsPerformance in name order, so the
        // fertilising task is still open for assessment.
        Activity list = quickPanel(R.id.menu5);
        Activity check = openTask(list, "施肥");
        tap(check, R.id.tv_select_Inputs);
        // An input is added but no dosage is typed, so the dosage rule refuses the submit.
        pick(2);
        int before = requestsTo("/farming/task/responsible/feedback");
        tap(check, R.id.bt_add_submit);
        idle(500);
        assertEquals("请输入代森锰锌投入量", ShadowToast.getTextOfLatestToast());
        // No feedback request is sent for the refused form.
        assertEquals(before, requestsTo("/farming/task/responsible/feedback"));
    }

    @Test
    public void assessmentOfIssuedTasksShowsPerformance() throws Exception {
        Activity list = quickPanel(R.id.menu5);
        Activity check = openTask(list, "施肥");
        assertTrue(screen(check).contains("膨果追肥\n"));
        assertTrue(screen(check).contains("高钾水溶肥/肥料\n"));
        ((SeekBar) check.findViewById(R.id.seek_bar)).setProgress(100);
        ((EditText) check.findViewById(R.id.tv_note_feedback)).setText("追肥到位，验收通过");
        tap(check, R.id.bt_add_submit);
        idle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Record 2 is the fertilising task just assessed; its state is read straight from the
        // server.
        Map<String, Object> task = server.state().get("farmings", 2);
        assertEquals("已完成", task.get("stateName"));
        assertTrue(task.get("feedbacks").toString().contains("追肥到位，验收通过"));

        // Two swipes to the right go back two weeks, to the day of the assessed planting task.
        View swipe = list.findViewById(R.id.swipeRefreshLayout);
        for (int i = 0; i < 2; i++) {
            // Each gesture moves 200 px right along the list's vertical middle, with 50 ms between
            // the down, move and up events.
            long t = SystemClock.uptimeMillis();
            float y = swipe.getHeight() / 2f;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 250, y, 0));
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 250, y, 0));
            // The idle lets each week's list load before the next swipe.
            idle(1500);
        }
        Activity finished = openTask(list, "定植");
        assertNotNull(finished);
        assertTrue(screen(finished).contains("定植4000株\n"));
        // The assessed task shows 90 followed by the rating 优秀.
        assertTrue(screen(finished).contains("90\n优秀\n"));
    }

    @Test
    public void recordFarmingCopyTakesADosageTypedFromItsPoint() throws Exception {
        signInToMain();
        CopyAddFarmingActivity form = open(CopyAddFarmingActivity.class, null);
        // settle lets the copy form finish its loading requests before the input picker opens.
        settle();
        tap(form, R.id.tv_select_Inputs);
        pick("番茄种子");
        View list = form.findViewById(R.id.property_rv);
        EditText dosage = (EditText) row(list, 0, R.id.dosage);
        dosage.setText(".");
        dosage.setText(".5");

        // 0.5 of a seed pack at 80
        assertEquals("40.0", ((TextView) row(list, 0, R.id.price)).getText().toString());
    }

    @Test
    public void recordFarmingCopyShowsThePriceOfARowThatMovesUp() throws Exception {
        signInToMain();
        CopyAddFarmingActivity form = open(CopyAddFarmingActivity.class, null);
        settle();
        tap(form, R.id.tv_select_Inputs);
        pick("高钾水溶肥");
        tap(form, R.id.tv_select_Inputs);
        pick("番茄种子");
        View list = form.findViewById(R.id.property_rv);
        ((EditText) row(list, 1, R.id.dosage)).setText("0.5");
        // The wait passes the click guard before the remove button on row 0 is clicked.
        idle(600);
        // Removing the fertiliser row moves the seeds from row 1 to row 0; the checks then require
        // the moved row to show its own dosage and price.
        row(list, 0, R.id.property_remove).performClick();
        findText(dialogView(), "确定").performClick();
        idle(300);

        // the seeds now in the first row: 0.5 of a pack at 80
        assertEquals("0.5", ((TextView) row(list, 0, R.id.dosage)).getText().toString());
        assertEquals("40.0", ((TextView) row(list, 0, R.id.price)).getText().toString());
    }

    // ---- ask online (a farming record with a note) ----

    @Test
    public void askOnlineSendsTheNoteItChecked() throws Exception {
        signIn();
        AskOnlineActivity ask = open(AskOnlineActivity.class, null);
        ((EditText) ask.findViewById(R.id.tv_ask)).setText("黄瓜叶片发黄");
        ((EditText) ask.findViewById(R.id.tv_note)).setText("3号大棚，近三天阴雨");
        tap(ask, R.id.bt_add_submit);
        idle(1000);
        // The loop keeps the last request whose path holds addFarming, so a later send of the form
        // wins over an earlier one.
        Req sent = null;
        for (Req r : server.requests()) {
            sent = r.path.contains("/api/farmerApi2/addFarming") ? r : sent;
        }
        assertNotNull(sent);
        // str reads the sent remarks field, which must equal the note that was typed, not the
        // question.
        assertEquals("3号大棚，近三天阴雨", sent.str("remarks"));
    }
}
