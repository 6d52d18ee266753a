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
import com.prideza.app.model.userinfo.ui.activity.AddBankActivity;
import com.prideza.app.model.userinfo.ui.activity.AddZFBActivity;
import com.prideza.app.model.userinfo.ui.activity.BankCardListActivity;
import com.prideza.app.model.userinfo.ui.activity.BankSelectActivity;
import com.prideza.app.model.userinfo.ui.activity.BindZFBActivity;
import com.prideza.app.model.userinfo.ui.activity.ChangeNickNameActivity;
import com.prideza.app.model.userinfo.ui.activity.CheckChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.CommitPayPasswordActivity;
import com.prideza.app.model.userinfo.ui.activity.ConfirmChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.EditNameAttestationActivity;
import com.prideza.app.model.userinfo.ui.activity.ErrorNameAttestationActivity;
import com.prideza.app.model.userinfo.ui.activity.HomePayPasswordActivity;
import com.prideza.app.model.userinfo.ui.activity.SuccessNameAttestationActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.model.userinfo.ui.activity.VerificationPayPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "用户0002") && shows(info, "138****0002"));

        byte[] bytes = choosePhoto(info, R.id.head_btn);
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

    /** Picks a photo through the picker stand-in that a click opens, and waits for its upload. */
    static byte[] choosePhoto(Activity a, int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int uploads = server.store.objects.size();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        Intent picker = nextStarted();
        assertStarted(BGAPhotoPickerActivity.class, picker);
        File photo = File.createTempFile("photo", ".jpg", a.getCacheDir());
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) uploads, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(a)
                .selectedPhotos(new ArrayList<>(List.of(photo.getPath()))).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor("the upload", () -> server.store.objects.size() > uploads);
        return bytes;
    }

    @Test
    public void attestationChecksTheFormAndTheServerAndShowsTheMaskedData() throws Exception {
        int other = signIn("13800010007", "pw7");
        user(other).addProperty("realName", "李四");
        user(other).addProperty("cardNum", "310115198512304569");
        int uid = signIn("13800010006", "pw6");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "138****0006"));
        EditNameAttestationActivity form = open(info, R.id.name_attestation_btn, EditNameAttestationActivity.class);
        assertEquals("请上传身份证正面", toastAfterClick(form, R.id.commit_btn));
        choosePhoto(form, R.id.img_zhengmian);
        assertEquals("请上传身份证反面", toastAfterClick(form, R.id.commit_btn));
        choosePhoto(form, R.id.img_fanmian);
        assertEquals("请输入姓名", toastAfterClick(form, R.id.commit_btn));
        type(form, R.id.name_et, "王五");
        type(form, R.id.id_number_et, "110105199001011233");
        assertEquals("身份证无效，不是合法的身份证号码", toastAfterClick(form, R.id.commit_btn));
        type(form, R.id.id_number_et, "310115198512304569");
        assertStarted(ErrorNameAttestationActivity.class, MeJobsTest.click(form, R.id.commit_btn));
        assertTrue(form.isFinishing());

        form = start(EditNameAttestationActivity.class, new Intent());
        choosePhoto(form, R.id.img_zhengmian);
        choosePhoto(form, R.id.img_fanmian);
        type(form, R.id.name_et, "王五");
        type(form, R.id.id_number_et, "110105199001011232");
        SuccessNameAttestationActivity done = open(form, R.id.commit_btn, SuccessNameAttestationActivity.class);
        waitFor("the masked data", () -> shows(done, "王五") && shows(done, "110105********1232"));
        String front = user(uid).get("cardPositive").getAsString();
        assertTrue(server.store.objects.containsKey(front.substring(server.url().length())));

        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        waitFor("the attested profile", () -> again.findViewById(R.id.authentication_status).isShown());
        assertStarted(SuccessNameAttestationActivity.class, MeJobsTest.click(again, R.id.name_attestation_btn));
    }

    @Test
    public void alipayIsBoundAndUnboundWithAnSmsCode() {
        int uid = signIn("13800010008", "pw8");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "138****0008"));
        AddZFBActivity add = open(info, R.id.zfb_bind, AddZFBActivity.class);
        assertEquals("请输入您的支付宝账号", toastAfterClick(add, R.id.commit_btn));
        type(add, R.id.account_et, "zhao@example.com");
        assertEquals("请输入绑定支付宝的真实姓名", toastAfterClick(add, R.id.commit_btn));
        type(add, R.id.name_et, "赵六");
        add.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", add::isFinishing);
        assertEquals("支付宝账号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhao@example.com", user(uid).get("alipayAccount").getAsString());

        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(again, "138****0008"));
        BindZFBActivity bind = open(again, R.id.zfb_bind, BindZFBActivity.class);
        waitFor("the account", () -> shows(bind, "当前绑定的支付宝账号是zhao@example.com"));
        bind.findViewById(R.id.unbind_btn).performClick();
        waitFor("the confirm dialog", () -> bind.findViewById(R.id.Confirm) != null);
        bind.findViewById(R.id.Confirm).performClick();
        waitFor("the code dialog", () -> bind.findViewById(R.id.splitEdit) != null && server.store.smsCode("13800010008") != null);
        assertTrue(shows(bind, "请输入138****0008手机号收到的验证码："));
        type(bind, R.id.splitEdit, server.store.smsCode("13800010008"));
        waitFor("the screen to close", bind::isFinishing);
        assertEquals("支付宝账号解绑成功", ShadowToast.getTextOfLatestToast());
        assertFalse(user(uid).has("alipayAccount"));
    }

    @Test
    public void bankCardsAreAddedWithThePickedBankAndDeleted() {
        int uid = signIn("13800010009", "pw9");
        user(uid).addProperty("realName", "孙七");
        user(uid).addProperty("cardNum", "110105199001011232");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, "138****0009"));
        BankCardListActivity list = open(info, R.id.bank_binding_btn, BankCardListActivity.class);
        waitFor("the empty list", () -> list.findViewById(R.id.empty_add_bank) != null && list.findViewById(R.id.empty_add_bank).isShown());
        AddBankActivity add = open(list, R.id.empty_add_bank, AddBankActivity.class);
        waitFor("the holder", () -> shows(add, "孙七") && shows(add, "110105********1232"));
        type(add, R.id.bank_card_et, "6222020200112233445");
        assertEquals("请选择开户银行", toastAfterClick(add, R.id.commit_btn));

        add.findViewById(R.id.bank_name_tv).performClick();
        Intent pick = nextStarted();
        BankSelectActivity banks = start(BankSelectActivity.class, pick);
        waitFor("the banks", () -> shows(banks, "中国工商银行") && shows(banks, "招商银行"));
        assertEquals("请输入搜索银行关键字", toastAfterClick(banks, R.id.commit_screen_btn));
        type(banks, R.id.screen_et, "建设");
        banks.findViewById(R.id.commit_screen_btn).performClick();
        waitFor("the search", () -> !shows(banks, "招商银行"));
        assertTrue(shows(banks, "中国建设银行"));
        banks.findViewById(R.id.root_view).performClick();
        assertTrue(banks.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(shows(add, "中国建设银行"));

        type(add, R.id.branch_bank_et, "北京分行");
        type(add, R.id.phone_et, "1380001");
        assertEquals("请输入正确的手机号", toastAfterClick(add, R.id.commit_btn));
        type(add, R.id.phone_et, "13800010009");
        add.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", add::isFinishing);
        assertEquals("中国建设银行", server.store.find("bankCards", b -> b.get("userId").getAsInt() == uid).get("bankName").getAsString());

        BankCardListActivity cards = start(BankCardListActivity.class, new Intent());
        waitFor("the card", () -> shows(cards, "6222020200112233445") && shows(cards, "储蓄卡"));
        cards.findViewById(R.id.delete_btn).performClick();
        waitFor("the confirm dialog", () -> shows(cards, "是否确认删除绑定的银行卡？"));
        cards.findViewById(R.id.Confirm).performClick();
        waitFor("the empty list", () -> !shows(cards, "6222020200112233445"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("bankCards", b -> b.get("userId").getAsInt() == uid).isEmpty());
    }

    @Test
    public void aMerchantsSettlementCardIsAddedAndDeleted() {
        int uid = signIn("13800010019", "pw19");
        user(uid).addProperty("realName", "钱十二");
        user(uid).addProperty("cardNum", "310115198512304569");
        JsonObject store = new JsonObject();
        store.addProperty("userId", uid);
        store.addProperty("merchantName", "钱记小馆");
        store.addProperty("runStatus", 2);
        server.store.insert("lifeMerchants", store);
        BankCardListActivity list = start(BankCardListActivity.class, new Intent().putExtra("isBusiness", true));
        waitFor("the empty list", () -> list.findViewById(R.id.empty_add_bank) != null && list.findViewById(R.id.empty_add_bank).isShown());
        AddBankActivity add = open(list, R.id.empty_add_bank, AddBankActivity.class);
        assertFalse(add.findViewById(R.id.bank_type_group).isShown());
        waitFor("the holder", () -> shows(add, "钱十二"));
        add.findViewById(R.id.bank_name_tv).performClick();
        Intent pick = nextStarted();
        assertEquals("BankStep", pick.getStringExtra("BankType"));
        BankSelectActivity banks = start(BankSelectActivity.class, pick);
        waitFor("the banks", () -> shows(banks, "招商银行"));
        MeListsTest.clickText(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(add, R.id.bank_card_et, "6225880112233445");
        type(add, R.id.branch_bank_et, "上海分行");
        type(add, R.id.phone_et, "13800010019");
        add.findViewById(R.id.commit_btn).performClick();
        waitFor("the screen to close", add::isFinishing);
        JsonObject card = server.store.find("merchantBanks", b -> b.get("userId").getAsInt() == uid);
        assertEquals("招商银行", card.get("bankName").getAsString());
        assertEquals("钱十二", card.get("userName").getAsString());

        BankCardListActivity cards = start(BankCardListActivity.class, new Intent().putExtra("isBusiness", true));
        waitFor("the card", () -> shows(cards, "6225880112233445"));
        cards.findViewById(R.id.delete_btn).performClick();
        MeListsTest.confirm(cards, "是否确认删除绑定的银行卡？");
        waitFor("the empty list", () -> server.store.find("merchantBanks", b -> b.get("userId").getAsInt() == uid) == null);
    }
}
