/*
 * Robolectric journeys through the app's update, notice and account screens against the server
 * inherited from the base test class, whose shared records the tests read and edit through
 * server.state(). Each test reaches its screen through the chained helpers: joinCompany calls
 * companies, which like verifyOwnPhone calls myAccount, which calls mainOnTab, which signs in. It
 * then clicks views, calls idle so requests and timers can finish, and checks toasts, started
 * intents, preferences and the server's records. Tests that change records put them back in
 * finally blocks so later tests start from the same data, and server.requests() lets a test check
 * which paths were called or that none was.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.SystemActivity3Dialog;
import com.cyletor.agr.view.SystemMsgDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From MainActivity: app update and notices, and the Mine tab's account screens
 * (avatar, password, phone, companies, join applications).
 */
public class AccountJobsTest extends StandInTest {

    /**
     * Mobile number of the signed-in user: used to find that user's record in the server state and
     * expected on the phone-verification screen.
     */
    private static final String OWN = "13800000000";

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // The live appFiles map; its version entry is swapped for an edited copy and the original
        // object goes back in finally, so other tests see the unchanged version.
        Map<String, Object> version = server.state().obj("appFiles");
        Object old = version.get("version");
        Map<String, Object> newer = new HashMap<>((Map<String, Object>) old);
        // A versionCode of 151 is what makes the home screen offer an update here;
        // upToDateShowsTheSystemNotice keeps the original entry and gets no update dialog.
        newer.put("versionCode", "151");
        newer.put("desc", "新增农事提醒");
        version.put("version", newer);
        try {
            mainOnTab(R.id.navigation_home);
            View dialog = dialogView();
            assertNotNull("update dialog", findText(dialog, "发现新版本"));
            assertNotNull(findText(dialog, "新增农事提醒"));
            // the buttons show their words whole
            TextView update = (TextView) findText(dialog, "立即更新");
            // One line and at least the measured width of the label means the text is neither
            // wrapped nor clipped.
            assertEquals(1, update.getLineCount());
            assertTrue(update.getWidth() >= update.getPaint().measureText("立即更新"));
            // they fill the dialog's window: 立即更新 ends at its right padding
            int[] at = new int[2];
            update.getLocationInWindow(at);
            // The button's right edge must reach the dialog width less 16dp; at density 2 a 600px
            // dialog needs the button to end at 568px or further.
            assertTrue(at[0] + update.getWidth() >= dialog.getWidth() - 16 * update.getResources().getDisplayMetrics().density);
            tap(update);
            idle(2000);
            // The tap must have fetched the package from the server before the installer intent is
            // looked for.
            assertTrue(paths().contains("/appVersion/app/app.apk"));
            Intent install;
            // Walks the started-activity queue, skipping anything that is not an APK install
            // intent; the loop stops at the first match or at null when the queue runs out, and
            // null fails the next assert.
            do {
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (install != null && !"application/vnd.android.package-archive".equals(install.getType()));
            assertNotNull("downloaded apk handed to the installer", install);
        } finally {
            version.put("version", old);
        }
    }

    @Test
    public void upToDateShowsTheSystemNotice() throws Exception {
        // Same pattern as the version test: the notice and promotion entries are replaced for this
        // test and both originals are restored in finally.
        Map<String, Object> files = server.state().obj("appFiles");
        Object old = files.get("sysnotice");
        Map<String, Object> notice = new HashMap<>((Map<String, Object>) old);
        notice.put("show", true);
        notice.put("desc", "本周六凌晨系统维护");
        files.put("sysnotice", notice);
        // The promotion's endTime is 86,400,000 ms, one day, after now, so it lies in the future
        // when the home screen reads it.
        Object oldPromo = files.get("activity");
        files.put("activity", fields("show", true, "type", 2, "endTime", System.currentTimeMillis() + 86400000L,
                "title", "春耕农资优惠", "imgUrl", "http://img.agr.example/banner/1.png", "url", "http://news.agr.example/article/1"));
        try {
            mainOnTab(R.id.navigation_home);
            // Both dialogs are up together here, so each is found by its own class.
            View dialog = shown(SystemMsgDialog.class);
            assertNotNull("notice dialog", findText(dialog, "本周六凌晨系统维护"));
            assertNull(findText(dialog, "发现新版本"));
            // the promotion pop-up (type 2): a tap on its title opens its link
            tap(findText(shown(SystemActivity3Dialog.class), "春耕农资优惠"));
            // The started activity's data is the promotion's url, not its imgUrl.
            assertEquals("http://news.agr.example/article/1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            findText(dialog, "知道了").performClick();
            assertNull(dialogView());
        } finally {
            files.put("sysnotice", old);
            files.put("activity", oldPromo);
        }
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        Activity account = myAccount();
        // Granted up front so the avatar tap goes straight to the picker pop-up;
        // avatarTapAsksForTheMissingStorageInOneRequest covers the tap without these grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        account.findViewById(R.id.layout_account_head).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(pop.getContentView(), "选择相册").performClick();
        // The gallery request is captured here and answered below with receiveResult, since
        // nothing in the test environment returns a picture by itself.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The file written into the cache directory is what the gallery result points at.
        File photo = new File(account.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(2000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server record and the locally saved user_info object must hold the same new iconUrl
        // under the upload path.
        String url = (String) server.state().first("users", "mobile", OWN).get("iconUrl");
        assertTrue(url, url.startsWith("http://img.agr.example/upload/"));
        assertEquals(url, ((UserInfoBean) SPUtils.readObject(account, "user_info")).getIconUrl());
    }

    @Test
    public void avatarTapAsksForTheMissingStorageInOneRequest() throws Exception {
        Activity account = myAccount();
        account.findViewById(R.id.layout_account_head).performClick();
        // Nothing is granted in this test, so the tap must ask for both storage permissions, and
        // containsAll on the last request requires them together rather than in two separate
        // requests.
        List<String> asked = Arrays.asList(shadowOf(account).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() throws Exception {
        // The live user record: the change writes its password field, and finally restores the old
        // value for later sign-ins.
        Map<String, Object> user = server.state().first("users", "mobile", OWN);
        Object oldPassword = user.get("password");
        try {
            Activity account = myAccount();
            account.findViewById(R.id.layout_account_password).performClick();
            Activity change = openStarted(2000);
            assertTrue(change instanceof ChangeBaseAccountActivity);
            ((EditText) change.findViewById(R.id.phone)).setText(OWN);
            // Asks for a code for the own phone; 123456 below is the code these tests complete
            // with, while wrongCodeDoesNotVerifyTheOwnPhone shows 000000 refused.
            change.findViewById(R.id.get_code).performClick();
            idle(1500);
            ((EditText) change.findViewById(R.id.sms_code)).setText("123456");
            ((EditText) change.findViewById(R.id.et_change_password_new)).setText("654321");
            ((EditText) change.findViewById(R.id.et_change_password_again)).setText("654321");
            change.findViewById(R.id.tv_title_bar_right).performClick();
            idle(2000);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // The server keeps the new password in this stored form rather than as the typed
            // 654321.
            assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", user.get("password"));
        } finally {
            user.put("password", oldPassword);
        }
    }

    @Test
    public void phoneIsChangedAfterTheOwnPhoneIsVerified() throws Exception {
        // finally puts OWN back on the user and on each member row of that user, so the other
        // tests still find the user by OWN.
        Map<String, Object> user = server.state().first("users", "mobile", OWN);
        try {
            Activity verify = verifyOwnPhone("123456");
            View next = verify.findViewById(R.id.button);
            // The next button becomes visible only after a correct code; the wrong-code test
            // expects it GONE.
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            Activity change = openStarted(2000);
            assertTrue(change instanceof ChangeNewPhoneAccountActivity);
            ((EditText) change.findViewById(R.id.phone)).setText("13900000088");
            change.findViewById(R.id.get_code).performClick();
            idle(1500);
            ((EditText) change.findViewById(R.id.sms_code)).setText("123456");
            change.findViewById(R.id.tv_title_bar_right).performClick();
            idle(2000);
            assertEquals("13900000088", user.get("mobile"));
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        } finally {
            user.put("mobile", OWN);
            for (Map<String, Object> m : server.state().where("members", "userId", user.get("id"))) {
                m.put("mobile", OWN);
            }
        }
    }

    @Test
    public void wrongCodeDoesNotVerifyTheOwnPhone() throws Exception {
        Activity verify = verifyOwnPhone("000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, verify.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void applyToJoinACompanyFoundByName() throws Exception {
        Activity join = joinCompany();
        join.findViewById(R.id.ed_search).performClick();
        Activity search = openStarted(2000);
        // The search view's text box sits somewhere inside it, so findEditText digs it out.
        EditText box = findEditText(search.findViewById(R.id.search_view));
        box.setText("丰收");
        // The search runs from the keyboard's search action, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        RecyclerView list = search.findViewById(R.id.search_list);
        // Only one company matches the name part, so the whole list text is just its name.
        assertEquals("丰收果蔬种植合作社", texts(list).trim());
        // Tapping the row finishes the search screen with a result, which is passed back to the
        // join screen by hand with receiveResult.
        tap(list, list.getChildAt(0));
        assertTrue(search.isFinishing());
        shadowOf(join).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("丰收果蔬种植合作社", ((TextView) join.findViewById(R.id.ed_search)).getText().toString());

        ((EditText) join.findViewById(R.id.user_name)).setText("张三");
        ((EditText) join.findViewById(R.id.company_part)).setText("生产部");
        ((EditText) join.findViewById(R.id.company_post)).setText("技术员");
        idle(600);
        join.findViewById(R.id.submit_bt).performClick();
        idle(2000);
        // The application is a new member row for user 1 and company 2 with reviewStatus 0,
        // matching the waiting-for-review toast; finally removes it.
        Map<String, Object> applied = server.state().first("members", "userId", 1L, "companyId", 2L);
        try {
            assertNotNull(applied);
            assertEquals(0L, ((Number) applied.get("reviewStatus")).longValue());
            assertEquals("生产部", applied.get("dept"));
            assertEquals("申请成功，等待企业管理员审核", ShadowToast.getTextOfLatestToast());
            assertTrue(join.isFinishing());
        } finally {
            server.state().all("members").remove(applied);
        }
    }

    @Test
    public void applyWithoutACompanyIsRefused() throws Exception {
        Activity join = joinCompany();
        // The request count before and after the tap must match: an empty company field is refused
        // on the phone with no request sent.
        int before = server.requests().size();
        idle(600);
        join.findViewById(R.id.submit_bt).performClick();
        idle(500);
        assertEquals("请先选择企业", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void createACompanyAtAnAddressPickedOnTheMap() throws Exception {
        // A GPS fix at 36.8560, 118.7900 is simulated before the picker opens, so it has a
        // position to list places around.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8560);
        fix.setLongitude(118.7900);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Activity manage = companies();
        // The title-bar button turns btn_company into the create button; joinCompany clicks the
        // same button without it and gets JoinCompanyActivity.
        manage.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        TextView button = manage.findViewById(R.id.btn_company);
        assertEquals("创建企业", button.getText().toString());
        button.performClick();
        Activity add = openStarted(2000);
        assertTrue(String.valueOf(add), add instanceof AddCompanyActivity);
        ((EditText) add.findViewById(R.id.ed_search)).setText("青山蔬菜合作社");
        add.findViewById(R.id.company_address).performClick();
        // The address field starts the map picker for a result; the picker is opened by hand from
        // that intent and its result is fed back with receiveResult below.
        Intent map = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // the picker opens at the phone's fix and lists the places around it, nearest first; the
        // user picks the second and confirms
        MapLocationActivity picker = open(MapLocationActivity.class, map);
        RecyclerView places = picker.findViewById(R.id.recycler_address);
        // The second row is scrolled into view first so that it is laid out and can be tapped.
        places.scrollToPosition(1);
        idle(300);
        tapRow(places, 1);
        idle(300);
        picker.findViewById(R.id.tv_title_bar_right).performClick();
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The field shows the region of the picked place, while the server below receives the
        // street address and the place's latitude as text.
        assertEquals("山东省潍坊市寿光市", ((TextView) add.findViewById(R.id.company_address)).getText().toString());
        ((EditText) add.findViewById(R.id.company_manager_mail)).setText("qs@agr.example");
        ((EditText) add.findViewById(R.id.company_manager_phone)).setText("13800000000");
        ((EditText) add.findViewById(R.id.company_manager)).setText("张三");
        idle(600);
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting first asks for confirmation in a dialog.
        findText(dialogView(), "提交").performClick();
        idle(2000);
        Map<String, Object> company = server.state().first("companies", "companyName", "青山蔬菜合作社");
        assertNotNull(company);
        try {
            assertEquals("兴农路88号", company.get("address"));
            assertEquals("36.859", company.get("lat"));
            assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
            assertTrue(add.isFinishing());
        } finally {
            // Removes the new company and the member and audit rows keyed by its id, so the state
            // matches the start of the test.
            server.state().all("companies").remove(company);
            server.state().all("members").removeAll(server.state().where("members", "companyId", company.get("id")));
            server.state().all("companyAudits").removeAll(server.state().where("companyAudits", "companyId", company.get("id")));
        }
    }

    @Test
    public void withoutALocationFixTheMapPickerSaysSoAndPicksNothing() throws Exception {
        // Location permission is granted but no fix is simulated, unlike
        // createACompanyAtAnAddressPickedOnTheMap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity manage = companies();
        manage.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        manage.findViewById(R.id.btn_company).performClick();
        Activity add = openStarted(2000);
        add.findViewById(R.id.company_address).performClick();
        MapLocationActivity picker = open(MapLocationActivity.class, shadowOf(add).getNextStartedActivityForResult().intent);
        // the phone's location is on, but no fix comes
        idle(15000);
        // After the long wait the picker has given up and reported the failure.
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.recycler_address)).getAdapter().getItemCount());
        picker.findViewById(R.id.tv_title_bar_right).performClick();
        assertTrue(picker.isFinishing());
        // Confirming with nothing picked closes the picker without a result intent.
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void quitAnotherCompany() throws Exception {
        // Adds an approved membership of user 1 in company 2, so the list shows two companies;
        // finally removes it whether or not the quit went through.
        Map<String, Object> member = server.state().add("members", new HashMap<String, Object>(
                fields("userId", 1L, "companyId", 2L, "reviewStatus", 1, "admin", false, "hasCancel", false)));
        try {
            Activity manage = companies();
            RecyclerView list = manage.findViewById(R.id.mRecyclerView);
            assertTrue(texts(list).contains("丰收果蔬种植合作社"));
            // The title-bar button switches the list into the mode that shows the quit control on
            // each row.
            manage.findViewById(R.id.tv_title_bar_right).performClick();
            idle(300);
            row(list, "丰收果蔬种植合作社").findViewById(R.id.quit).performClick();
            findText(dialogView(), "确定").performClick();
            idle(2000);
            // Quitting deletes the member row on the server and drops the row from the list, while
            // the other company stays.
            assertNull(server.state().first("members", "userId", 1L, "companyId", 2L));
            assertNull(row(list, "丰收果蔬种植合作社"));
            assertNotNull(row(list, "绿野农业科技有限公司"));
        } finally {
            server.state().all("members").remove(member);
        }
    }

    @Test
    public void switchToAnotherCompany() throws Exception {
        Map<String, Object> member = server.state().add("members", new HashMap<String, Object>(
                fields("userId", 1L, "companyId", 2L, "reviewStatus", 1, "admin", false, "hasCancel", false)));
        try {
            Activity manage = companies();
            RecyclerView list = manage.findViewById(R.id.mRecyclerView);
            tap(list, row(list, "丰收果蔬种植合作社"));
            // The tapped company's id is saved under company_id; the default -404 makes a missing
            // key fail the assert rather than match.
            assertEquals(2, SPUtils.get(manage, "company_id", -404));
            assertTrue(manage.isFinishing());
        } finally {
            server.state().all("members").remove(member);
        }
    }

    @Test
    public void cancelAPendingJoinApplication() throws Exception {
        // The pending application of user 1 to company 3 comes from the server's starting records;
        // finally adds the same map back only if it is gone, so it is never listed twice.
        Map<String, Object> pending = server.state().first("members", "userId", 1L, "companyId", 3L);
        try {
            Activity manage = companies();
            manage.findViewById(R.id.tv_company_function_introduction).performClick();
            Activity check = openStarted(2000);
            assertTrue(check instanceof CompanyCheckActivity);
            RecyclerView list = check.findViewById(R.id.recycler);
            View row = row(list, "青禾生态农场");
            assertNotNull(findText(row, "审核中"));
            // The title-bar button reveals the cancel control on each row.
            check.findViewById(R.id.tv_title_bar_right).performClick();
            idle(300);
            findText(row(list, "青禾生态农场"), "取消申请").performClick();
            findText(dialogView(), "确定").performClick();
            idle(2000);
            assertNull(server.state().first("members", "userId", 1L, "companyId", 3L));
            assertNull(row(list, "青禾生态农场"));
        } finally {
            if (!server.state().all("members").contains(pending)) {
                server.state().all("members").add(pending);
            }
        }
    }

    /** Signs in, picks the first company and opens that tab of MainActivity. */
    private static Activity mainOnTab(int tab) throws Exception {
        // Every navigation helper below reaches its screen through this one, so each begins by
        // signing in.
        Activity main = signInToMain();
        // The pauses after signing in and after the tab click give the screen's requests time to
        // finish before the caller looks at it.
        idle(1500);
        main.findViewById(tab).performClick();
        idle(1500);
        return main;
    }

    /** Mine tab > avatar > my account. */
    private static Activity myAccount() throws Exception {
        Activity main = mainOnTab(R.id.navigation_me);
        main.findViewById(R.id.mine_head_img).performClick();
        Activity account = openStarted(2000);
        // Each helper asserts the screen type it expects, so a wrong click fails at the step that
        // went wrong.
        assertTrue(account instanceof MyAccountActivity);
        return account;
    }

    /** My account > company > company management. */
    private static Activity companies() throws Exception {
        myAccount().findViewById(R.id.layout_account_company).performClick();
        Activity manage = openStarted(2000);
        assertTrue(manage instanceof CompanyManageActivity);
        return manage;
    }

    /** Company management > join a company. */
    private static Activity joinCompany() throws Exception {
        companies().findViewById(R.id.btn_company).performClick();
        Activity join = openStarted(2000);
        assertTrue(join instanceof JoinCompanyActivity);
        return join;
    }

    /** My account > phone: asks a code for the own phone and checks it with the given one. */
    private static Activity verifyOwnPhone(String code) throws Exception {
        myAccount().findViewById(R.id.layout_account_phone).performClick();
        Activity verify = openStarted(2000);
        assertTrue(verify instanceof ChangeUserAccountActivity);
        // The phone field already shows the signed-in user's number before any code is asked for.
        assertEquals(OWN, ((TextView) verify.findViewById(R.id.phone)).getText().toString());
        verify.findViewById(R.id.get_code).performClick();
        idle(1500);
        ((EditText) verify.findViewById(R.id.sms_code)).setText(code);
        verify.findViewById(R.id.tv_title_bar_right).performClick();
        idle(1500);
        return verify;
    }

    /** The window of the showing dialog of this type, or null. */
    private static View shown(Class<? extends Dialog> type) {
        // The shown-dialogs list may still hold dialogs that were dismissed, so isShowing keeps
        // only those still up; the first match in list order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Paths of every request the server recorded, in recording order, used to check that the
     * package download was requested.
     */
    private static List<String> paths() {
        List<String> out = new ArrayList<>();
        for (Req r : server.requests()) {
            out.add(r.path);
        }
        return out;
    }

    /** The row of a list showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently laid out as children of the RecyclerView are searched, so a row
        // scrolled out of view is reported as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree, the root included, returning the first EditText in
     * child order, or null if there is none.
     */
    private static EditText findEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the arguments as alternating keys and values; a later duplicate key overwrites an
     * earlier one, a non-String key throws ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> fields(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
