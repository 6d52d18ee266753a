package com.prideza.app.me;

import static com.prideza.app.me.MeJobsTest.assertStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.model.userinfo.ui.activity.ChangeNickNameActivity;
import com.prideza.app.model.userinfo.ui.activity.CheckChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.CommitPayPasswordActivity;
import com.prideza.app.model.userinfo.ui.activity.ConfirmChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.HomePayPasswordActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.model.userinfo.ui.activity.VerificationPayPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Issue 10: profile, avatar, nickname, phone and pay password. */
public class ProfileJobsTest extends AppTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toastAfterClick(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and returns the screen it opens, started as Android would. */
    static <T extends Activity> T open(Activity a, int id, Class<T> type) {
        Intent next = MeJobsTest.click(a, id);
        assertStarted(type, next);
        return start(type, next);
    }

    static JsonObject user(int id) {
        return server.store.byId("users", id);
    }

    @Test
    public void profileShowsTheUserAndTheAvatarGoesThroughOssToTheServer() throws Exception {
        int uid = signIn("13800010002", "pw2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "用户0002") && shows(info, "138****0002"));

        info.findViewById(R.id.head_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertStarted(BGAPhotoPickerActivity.class, picker.intent);
        File photo = new File(info.getCacheDir(), "head.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        ArrayList<String> chosen = new ArrayList<>(List.of(photo.getPath()));
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(info).selectedPhotos(chosen).build());
        waitFor("the new avatar on the server", () -> !user(uid).get("img").getAsString().isEmpty());
        String url = user(uid).get("img").getAsString();
        assertTrue(url, url.startsWith(server.url()) && url.endsWith(".jpg"));
        assertArrayEquals(bytes, server.store.objects.get(url.substring(server.url().length())));
        waitFor("the toast", () -> "个人头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("该功能暂未开通", toastAfterClick(info, R.id.wx_bind));
        assertEquals("请先实名认证", toastAfterClick(info, R.id.bank_binding_btn));
        assertEquals("请先实名认证", toastAfterClick(info, R.id.setting_password_btn));
    }

    @Test
    public void nicknameChangeChecksEmptyAndSavesOnTheServer() {
        int uid = signIn("13800010003", "pw3");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        ChangeNickNameActivity name = open(info, R.id.nick_name_btn, ChangeNickNameActivity.class);
        assertEquals("请输出1-10个字的昵称", toastAfterClick(name, R.id.commit_btn));
        type(name, R.id.name_et, "小明");
        name.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", name::isFinishing);
        assertEquals("用户昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user(uid).get("userName").getAsString());
    }

    @Test
    public void phoneChangeVerifiesTheOldPhoneThenTheNewOne() {
        int uid = signIn("13800010004", "pw4");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "138****0004"));
        CheckChangePhoneActivity check = open(info, R.id.phone_btn, CheckChangePhoneActivity.class);
        assertTrue(shows(check, "修改手机号"));
        waitFor("the current phone", () -> shows(check, "138****0004"));
        assertEquals("请输入6位的验证码", toastAfterClick(check, R.id.commit_btn));
        check.findViewById(R.id.code_tv).performClick();
        waitFor("the SMS", () -> server.store.smsCode("13800010004") != null);
        type(check, R.id.code_et, "000000".equals(server.store.smsCode("13800010004")) ? "111111" : "000000");
        assertEquals("验证码错误", toastAfterClick(check, R.id.commit_btn));
        type(check, R.id.code_et, server.store.smsCode("13800010004"));
        ConfirmChangePhoneActivity confirm = open(check, R.id.commit_btn, ConfirmChangePhoneActivity.class);
        assertTrue(check.isFinishing());
        assertTrue(shows(confirm, "13800010004"));

        assertEquals("手机号不能为空", toastAfterClick(confirm, R.id.code_tv));
        type(confirm, R.id.phone_et, "12345678901");
        assertEquals("请输入正确的手机号", toastAfterClick(confirm, R.id.code_tv));
        type(confirm, R.id.phone_et, "13900010004");
        confirm.findViewById(R.id.code_tv).performClick();
        waitFor("the new phone's SMS", () -> server.store.smsCode("13900010004") != null);
        type(confirm, R.id.code_et, "12345");
        assertFalse(confirm.findViewById(R.id.commit_btn).isEnabled());
        type(confirm, R.id.code_et, server.store.smsCode("13900010004"));
        assertTrue(confirm.findViewById(R.id.commit_btn).isEnabled());
        confirm.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", confirm::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900010004", user(uid).get("phone").getAsString());
    }

    @Test
    public void payPasswordIsSetAfterAnSmsCheckAndChangedWithTheOldOne() {
        int uid = signIn("13800010005", "pw5");
        user(uid).addProperty("realName", "张三");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "138****0005"));
        CheckChangePhoneActivity check = open(info, R.id.setting_password_btn, CheckChangePhoneActivity.class);
        assertTrue(shows(check, "身份认证"));
        waitFor("the current phone", () -> shows(check, "138****0005"));
        check.findViewById(R.id.code_tv).performClick();
        waitFor("the SMS", () -> server.store.smsCode("13800010005") != null);
        type(check, R.id.code_et, server.store.smsCode("13800010005"));
        CommitPayPasswordActivity set = open(check, R.id.commit_btn, CommitPayPasswordActivity.class);
        assertTrue(shows(set, "请为账号设置6位数字支付密码"));
        assertEquals("支付密码不可为空", toastAfterClick(set, R.id.commit_btn));
        type(set, R.id.pwd1_et, "12345");
        assertEquals("重复输入的支付密码不可为空", toastAfterClick(set, R.id.commit_btn));
        type(set, R.id.pwd2_et, "12345");
        assertEquals("支付密码不可少于6位", toastAfterClick(set, R.id.commit_btn));
        type(set, R.id.pwd1_et, "123456");
        assertEquals("重复输入的支付密码不可少于6位", toastAfterClick(set, R.id.commit_btn));
        type(set, R.id.pwd2_et, "123457");
        assertEquals("支付密码与重复输入的支付密码不同，请检查输入的支付密码", toastAfterClick(set, R.id.commit_btn));
        type(set, R.id.pwd2_et, "123456");
        set.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", set::isFinishing);
        assertEquals("123456", user(uid).get("payPassword").getAsString());

        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(again, "138****0005"));
        HomePayPasswordActivity home = open(again, R.id.setting_password_btn, HomePayPasswordActivity.class);
        waitFor("the question", () -> shows(home, "您是否记得手机号13800010005当前使用的支付密码"));
        VerificationPayPasswordActivity verify = open(home, R.id.right_btn, VerificationPayPasswordActivity.class);
        type(verify, R.id.splitEdit, "111111");
        assertEquals("原支付密码错误", toastAfterClick(verify, R.id.commit_btn));
        type(verify, R.id.splitEdit, "123456");
        CommitPayPasswordActivity change = open(verify, R.id.commit_btn, CommitPayPasswordActivity.class);
        assertEquals("请设置支付密码，用于订单支付", ((TextView) change.findViewById(R.id.tips)).getText().toString());
        type(change, R.id.pwd1_et, "654321");
        type(change, R.id.pwd2_et, "654321");
        change.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", change::isFinishing);
        assertEquals("654321", user(uid).get("payPassword").getAsString());
    }
}
