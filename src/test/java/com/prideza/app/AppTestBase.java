package com.prideza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against the stand-in server on 127.0.0.1 (a fresh one, from the seeds, for every test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    private static final EMCallBack NO_CALLBACK = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    @Before
    public void pointAtServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new StubServer();
        server.start(0);
        APIClient.setBaseUrl(server.url());
        // Static state outlives a test in this JVM, where a device would start a new process: the
        // chat stand-in's user, conversations and profiles (the new server's users reuse the last
        // test's chat names), the event bus and push receivers held by earlier tests' screens, and
        // the city the geocoder names.
        EMClient.getInstance().logout(true, NO_CALLBACK);
        ((java.util.Map<?, ?>) staticField("com.hyphenate.chat.EMChatManager", "conversations").get(null)).clear();
        ((java.util.Map<?, ?>) staticField("com.hyphenate.chat.EMUserInfoManager", "infos").get(null)).clear();
        ((List<?>) staticField("com.mob.pushsdk.MobPush", "sReceivers").get(null)).clear();
        staticField("com.prideza.app.base.rxbus.RxBus", "sDefault").set(null, null);
        ShadowCityGeocoder.setCity(null);
        // ButterKnife takes one click until the main looper runs; a test that ends right after a
        // click would leave later tests' clicks ignored.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        System.setProperty(OSSUploadHelper.ENDPOINT_PROPERTY, server.url());
    }

    private static java.lang.reflect.Field staticField(String type, String name) throws Exception {
        java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Signs a user in as LoginFragment does (registering the phone first if the server doesn't
     * know it), sending the password as the app does (Des3Util.encode): the session cookie, the
     * SPUtils keys and the chat sign-in. Returns the user id.
     */
    protected static int signIn(String phone, String typed) {
        API api = APIClient.getInstance();
        String password = Des3Util.encode(typed);
        if (server.store.find("users", u -> phone.equals(u.get("phone").getAsString())) == null) {
            api.showUserRegisterSendCode(phone).blockingFirst();
            api.showUserRegister(phone, server.store.smsCode(phone), password, "").blockingFirst();
        }
        LoginBean login = api.showLogin(phone, password, "").blockingFirst().getResult();
        SPUtils.getInstance().put("token", login.getToken());
        SPUtils.getInstance().put("user_id", login.getUserId());
        SPUtils.getInstance().put("userPhone", login.getPhone());
        SPUtils.getInstance().put("inviteesCode", login.getInviteesCode());
        SPUtils.getInstance().put("login_Flag", true);
        SPUtils.getInstance().put("isPrivacyPolicy", true);
        EMClient.getInstance().logout(true, NO_CALLBACK);
        EMClient.getInstance().login(login.getImUsername(), login.getImUsername(), NO_CALLBACK);
        return login.getUserId();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, as Android would start it. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every text the view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
