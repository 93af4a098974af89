/*
 * Drives the app's Mine tab and the screens reached from it end to end under Robolectric, against
 * a server whose records and request log each test reads and changes through the inherited server
 * field. Each test signs in, works the UI with performClick or tap, lets the main looper run with
 * idle, and then checks the screen, the next started Intent, the latest toast or the server's
 * records. Tests run in name order, so test10 runs after test09 and test13 after test12. Changes
 * left in shared server records, such as plot 2's name and users, carry into later tests. The
 * helpers at the end find views, rows and lists, and capture gallery images and their QR codes.
 */
package com.cyletor.agr.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.base.SPConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.ui.activity.AboutUsActivity;
import com.cyletor.agr.ui.activity.InputTipsActivity;
import com.cyletor.agr.ui.activity.LoginSelectActivity;
import com.cyletor.agr.ui.activity.MapLocationActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.fragment.child.TraceabilityControlFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityPlantingV2FarmFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.SPUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import standin.Req;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (MainActivity's last page) and the screens it opens, from sign-in on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MineJobsTest extends StandInTest {

    /**
     * Checks the header counts built from server data. The plot count includes every plot of
     * company 1. The device count includes only devices whose plotId is above zero, so devices not
     * bound to a plot are left out of the figure.
     */
    @Test
    public void test01_mineTabShowsProfileCountsMessagesAndAdminMenu() throws Exception {
        Activity main = mine();
        View mine = mineView(main);
        assertEquals("张三", ((TextView) mine.findViewById(R.id.mine_name)).getText().toString());
        assertEquals("绿野农业科技有限公司", ((TextView) mine.findViewById(R.id.mine_address)).getText().toString());
        // Each text in the layout comes back on its own line, the label first and then the count.
        assertEquals("大棚\n" + server.state().where("plots", "companyId", 1).size() + "\n",
                texts(mine.findViewById(R.id.mine_layout_greenhouse)));
        int bound = 0;
        for (Map<String, Object> d : server.state().where("devices", "companyId", 1)) {
            bound += ((Number) d.get("plotId")).intValue() > 0 ? 1 : 0;
        }
        assertEquals("设备\n" + bound + "\n", texts(mine.findViewById(R.id.mine_layout_device)));
        // the admin's menu URIs show the staff and user-check entries
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_staff_management).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_user_check).getVisibility());
        // the ticker shows the newest message; a tap opens its link
        tap(mine.findViewById(R.id.mine_official_activities));
        // Tapping the ticker leaves the app through an ACTION_VIEW intent, which is read from the
        // application's queue of started activities.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://news.agr.example/notice/1", view.getDataString());
    }

    /**
     * The address comes from a chain of screens. The add form starts the map for a result, and the
     * map starts the input-tips screen for a result. Each reply is passed back explicitly with
     * receiveResult: first from tips to map, then from map to form.
     */
    @Test
    public void test02_addAPlotAtAPlaceFoundOnTheMap() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8560);
        fix.setLongitude(118.7900);
        // The location grant and the simulated GPS fix at 36.856, 118.79 give the screens a
        // current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Activity list = myPlots(mine());
        click(list.findViewById(R.id.tv_title_bar_right));
        click(findText(dialogView(), "手动添加"));
        Activity add = openStarted(3000);
        ((EditText) add.findViewById(R.id.et_my_farmland_detail_name)).setText("示范园新棚");
        ((EditText) add.findViewById(R.id.et_my_park_detail_sort)).setText("5");
        ((EditText) add.findViewById(R.id.et_my_park_detail_width)).setText("10");
        ((EditText) add.findViewById(R.id.et_my_park_detail_length)).setText("100");
        // Opening the type picker and confirming keeps its default choice; the manager field is
        // tapped next.
        click(add.findViewById(R.id.et_my_farmland_detail_type));
        click(findText(dialogView(), "确定"));
        click(add.findViewById(R.id.tv_my_farmland_detail_type));
        // the address: the map picker, its search box's input tips, the tip picked
        click(add.findViewById(R.id.et_my_farmland_detail_address));
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs
        // later to match the reply to this request.
        Intent toMap = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity map = open(MapLocationActivity.class, toMap);
        click(map.findViewById(R.id.btn_search));
        Intent toTips = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity tips = open(InputTipsActivity.class, toTips);
        ((SearchView) tips.findViewById(R.id.keyWord)).setQuery("示范园", false);
        // The 600 ms idle lets the query's tips arrive before the list is read.
        idle(600);
        RecyclerView tipList = tips.findViewById(R.id.input_tip_list);
        assertEquals("菜园路200号\n寿光蔬菜高科技示范园", texts(tipList).trim());
        tapRow(tipList, 0);
        idle(300);
        shadowOf(map).receiveResult(toTips, shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        idle(600);
        // The title bar's right action confirms the picked place and sets the map's result.
        click(map.findViewById(R.id.tv_title_bar_right));
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("山东省潍坊市寿光市", ((TextView) add.findViewById(R.id.et_my_farmland_detail_address)).getText().toString());
        assertEquals("菜园路200号", ((TextView) add.findViewById(R.id.et_my_park_detail_address)).getText().toString());
        idle(600);
        click(add.findViewById(R.id.bt_my_detail_submit));
        idle(1500);
        Map<String, Object> plot = server.state().first("plots", "name", "示范园新棚");
        // If the plot was not saved, the failure message shows the latest toast, which tells why
        // the form was refused.
        assertNotNull(ShadowToast.getTextOfLatestToast(), plot);
        // The finally block removes the new plot even when an assertion fails, so later tests see
        // only the seeded plots.
        try {
            assertEquals("寿光市", plot.get("area"));
            // The stored latitude is the string "36.87". The simulated fix, 36.856, would give
            // 36.86 at two places, so this value comes from the picked place.
            assertEquals("36.87", plot.get("latitude"));
            idle(1000);
            // 10 m × 100 m in the default unit, 亩
            View row = row(list, "示范园新棚");
            // 10 × 100 = 1000 square metres, and at about 666.67 m² per mu that gives 1.5.
            assertTrue(texts(row), texts(row).contains("面积：\n1.5\n亩\n"));
        } finally {
            server.state().remove("plots", plot.get("id"));
        }
    }

    /**
     * Renames plot 2 and changes its size, type and manager. The new name stays in server state
     * for later tests, which is why they look the plot up through plotName(2).
     */
    @Test
    public void test03_editAPlotsNameTypeAndArea() throws Exception {
        Activity list = myPlots(mine());
        click(row(list, plotName(2)).findViewById(R.id.tv_my_farmland_edit));
        Activity edit = openStarted(3000);
        EditText name = edit.findViewById(R.id.et_my_farmland_detail_name);
        assertEquals(plotName(2), name.getText().toString());
        name.setText("二号大田东区");
        EditText width = edit.findViewById(R.id.et_my_park_detail_width);
        width.setText("13.325");
        // The width field keeps only two decimals, so 13.325 becomes 13.32.
        assertEquals("13.32", width.getText().toString());
        ((EditText) edit.findViewById(R.id.et_my_park_detail_length)).setText("100");
        // The area follows width and length: 13.32 × 100 = 1332 m². At about 666.67 m² per mu that
        // is 1.998, shown as 2.0.
        assertEquals("2.0", ((TextView) edit.findViewById(R.id.et_my_park_detail_area)).getText().toString());
        // plot type from the server's list
        click(edit.findViewById(R.id.et_my_farmland_detail_type));
        ((NumberPicker) find(dialogView(), NumberPicker.class)).setValue(2);
        click(findText(dialogView(), "确定"));
        // 绿野 is a retail company: the manager is the signed-in user
        assertEquals("张三", ((TextView) edit.findViewById(R.id.tv_my_farmland_detail_type)).getText().toString());
        idle(600);
        click(edit.findViewById(R.id.bt_my_detail_submit));
        idle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Plot 2 on the server now holds the new name, the 2.0 area, the chosen type, and a users
        // list with exactly one entry: the signed-in user.
        Map<String, Object> plot = server.state().get("plots", 2);
        assertEquals("二号大田东区", plot.get("name"));
        assertEquals(2.0, ((Number) plot.get("totalAreaVal")).doubleValue(), 0.001);
        assertEquals("连栋温室", plot.get("plotTypeName"));
        assertEquals("张三", ((Map<?, ?>) ((List<?>) plot.get("users")).get(0)).get("username"));
        assertEquals(1, ((List<?>) plot.get("users")).size());
        // A successful save closes the edit screen, and the plot list behind it reloads.
        assertTrue(edit.isFinishing());
        // the list reloads with the new name
        idle(1000);
        assertNotNull(row(list, "二号大田东区"));
    }

    /**
     * An empty add form must stop at the name check. The toast asks for a name, and the server's
     * request count is unchanged, so nothing was sent.
     */
    @Test
    public void test04_newPlotWithoutANameIsNotSent() throws Exception {
        Activity list = myPlots(mine());
        click(list.findViewById(R.id.tv_title_bar_right));
        click(findText(dialogView(), "手动添加"));
        Activity add = openStarted(3000);
        int before = server.requests().size();
        click(add.findViewById(R.id.bt_my_detail_submit));
        idle(300);
        assertEquals("请输入地块名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    /**
     * Adds a throwaway plot with one device, then walks its details page: the four trace tabs, the
     * day lists of the environment and control traces, paging, sharing a QR image, and deleting
     * the plot.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // rows measured as drawn: the trace list recycles them as a phone does
    public void test05_plotDetailsShowTraceTabsShareAndDelete() throws Exception {
        // plot() copies plot 2 without its id, so add gives the copy a new id. That id is read
        // back from extra for the device, the operation and the checks.
        Map<String, Object> extra = server.state().add("plots", plot("待删地块"));
        // The device is bound to the new plot and carries a reading, so today's environment
        // statistics have something to show.
        server.state().add("devices", new HashMap<String, Object>(Map.of("plotId", extra.get("id"), "firstTheDeviceId", 13, "readings", Map.of("at", "20"))));
        Activity list = myPlots(mine());
        tap(row(list, "待删地块"));
        Activity details = openStarted(3000);
        idle(1500);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待删地块"));
        assertTrue(shown, shown.contains("环境追溯") && shown.contains("控制追溯") && shown.contains("农事追溯") && shown.contains("种植追溯"));
        // the environment trace lists the days from today back
        assertTrue(shown, shown.contains(DateUtil.getOutTradeNo(System.currentTimeMillis())));
        // today opens with its sensor's statistics; collapsed, it shows none
        assertTrue(shown, shown.contains("空气温度 :"));
        tap(findText(details.getWindow().getDecorView(), "收起"));
        assertFalse(texts(details.getWindow().getDecorView()).contains("空气温度 :"));
        // 控制追溯: today, expanded with no record, says 暂无数据; yesterday, collapsed with a record, does not
        server.state().add("operations", new HashMap<String, Object>(Map.of("plotId", extra.get("id"), "deviceName", "补光灯控制器",
                "createTime", DateUtil.getOutTradeNo(System.currentTimeMillis() - 86400000L) + " 10:00:00")));
        // The operation added above is dated yesterday at 10:00, 86400000 ms (one day) before now,
        // so only yesterday's row holds a record.
        tap(findText(details.findViewById(R.id.community_container_tab_layout), "控制追溯"));
        idle(1500);
        // The control tab's view is taken from its fragment, so the texts below cover only that
        // page.
        View controlPage = ((FragmentActivity) details).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TraceabilityControlFarmFragment).findFirst().get().getView();
        String control = texts(controlPage);
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of matches. For example, "x暂无数据" splits into "x" and "", giving 1.
        assertEquals(control, 1, control.split("暂无数据", -1).length - 1);
        // The page opens with today first and expanded; its toggle reads 收起.
        assertTrue(control, control.startsWith("收起\n" + DateUtil.getOutTradeNo(System.currentTimeMillis()) + "\n"));
        // after expanding yesterday and an empty day further down, today's recycled row shows no records under 暂无数据
        RecyclerView days = controlPage.findViewById(R.id.rv_traceability);
        // Position 1 is yesterday and position 8 is a day with no record. Each is scrolled into
        // view before its holder is looked up, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        for (int at : new int[]{1, 8}) {
            days.scrollToPosition(at);
            idle(500);
            days.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_expand).performClick();
            idle(1000);
        }
        days.scrollToPosition(0);
        idle(500);
        // Back at the top, the single record must appear only once, so the recycled row for today
        // has not kept yesterday's records.
        assertEquals(1, texts(controlPage).split("补光灯控制器", -1).length - 1);
        // collapsing today hides it again
        findText(controlPage, "收起").performClick();
        idle(500);
        assertFalse(texts(controlPage).contains("暂无数据"));
        // 点击加载更多数据 goes on from the day before the last day shown
        days.scrollToPosition(10);
        idle(500);
        ((View) findText(controlPage, "点击加载更多数据").getParent()).performClick();
        idle(1000);
        // The last day shown was nine days back. The next page must start the day before it, so
        // that date appears once, not twice.
        assertEquals(1, texts(controlPage).split(DateUtil.getOutTradeNo(System.currentTimeMillis() - 9 * 86400000L), -1).length - 1);
        // WeChat is not installed: a QR image of the plot's trace link goes to the system chooser
        ByteArrayOutputStream image = gallery();
        // a finger on 分享 shares; 删除 sits beside it
        tap(details.findViewById(R.id.tv_title_bar_share));
        assertSharedImage();
        // The QR holds the trace link with company 1 and the new plot's id.
        assertEquals("http://farmtrace.example/home?companyid=1&plotid=" + extra.get("id"), qr(image));
        idle(600);
        // Deleting needs the dialog's confirm. Afterwards the plot is gone from the server and the
        // details screen finishes.
        tap(details.findViewById(R.id.tv_title_bar_right));
        click(findText(dialogView(), "确定"));
        idle(1500);
        assertNull(server.state().get("plots", extra.get("id")));
        assertTrue(details.isFinishing());
    }

    /**
     * Searches company users by the typed surname and authorizes one of them on plot 2 through a
     * confirm dialog. After that, the row's authorize button is hidden and plot 2's users on the
     * server include that person; the staff test later relies on this.
     */
    @Test
    public void test06_authorizeACompanyUserOnAPlot() throws Exception {
        Activity list = myPlots(mine());
        click(row(list, plotName(2)).findViewById(R.id.tv_my_farmland_authorization));
        Activity auth = openStarted(3000);
        EditText search = auth.findViewById(R.id.search);
        search.setText("李");
        // IME_ACTION_SEARCH triggers the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        View li = row(auth, "李四");
        assertEquals("授权", ((TextView) li.findViewById(R.id.visitor)).getText().toString());
        click(li.findViewById(R.id.visitor));
        click(findText(dialogView(), "确定"));
        idle(1500);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().get("plots", 2).get("users").toString().contains("李四"));
        assertEquals(View.GONE, row(auth, "李四").findViewById(R.id.visitor).getVisibility());
    }

    /**
     * Approves a pending join request from the user-check list. The member record for user 3 in
     * company 1 gets reviewStatus 1, and the row's button is hidden.
     */
    @Test
    public void test07_approveAJoinRequest() throws Exception {
        Activity main = mine();
        click(mineView(main).findViewById(R.id.mine_user_check));
        Activity check = openStarted(3000);
        // Rows are matched by one whole line of text: here the name, two spaces, then the phone
        // number.
        View wang = row(check, "王五  13800000002");
        click(wang.findViewById(R.id.visitor));
        click(findText(dialogView(), "确定"));
        idle(1500);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, ((Number) server.state().first("members", "userId", 3, "companyId", 1).get("reviewStatus")).longValue());
        assertEquals(View.GONE, row(check, "王五  13800000002").findViewById(R.id.visitor).getVisibility());
    }

    /**
     * Reads the staff page's per-plot counts. The expected count for plot 2 comes from its users
     * on the server rather than a fixed number, so it follows whatever earlier tests changed.
     */
    @Test
    public void test08_staffPerPlot() throws Exception {
        Activity main = mine();
        click(mineView(main).findViewById(R.id.mine_staff_management));
        Activity staff = openStarted(3000);
        idle(1000);
        String shown = texts(staff.getWindow().getDecorView());
        assertTrue(shown, shown.contains("地块人员：2人") && shown.contains("张三、李四"));
        // Tapping the plot's name in the list refreshes the shown count for that plot.
        tap(findText(staff.findViewById(R.id.rv_my_farmland), plotName(2)));
        idle(1500);
        List<?> users = (List<?>) server.state().get("plots", 2).get("users");
        shown = texts(staff.getWindow().getDecorView());
        assertTrue(shown, shown.contains("地块人员：" + users.size() + "人"));
    }

    /**
     * By name order this runs after test09. Logout comes last because it clears the token; later
     * tests sign in again through mine().
     */
    @Test
    public void test10_settingsVersionRecommendAboutAndLogout() throws Exception {
        Activity settings = settings(mine());
        // the guarded items are tapped at least 500 ms apart, as a user does
        assertNotNull(findText(settings.findViewById(R.id.layout_info_setting), "检查更新"));
        click(settings.findViewById(R.id.layout_info_setting));
        idle(1000);
        // The version check finds nothing newer and reports it in a toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.tv_btn_status));
        idle(1000);
        // One tap on the recommend switch turns enableRecommend off for user 1 on the server.
        assertEquals(Boolean.FALSE, server.state().get("users", 1).get("enableRecommend"));
        click(settings.findViewById(R.id.about));
        // The About and logout taps are checked through the started-activity queue; neither screen
        // is opened.
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(600);
        click(settings.findViewById(R.id.logout));
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After logout, the app's preferences hold no token.
        assertNull(SPUtils.get(settings, SPConstant.SP_TOKEN, null));
    }

    /**
     * Opens About for real and reads its version label and introduction text.
     */
    @Test
    public void test09_aboutShowsTheVersionAndTheIntroduction() throws Exception {
        Activity settings = settings(mine());
        idle(600);
        click(settings.findViewById(R.id.about));
        Activity about = openStarted(3000);
        assertEquals("V 1.5.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(texts(about.findViewById(R.id.txt)).contains("智慧农业服务平台为农场与温室提供"));
    }

    /**
     * Sends feedback with a category, a note, a phone number, a recorded voice note and a gallery
     * photo, then checks the saved advice and the two uploads.
     */
    @Test
    public void test13_sendFeedbackWithVoiceAndPhoto() throws Exception {
        // These grants let recording and the gallery pick go ahead without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity feedback = feedback(mine());
        // This category is saved as advanceType 2.
        click(feedback.findViewById(R.id.rb_feedback_optimization));
        ((EditText) feedback.findViewById(R.id.tv_feedback_note)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.ed_feedback_phone_number)).setText("13800000000");
        // a two-second voice note; the microphone is the test's: it puts the sound in the file
        click(feedback.findViewById(R.id.tv_feedback_voice));
        click(dialogView().findViewById(R.id.record_audio_btn));
        idle(2000);
        click(dialogView().findViewById(R.id.record_audio_btn));
        assertEquals("2s", ((TextView) feedback.findViewById(R.id.feedback_voice_time)).getText().toString());
        // The recorder's output path is read from the sp_name_audio preferences under the key
        // audio_path.
        String voice = feedback.getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).getString("audio_path", "");
        write(new File(voice));
        // a photo from the gallery
        File photo = new File(feedback.getCacheDir(), "field.jpg");
        // write gives the photo four bytes, so the file exists when its Uri is handed back.
        write(photo);
        click(findPhotoTile(feedback));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery's reply is RESULT_OK with the file Uri as the result Intent's data.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(300);
        click(feedback.findViewById(R.id.bt_feedback_submit));
        idle(1500);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // No earlier test saves advice, so index 0 is this one. The uploads are in the order they
        // were sent: upload 0's url is the recording and upload 1's is the image.
        Map<String, Object> advice = server.state().all("advices").get(0);
        assertEquals("希望增加夜间模式", advice.get("message"));
        assertEquals(2L, ((Number) advice.get("advanceType")).longValue());
        List<Map<String, Object>> uploads = server.state().all("uploads");
        assertEquals(uploads.get(0).get("url"), advice.get("filmRecording"));
        assertEquals(uploads.get(1).get("url"), advice.get("imagesUrl"));
    }

    /**
     * The feedback page suggests five manuals, and its link lists them all. Picking one opens a
     * local file through ACTION_VIEW, and that file's text is read.
     */
    @Test
    public void test12_readAHelpManual() throws Exception {
        Activity feedback = feedback(mine());
        idle(1000);
        // five of the manuals are suggested on the feedback page; the link lists them all
        assertEquals(5, ((RecyclerView) feedback.findViewById(R.id.re_feedback_guess_want_ask)).getAdapter().getItemCount());
        click(feedback.findViewById(R.id.tv_feedback_guess_want_ask));
        Activity manuals = openStarted(3000);
        tap(row(manuals, "添加地块"));
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The Intent's data is a file path. The file is named 6.doc, and its bytes, read as UTF-8,
        // contain the manual's text.
        File manual = new File(open.getData().getPath());
        assertEquals("6.doc", manual.getName());
        assertTrue(new String(Files.readAllBytes(manual.toPath()), StandardCharsets.UTF_8).contains("新增大棚"));
    }

    /**
     * A five-digit phone number fails the format check, so only a toast shows and no request is
     * made.
     */
    @Test
    public void test11_feedbackWithAWrongPhoneIsNotSent() throws Exception {
        Activity feedback = feedback(mine());
        ((EditText) feedback.findViewById(R.id.tv_feedback_note)).setText("无法登录");
        ((EditText) feedback.findViewById(R.id.ed_feedback_phone_number)).setText("12345");
        int before = server.requests().size();
        click(feedback.findViewById(R.id.bt_feedback_submit));
        idle(500);
        assertEquals("手机号码格式不正确~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    /**
     * Opens the invite page and shares its QR image through the button, then decodes the saved
     * image.
     */
    @Test
    public void test15_shareTheAppQr() throws Exception {
        Activity main = mine();
        click(mineView(main).findViewById(R.id.mine_invite_prize));
        Activity share = openStarted(3000);
        idle(1500);
        ByteArrayOutputStream image = gallery();
        click(share.findViewById(R.id.see_button));
        idle(300);
        assertSharedImage();
        // the QR carries the app's share link from the version file
        assertEquals("http://share.agr.example/app", qr(image));
    }

    /**
     * By name order this runs before test15. A tap on the QR image itself shares the same gallery
     * image.
     */
    @Test
    public void test14_aTapOnTheQrSharesIt() throws Exception {
        click(mineView(mine()).findViewById(R.id.mine_invite_prize));
        Activity share = openStarted(3000);
        idle(1500);
        // gallery() is called only to register the output stream; the image is not decoded here.
        gallery();
        tap(share.findViewById(R.id.img_app_upload));
        assertSharedImage();
    }

    /**
     * The call goes out through ACTION_CALL to the first number from ChannelUtil.serviceCall(),
     * after the call permission is granted.
     */
    @Test
    public void test16_contactCustomerServiceAndRenewTraffic() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = mine();
        View mine = mineView(main);
        click(mine.findViewById(R.id.mine_notescontact));
        click(findText(dialogView(), "呼叫"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ChannelUtil.serviceCall()[0], call.getDataString());
        // WeChat is not installed here: customer-service chat and the traffic mini-program say so
        ShadowToast.reset();
        click(mine.findViewById(R.id.mine_wechat));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(mine.findViewById(R.id.mine_traffic));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens plot 1's details directly with the id extra and recreates the activity. It then checks
     * that the rebuilt environment trace asks for plot 1's statistics again.
     */
    @Test
    public void test17_plotTraceKeepsItsPlotWhenTheScreenIsRebuilt() throws Exception {
        signInToMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFarmlandPlotDetailsActivity.class).putExtra("id", 1);
        ActivityController<MyFarmlandPlotDetailsActivity> details = Robolectric.buildActivity(MyFarmlandPlotDetailsActivity.class, intent).setup();
        idle(1500);
        // Only requests logged after this mark are searched.
        int before = server.requests().size();
        // rotation: the four trace tabs are made again by the system
        details.recreate();
        idle(1500);
        List<Req> after = server.requests().subList(before, server.requests().size());
        // The id 1 followed by a slash after the statistics action shows that the rebuilt tab
        // still knows its plot.
        assertTrue(after.stream().anyMatch(r -> r.path.contains(ApiConstant.ACTION_POST_EQUIPMENTRECORDSTATISTICS + "1/")));
    }

    /**
     * Checks that the farming trace footer loads the next page once, however fast it is tapped.
     */
    @Test
    public void test18_farmingTraceFooterAsksTheNextPageOnce() throws Exception {
        signInToMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFarmlandPlotDetailsActivity.class).putExtra("id", 1);
        MyFarmlandPlotDetailsActivity details = open(MyFarmlandPlotDetailsActivity.class, intent);
        View page = details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TraceabilityPlantingV2FarmFragment).findFirst().get().getView();
        // before is the number of timeline requests made so far.
        int before = requestsTo(ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE);
        // a tap before the tab has loaded does nothing
        page.findViewById(R.id.footer).performClick();
        tap(findText(details.findViewById(R.id.community_container_tab_layout), "农事追溯"));
        idle(1500);
        RecyclerView days = page.findViewById(R.id.rv_traceability);
        days.scrollToPosition(10);
        idle(500);
        // two taps before the reply: the next ten days are asked for and shown once
        page.findViewById(R.id.footer).performClick();
        page.findViewById(R.id.footer).performClick();
        idle(1500);
        // Two requests in all: one for the first ten days when the tab opens, and one for the
        // footer. The second footer tap is ignored while the reply is pending.
        assertEquals(before + 2, requestsTo(ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE));
        // Twenty day rows plus the footer: two pages of ten, none repeated.
        assertEquals(20, days.getAdapter().getItemCount() - 1);
    }

    // ---- helpers ----

    /** Signs in, picks the first company and taps the Mine tab of MainActivity. */
    private Activity mine() throws Exception {
        Activity picker = signIn();
        // The picker's first row is the first company; choosing it starts the main screen.
        click(((ViewGroup) picker.findViewById(R.id.recycler)).getChildAt(0));
        Activity main = openStarted(5000);
        // idle gives the Mine tab time to load its data before any test reads it.
        click(main.findViewById(R.id.navigation_me));
        idle(1500);
        return main;
    }

    /**
     * Searches the activity's fragments for the Mine tab's view, and fails the test with an
     * AssertionError when there is none.
     */
    private static View mineView(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Each navigation helper taps one entry and returns the activity it started.
     */
    private Activity myPlots(Activity main) throws Exception {
        click(mineView(main).findViewById(R.id.mine_layout_greenhouse));
        return openStarted(3000);
    }

    private Activity settings(Activity main) throws Exception {
        click(mineView(main).findViewById(R.id.mine_setting));
        return openStarted(3000);
    }

    private Activity feedback(Activity main) throws Exception {
        Activity settings = settings(main);
        // The 600 ms wait keeps the two taps more than 500 ms apart.
        idle(600);
        click(settings.findViewById(R.id.feedback));
        return openStarted(3000);
    }

    /** The photo grid's add tile. */
    private static View findPhotoTile(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_photo);
        // The add tile is the grid's last child, placed after any photos already picked.
        return grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img);
    }

    private static void write(File file) throws IOException {
        // Parent folders are made first, so the write succeeds for a path such as the recorder's.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
    }

    /** The phone's gallery: the next image the app inserts there is written to the returned stream. */
    private static ByteArrayOutputStream gallery() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // With the insert id set to 0, the next insert gets id 1. This matches the /1 URI
        // registered below and the one asserted in assertSharedImage.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    /** The text of the QR code in the saved image. */
    private static String qr(ByteArrayOutputStream image) {
        byte[] bytes = image.toByteArray();
        // The captured bytes are decoded into a Bitmap, which is scanned for a QR code; the
        // decoded text is returned.
        return QRCodeDecoder.syncDecodeQRCode(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** The system chooser was opened to send the gallery image. */
    private static void assertSharedImage() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. Its stream must be the
        // gallery URI primed by gallery().
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /** The plot's name now (another test may have renamed it). */
    private static String plotName(int id) {
        return (String) server.state().get("plots", id).get("name");
    }

    /** A plot of company 1 to add to the stand-in's state. */
    private static Map<String, Object> plot(String name) {
        // The copy starts from plot 2's record. Dropping the id lets the server assign a fresh
        // one, and sort 9 sets the copy's order.
        Map<String, Object> p = new HashMap<>(server.state().get("plots", 2));
        p.remove("id");
        p.put("name", name);
        p.put("sort", 9);
        return p;
    }

    /** The row of the screen's list that shows the text (blanks around it aside), scrolled into view. */
    private static View row(Activity activity, String text) {
        // Each position is scrolled to and given 100 ms to bind, because holders exist only for
        // laid-out rows. A row matches when one of its trimmed text lines equals the text exactly,
        // so "面积：\n1.5\n亩" matches "1.5" but not "1".
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Arrays.asList(texts(holder.itemView).trim().split("\\s*\n\\s*")).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static RecyclerView findList(View root) {
        // A depth-first search that returns the first shown RecyclerView with an adapter; hidden
        // lists are skipped, and null means none was found.
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Returns the next activity start recorded by the application, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap on the view, then a moment for what it starts (and for ButterKnife's click guard to reopen). */
    private static void click(View view) {
        view.performClick();
        idle(300);
    }
}
