/*
 * Drives the login screens through Robolectric against the test server. Each test opens a screen,
 * types into its fields, clicks, and idles the looper so requests and toasts can finish. It then
 * checks the started activity, the latest toast, the values SPUtils saved, or the server's
 * requests and stored records. Where input is refused, an unchanged request count shows the
 * refusal happened on the phone. signIn, signInToMain, open, openStarted and idle are inherited
 * from StandInTest; smsPage is the one local helper and reaches the SMS tab's fragment view.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.ui.fragment.child.LoginSMSFragment;
import com.cyletor.agr.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import standin.State;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the login screen: password and SMS sign-in, the company picker, registration and
 * password reset, joining a company, and the agreement pages.
 */
public class LoginJobsTest extends StandInTest {

    @Test
    public void passwordLoginSavesTheTokenAndOffersTheCompanies() throws Exception {
        Activity next = signIn();
        assertTrue(next instanceof SelectCompanyActivity);
        assertNotNull(findText(next.getWindow().getDecorView(), "绿野农业科技有限公司"));
        // Only the prefix is fixed by this check, so any token body after "bearer " passes.
        assertTrue(((String) SPUtils.get(next, "user_access_token", "")).startsWith("bearer "));
    }

    @Test
    public void passwordLoginKeepsNoPasswordOnThePhone() throws Exception {
        Activity next = signIn();
        // Expecting the empty default lets the check pass whether remember_psd was never written
        // or was written empty; any stored password fails it.
        assertEquals("", SPUtils.get(next, "remember_psd", ""));
    }

    @Test
    public void passwordLoginWithoutPasswordIsRefused() throws Exception {
        LoginSelectActivity login = open(LoginSelectActivity.class, null);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        // The agreement box is ticked so that the empty password is the only reason left to
        // refuse.
        login.findViewById(R.id.ck_agree_or_not).performClick();
        // The server's request count is taken before the click and compared after it, so a login
        // request sent despite the empty password fails the test.
        int before = server.requests().size();
        login.findViewById(R.id.sign_in_button).performClick();
        idle(500);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void passwordLoginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginSelectActivity login = open(LoginSelectActivity.class, null);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.ck_agree_or_not).performClick();
        login.findViewById(R.id.sign_in_button).performClick();
        idle(2000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // No activity start is queued, so the user stays on the login screen after the server
        // refuses.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithTheRequestedCode() throws Exception {
        View page = smsPage();
        ((EditText) page.findViewById(R.id.phone)).setText(PHONE);
        // The test expects the server to accept 123456 after this request, just as the wrong-code
        // test expects it to refuse 000000; the idle lets the code request and its toast finish.
        page.findViewById(R.id.get_code).performClick();
        idle(1500);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.password)).setText("123456");
        page.findViewById(R.id.ck_agree_or_not).performClick();
        page.findViewById(R.id.sign_in_button).performClick();
        // The longer 5000 wait covers the sign-in request before the company picker starts.
        assertTrue(openStarted(5000) instanceof SelectCompanyActivity);
    }

    @Test
    public void smsLoginWithAWrongCodeIsRefused() throws Exception {
        View page = smsPage();
        ((EditText) page.findViewById(R.id.phone)).setText(PHONE);
        page.findViewById(R.id.get_code).performClick();
        idle(1500);
        ((EditText) page.findViewById(R.id.password)).setText("000000");
        page.findViewById(R.id.ck_agree_or_not).performClick();
        page.findViewById(R.id.sign_in_button).performClick();
        idle(2000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickingACompanySavesItAndOpensMain() throws Exception {
        Activity picker = signIn();
        ((ViewGroup) picker.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertTrue(openStarted(3000) instanceof MainActivity);
        // With -404 as the default, a company id that was never saved makes the comparison with 1
        // fail instead of passing by accident.
        assertEquals(1, SPUtils.get(picker, "company_id", -404));
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        Activity main = signInToMain();
        // the stand-in forgets the session's token
        Field tokens = State.class.getDeclaredField("tokens");
        // tokens is private in State, so reflection opens it; clearing the live map leaves the app
        // holding a saved token the server no longer knows.
        tokens.setAccessible(true);
        ((Map<?, ?>) tokens.get(server.state())).clear();
        // The me tab is the action expected to reach the server with the forgotten token and bring
        // back the login screen with the expiry toast.
        main.findViewById(R.id.navigation_me).performClick();
        assertTrue(openStarted(3000) instanceof LoginSelectActivity);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerANewAccountThenSkipJoining() throws Exception {
        LoginSelectActivity login = open(LoginSelectActivity.class, null);
        login.findViewById(R.id.regist_now).performClick();
        Activity register = openStarted(2000);
        assertTrue(register instanceof RegisterForgotPasswordActivity);
        ((EditText) register.findViewById(R.id.phone)).setText("13700000001");
        register.findViewById(R.id.get_code).performClick();
        idle(1500);
        ((EditText) register.findViewById(R.id.sms_code)).setText("123456");
        ((EditText) register.findViewById(R.id.user_name)).setText("liuqi");
        ((EditText) register.findViewById(R.id.password)).setText("abc12345");
        ((EditText) register.findViewById(R.id.password_2)).setText("abc12345");
        register.findViewById(R.id.ck_agree_or_not).performClick();
        register.findViewById(R.id.btn_send).performClick();
        Activity join = openStarted(3000);
        // The latest toast is passed as the failure message, so a refused registration reports the
        // reason it showed.
        assertTrue(ShadowToast.getTextOfLatestToast(), join instanceof JoinCompanyActivity);
        // The lookup needs both mobile and username to match, so the account must have been stored
        // exactly as typed.
        assertNotNull(server.state().first("users", "mobile", "13700000001", "username", "liuqi"));

        // The extra idle lets the new account's sign-in requests finish before company_id is read.
        idle(2000);
        // signed in with the new account, working in its own company
        Object own = server.state().first("companies", "companyName", "我的体验地", "companyPhone", "13700000001").get("id");
        // Both ids go through String.valueOf, so the server's number and the saved preference
        // compare equal even when they are boxed as different types.
        assertEquals(String.valueOf(own), String.valueOf(SPUtils.get(join, "company_id", -404)));
        // cancel_tx skips joining another company, and the test expects the app to go on to the
        // main screen.
        join.findViewById(R.id.cancel_tx).performClick();
        assertTrue(openStarted(3000) instanceof MainActivity);
    }

    @Test
    public void registerWithDifferentPasswordsIsRefused() throws Exception {
        RegisterForgotPasswordActivity register = open(RegisterForgotPasswordActivity.class, null);
        ((EditText) register.findViewById(R.id.phone)).setText("13700000002");
        ((EditText) register.findViewById(R.id.sms_code)).setText("123456");
        ((EditText) register.findViewById(R.id.user_name)).setText("zhouba");
        ((EditText) register.findViewById(R.id.password)).setText("abc12345");
        ((EditText) register.findViewById(R.id.password_2)).setText("abc12346");
        register.findViewById(R.id.ck_agree_or_not).performClick();
        // The mismatch must be caught on the phone, so the request count has to stay the same.
        int before = server.requests().size();
        register.findViewById(R.id.btn_send).performClick();
        idle(500);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // user is the live record in the server state, so the reset changes it in place and the
        // hash check below reads the new value from it.
        Map<String, Object> user = server.state().first("users", "mobile", PHONE);
        Object oldPassword = user.get("password");
        try {
            LoginSelectActivity login = open(LoginSelectActivity.class, null);
            ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
            login.findViewById(R.id.forget_forget).performClick();
            Activity reset = openStarted(2000);
            // The phone number typed on the login screen must be carried into the reset screen.
            assertEquals(PHONE, ((EditText) reset.findViewById(R.id.phone)).getText().toString());
            reset.findViewById(R.id.get_code).performClick();
            idle(1500);
            ((EditText) reset.findViewById(R.id.sms_code)).setText("123456");
            ((EditText) reset.findViewById(R.id.password)).setText("654321");
            ((EditText) reset.findViewById(R.id.password_2)).setText("654321");
            reset.findViewById(R.id.btn_send).performClick();
            idle(2000);
            assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
            // A successful reset closes the reset screen.
            assertTrue(reset.isFinishing());
            // md5 of 654321
            assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", user.get("password"));
        } finally {
            // The old password is put back even when an assertion fails, so the user record is
            // left as it was found for any later sign-in.
            user.put("password", oldPassword);
        }
    }

    @Test
    public void agreementAndPolicyShowTheServersText() throws Exception {
        LoginSelectActivity login = open(LoginSelectActivity.class, null);
        login.findViewById(R.id.protocol).performClick();
        Activity protocol = openStarted(2000);
        assertTrue(protocol instanceof ProtocolActivity);
        // texts gathers the text of a view tree; the agreement body must appear inside the txt
        // view.
        assertTrue(texts(protocol.findViewById(R.id.txt)).contains("欢迎使用智慧农业平台"));

        login.findViewById(R.id.policy).performClick();
        Activity policy = openStarted(2000);
        assertTrue(policy instanceof PolicyActivity);
        assertTrue(texts(policy.getWindow().getDecorView()).contains("不会向第三方出售您的个人信息"));
    }

    /** The SMS tab of the login screen, as the user opens it. */
    private static View smsPage() {
        LoginSelectActivity login = open(LoginSelectActivity.class, null);
        // tab_two is the SMS tab; the idle lets its fragment be added before the fragment manager
        // is searched.
        login.findViewById(R.id.tab_two).performClick();
        idle(300);
        // The SMS page is found by its fragment type rather than by its position among the
        // fragments the manager holds.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginSMSFragment) {
                return f.getView();
            }
        }
        // An AssertionError names the missing page, rather than letting a null view fail later in
        // the test.
        throw new AssertionError("no SMS page");
    }
}
