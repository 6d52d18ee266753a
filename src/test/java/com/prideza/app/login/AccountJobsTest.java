/*
 * Drives the account screens end to end against the stub server, under Robolectric. The flows
 * covered are first start, sign-up, password and SMS-code sign-in, password reset, sign-out, an
 * expired session, the agreement pages and the form checks. Each test taps real views and waits
 * for toasts or started activities, then checks the server's store, the SPUtils preferences and
 * the chat client. The private helpers reach the UI by view id and read server rows by phone.
 * Tests that change shared server tables put them back in finally so later tests see the seeded
 * data.
 */
package com.prideza.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.login.ui.activity.ForgetPwdActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.login.ui.activity.VerificationCodeLoingActivity;
import com.prideza.app.model.login.ui.activity.WelcomeActivity;
import com.prideza.app.model.login.ui.fragment.LoginFragment;
import com.prideza.app.model.login.ui.fragment.RegisterFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.me.ui.activity.SettingsActivity;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** First start, sign up, sign in (password, SMS code), reset password, sign out, expired session. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs before each test so a chat user signed in by an earlier test cannot satisfy or break
     * the getCurrentUser checks here; the callbacks are empty because the outcome is not checked.
     */
    @Before
    public void chatSignedOut() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Starts cold and checks three things: the consent dialog and its shortcuts, that accepting
     * leads to the main screen, and that a second start skips the dialog.
     */
    @Test
    public void firstStartAsksForPrivacyConsentOnceAndRegistersTheShortcuts() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        waitFor("the privacy dialog", () -> shows(welcome, "同意"));
        List<ShortcutInfo> shortcuts = welcome.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(3, shortcuts.size());
        for (ShortcutInfo s : shortcuts) {
            assertEquals(MainActivity.class.getName(), s.getIntent().getComponent().getClassName());
            // The expected extra is the id's position in the list plus one: "scan" gives 1,
            // "invite_friends" gives 2 and "my_wallet" gives 3.
            assertEquals(List.of("scan", "invite_friends", "my_wallet").indexOf(s.getId()) + 1, s.getIntent().getIntExtra("ShortcutType", 0));
        }
        click(welcome.findViewById(R.id.Confirm));
        waitFor("MainActivity", () -> startedIs(MainActivity.class));

        // removeIf edits the store's own list, so kept holds a copy of every banner to restore
        // afterwards.
        List<JsonObject> banners = server.store.table("banners");
        List<JsonObject> kept = new ArrayList<>(banners);
        // Dropping the position-3 banners lets the second start go straight to MainActivity, as
        // the wait below expects.
        banners.removeIf(b -> b.get("position").getAsInt() == 3);
        try {
            WelcomeActivity again = start(WelcomeActivity.class, new Intent());
            waitFor("MainActivity without a banner and without asking again", () -> startedIs(MainActivity.class));
            assertFalse(shows(again, "同意"));
        } finally {
            // Restored in finally so a failed assertion still leaves the banners table as seeded
            // for the other tests.
            banners.clear();
            banners.addAll(kept);
        }
    }

    @Test
    public void signUpWithAnSmsCodeAndAnInvitationThenGoToThePasswordLogin() {
        String inviter = "DEMO01"; // the seeded demo user's (README)
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.register_select));
        View form = fragment(login, RegisterFragment.class).getView();
        type(form, R.id.phone_et, "13600000002");
        click(form.findViewById(R.id.code_btn));
        waitFor("the SMS code", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.code_et, server.store.smsCode("13600000002"));
        type(form, R.id.pwd_et, "secret2");
        type(form, R.id.invitation_code_et, inviter);
        View register = form.findViewById(R.id.register_btn);
        // The button is already enabled before the agreement is ticked, so consent is checked on
        // the click, as the toast on the next lines shows.
        assertTrue(register.isEnabled());
        click(register);
        assertEquals("请勾选同意下方的用户协议和隐私政策，即可注册账户", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.agreement_btn));
        click(register);
        waitFor("the account", () -> user("13600000002") != null);
        waitFor("the login screen", () -> startedIs(LoginActivity.class));
        assertEquals("注册成功请登录", ShadowToast.getTextOfLatestToast());
        // The new row records the inviter's code, which links the account to the inviter.
        assertEquals(inviter, user("13600000002").get("parentInviteesCode").getAsString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInWithThePasswordKeepsTheSessionAndTheUser() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        View form = fragment(login, LoginFragment.class).getView();
        type(form, R.id.phone_et, "13800000000");
        // A wrong password must get the server's refusal toast and leave the login screen open.
        type(form, R.id.pwd_et, "wrong1");
        click(form.findViewById(R.id.agreement_btn));
        click(form.findViewById(R.id.login_btn));
        waitFor("the server's refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(form, R.id.pwd_et, "123456");
        click(form.findViewById(R.id.login_btn));
        // Finishing the login screen is the sign that sign-in completed; the stored flag, ids,
        // token and chat user are read only after it.
        waitFor("the sign-in", () -> login.isFinishing());
        JsonObject u = user("13800000000");
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("login_Flag"));
        assertEquals(u.get("id").getAsInt(), sp.getInt("user_id"));
        assertEquals("13800000000", sp.getString("userPhone"));
        assertEquals(inviteesCode(u), sp.getString("inviteesCode"));
        assertNotNull(sp.getString("token"));
        assertEquals(u.get("imUsername").getAsString(), EMClient.getInstance().getCurrentUser());
        // An authenticated call made straight through the API returns 200, so the stored token is
        // accepted by the server.
        assertEquals(200, APIClient.getInstance().showUserIncomeInfo().blockingFirst().getCode());
    }

    @Test
    public void signInWithAnSmsCodeClosesTheLoginScreens() {
        account("13600000004", "secret4");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(fragment(login, LoginFragment.class).getView().findViewById(R.id.verification_code_loing));
        Intent next = nextStarted();
        assertEquals(VerificationCodeLoingActivity.class.getName(), next.getComponent().getClassName());
        VerificationCodeLoingActivity codeLogin = start(VerificationCodeLoingActivity.class, next);
        View form = codeLogin.getWindow().getDecorView();
        type(form, R.id.phone_et, "13600000004");
        click(form.findViewById(R.id.code_btn));
        waitFor("the SMS code", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that cannot match the one sent: 111111 when the server sent 000000,
        // otherwise 000000.
        type(form, R.id.code_et, "000000".equals(server.store.smsCode("13600000004")) ? "111111" : "000000");
        click(form.findViewById(R.id.agreement_btn));
        click(form.findViewById(R.id.login_btn));
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.code_et, server.store.smsCode("13600000004"));
        click(form.findViewById(R.id.login_btn));
        waitFor("the sign-in", () -> codeLogin.isFinishing());
        // The code sign-in also finishes the password login screen that opened it.
        assertTrue(login.isFinishing());
        assertEquals(user("13600000004").get("id").getAsInt(), SPUtils.getInstance().getInt("user_id"));
        assertTrue(SPUtils.getInstance().getBoolean("login_Flag"));
    }

    @Test
    public void resetAForgottenPasswordReplacesTheOldOne() {
        account("13600000005", "oldpwd");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(fragment(login, LoginFragment.class).getView().findViewById(R.id.forget_pwd));
        // Tapping the reset link finishes the login screen before the reset screen is started from
        // the captured intent.
        assertTrue(login.isFinishing());
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted());
        View form = forget.getWindow().getDecorView();
        type(form, R.id.phone_et, "13600000005");
        click(form.findViewById(R.id.code_btn));
        waitFor("the SMS code", () -> server.store.smsCode("13600000005") != null);
        type(form, R.id.code_et, server.store.smsCode("13600000005"));
        type(form, R.id.pwd_et, "newpwd");
        click(form.findViewById(R.id.change_pwd_btn));
        waitFor("the login screen", () -> startedIs(LoginActivity.class));
        assertEquals("密码修改成功请登录", ShadowToast.getTextOfLatestToast());
        API api = APIClient.getInstance();
        // Passwords go over the API Des3-encoded, as the app sends them, so the new one is
        // accepted and the old one is refused.
        assertEquals(200, api.showLogin("13600000005", Des3Util.encode("newpwd"), "").blockingFirst().getCode());
        assertEquals("手机号或密码错误", api.showLogin("13600000005", Des3Util.encode("oldpwd"), "").blockingFirst().getMessage());
    }

    @Test
    public void signOutEndsTheSessionAndTheLoginGateSendsMeToLogin() {
        signIn("13600000006", "secret6");
        // A location is stored before sign-out to check that sign-out keeps it while it clears the
        // login flag.
        SPUtils.getInstance().put("Current_Location", "烟台市");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.oulogin));
        waitFor("the confirmation", () -> shows(settings, "是否退出登录"));
        click(settings.findViewById(R.id.Confirm));
        waitFor("the main screen", () -> startedIs(MainActivity.class));
        assertFalse(SPUtils.getInstance().getBoolean("login_Flag"));
        assertEquals("烟台市", SPUtils.getInstance().getString("Current_Location"));
        assertNull(EMClient.getInstance().getCurrentUser());
        // After sign-out the same income request that gave 200 when signed in now returns -99.
        assertEquals(-99, APIClient.getInstance().showUserIncomeInfo().blockingFirst().getCode());

        // Signed out, both the fifth and the fourth tab send the user to the login screen.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.btn_tab5));
        assertTrue(startedIs(LoginActivity.class));
        click(main.findViewById(R.id.btn_tab4));
        assertTrue(startedIs(LoginActivity.class));
    }

    @Test
    public void anExpiredSessionClearsTheUserAndOpensTheLogin() throws Exception {
        int id = signIn("13600000007", "secret7");
        SPUtils.getInstance().put("Current_Location", "烟台市");
        // Ends the session on the server while the app still holds its token, so the next request
        // from the tab is refused.
        APIClient.getInstance().showUserQuit(id).blockingFirst();
        click(start(MainActivity.class, new Intent()).findViewById(R.id.btn_tab5));
        waitFor("the login screen", () -> startedIs(LoginActivity.class));
        assertFalse(SPUtils.getInstance().getBoolean("login_Flag"));
        // The refusal leaves the token as an empty string, while the stored location survives as
        // in sign-out.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("烟台市", SPUtils.getInstance().getString("Current_Location"));
        // The tab's two requests each start the login screen: the second must reuse the one on top.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(new ComponentName(app, LoginActivity.class), 0).launchMode);
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(fragment(login, LoginFragment.class).getView().findViewById(R.id.privacy_policy_btn));
        Intent next = nextStarted();
        assertEquals("http://h5.app.example/privacyAgreement.html", next.getStringExtra("weburl"));
        LoadH5Activity page = start(LoadH5Activity.class, next);
        WebView web = page.findViewById(R.id.LoadingWebView);
        assertEquals("http://h5.app.example/privacyAgreement.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        assertTrue(shows(page, "隐私政策"));

        // The page's script reaches the app through the object registered under this name; page()
        // calls its methods the same way.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        page(bridge, "onCallPhone", "4000000000");
        waitFor("the call dialog", () -> shows(page, "联系客服：4000000000"));
        click(page.findViewById(R.id.Confirm));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // onFinish shows its argument as a toast and closes the page.
        page(bridge, "onFinish", "已阅读");
        assertEquals("已阅读", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /**
     * Runs the local and server-side checks of the login, register, code-login and reset forms,
     * ending each with the toast it must show.
     */
    @Test
    public void theFormsRefuseWhatTheyCheck() {
        account("13600000008", "secret8");
        LoginActivity login = start(LoginActivity.class, new Intent());
        View form = fragment(login, LoginFragment.class).getView();
        type(form, R.id.phone_et, "12345678901");
        // A three-letter password keeps the login button disabled; six letters enable it.
        type(form, R.id.pwd_et, "abc");
        assertFalse(form.findViewById(R.id.login_btn).isEnabled());
        type(form, R.id.pwd_et, "abcdef");
        click(form.findViewById(R.id.login_btn));
        // With the agreement unticked its toast comes first, so the phone number is checked only
        // after consent.
        assertEquals("请勾选同意下方的用户协议和隐私政策，即可登录账户", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.agreement_btn));
        click(form.findViewById(R.id.login_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.register_select));
        View register = fragment(login, RegisterFragment.class).getView();
        // An empty phone is refused at once, before any request, so the toast is read without
        // waiting.
        click(register.findViewById(R.id.code_btn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.phone_et, "13600000008");
        click(register.findViewById(R.id.code_btn));
        waitFor("the registered phone refused", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.phone_et, "13600000009");
        click(register.findViewById(R.id.code_btn));
        waitFor("the SMS code", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.code_et, server.store.smsCode("13600000009"));
        type(register, R.id.pwd_et, "secret9");
        type(register, R.id.invitation_code_et, "NOBODY");
        click(register.findViewById(R.id.agreement_btn));
        click(register.findViewById(R.id.register_btn));
        waitFor("the unknown invitation refused", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused invitation leaves no account behind.
        assertNull(user("13600000009"));
        type(register, R.id.invitation_code_et, "DEMO01");
        click(register.findViewById(R.id.register_btn));
        // The retry reuses the SMS code, so the refused attempt did not use it up.
        waitFor("the same SMS code taken", () -> "注册成功请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(user("13600000009"));

        VerificationCodeLoingActivity codeLogin = start(VerificationCodeLoingActivity.class, new Intent());
        View codeForm = codeLogin.getWindow().getDecorView();
        click(codeForm.findViewById(R.id.code_btn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(codeForm, R.id.phone_et, "13600000010");
        click(codeForm.findViewById(R.id.code_btn));
        waitFor("the SMS code", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(codeForm, R.id.code_et, server.store.smsCode("13600000010"));
        click(codeForm.findViewById(R.id.agreement_btn));
        click(codeForm.findViewById(R.id.login_btn));
        waitFor("the unknown phone refused", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        ForgetPwdActivity forget = start(ForgetPwdActivity.class, new Intent());
        View forgetForm = forget.getWindow().getDecorView();
        type(forgetForm, R.id.phone_et, "13600000008");
        // No code was requested here, and the chosen code still differs from any stored one.
        type(forgetForm, R.id.code_et, "000000".equals(server.store.smsCode("13600000008")) ? "111111" : "000000");
        type(forgetForm, R.id.pwd_et, "newpwd");
        click(forgetForm.findViewById(R.id.change_pwd_btn));
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves the stored, Des3-encoded password unchanged.
        assertEquals(Des3Util.encode("secret8"), user("13600000008").get("password").getAsString());
    }

    // --- helpers ---

    /** Calls the page's JS bridge as the page's script does. */
    private static void page(Object bridge, String method, String arg) {
        // getMethod finds only public methods that take exactly one String, the shape of the
        // bridge's entry points.
        try {
            java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
            m.setAccessible(true);
            m.invoke(bridge, arg);
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures so the test fails with the cause instead of declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
        // Runs the main-thread work the bridge call posted, such as the dialog and the toast that
        // the test then checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a phone on the server as the sign-up screen does; returns its row. */
    private static JsonObject account(String phone, String password) {
        // Uses the API instead of the screens so a test starts with an account without walking the
        // sign-up form; the empty last argument registers without an invitation.
        API api = APIClient.getInstance();
        api.showUserRegisterSendCode(phone).blockingFirst();
        // The SMS code the server stored for the phone is read back and sent with the Des3-encoded
        // password.
        api.showUserRegister(phone, server.store.smsCode(phone), Des3Util.encode(password), "").blockingFirst();
        return user(phone);
    }

    private static JsonObject user(String phone) {
        // Looks up the first users row with the phone; the sign-up tests expect null when no
        // account exists.
        return server.store.find("users", u -> phone.equals(u.get("phone").getAsString()));
    }

    private static String inviteesCode(JsonObject user) {
        return user.get("inviteesCode").getAsString();
    }

    /**
     * Searches only the activity's top-level fragments and returns the first one of the given
     * class.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when the screen has no such fragment, for example before the register tab
        // is selected.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * setText fires the field's text watchers, which is how the login button's enabled state
     * updates.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns false when nothing was started or the intent has no component, so implicit intents
     * such as the dial intent never match.
     */
    private static boolean startedIs(Class<? extends Activity> type) {
        Intent next = nextStarted();
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** Taps the view, then lets the main thread run what the tap posted (the screens wait up to 500 ms). */
    private static void click(View view) {
        view.performClick();
        // The clock moves by 500 ms, so work the tap posted with a delay up to that runs before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
