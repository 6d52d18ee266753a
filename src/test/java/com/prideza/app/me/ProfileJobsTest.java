/*
 * Robolectric tests of the profile screens. Each test signs in its own phone number, walks the
 * screens with MeTestBase's steps, and checks both what is shown (toasts, screens started, masked
 * text) and the rows in the test server's store. A form's checks are proven one at a time: the
 * test fills it field by field and reads the toast each commit gives. Some tests write fields such
 * as realName or cardNum straight into the stored user to reach screens that demand attestation.
 * Screens reached by a click are started from the intent that click produced.
 */
package com.prideza.app.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.prideza.app.R;
import com.prideza.app.model.userinfo.ui.activity.*;
import com.prideza.app.util.Des3Util;

import org.junit.Test;

/** Profile, avatar, nickname, phone, pay password, attestation, Alipay, bank cards. */
public class ProfileJobsTest extends MeTestBase {

    static UserInfoActivity profile(String phone) {
        // The phone appears masked: its first 3 digits, four asterisks, then the digits from index
        // 7 on, so 13800010002 shows as 138****0002; seeing it means the user's data has arrived.
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile", () -> shows(info, phone.substring(0, 3) + "****" + phone.substring(7)));
        return info;
    }

    /** The SMS step: asks for the code, types what the phone got, commits. */
    static Intent smsCheck(CheckChangePhoneActivity check, String phone) {
        // Tapping code_tv asks the server to send a code, which is awaited in the store and typed
        // in; which screen the commit starts depends on which profile button opened this check.
        tap(check, R.id.code_tv);
        waitFor("the SMS", () -> server.store.smsCode(phone) != null);
        type(check, R.id.code_et, server.store.smsCode(phone));
        return click(check, R.id.commit_btn);
    }

    @Test
    public void profileShowsTheUserAndTheAvatarGoesThroughOssToTheServer() throws Exception {
        int uid = signIn("13800010002", "pw2");
        UserInfoActivity info = profile("13800010002");
        assertTrue(shows(info, "用户0002"));
        byte[] bytes = choosePhoto(info, R.id.head_btn);
        // The avatar counts as saved once the user's img field is non-empty.
        waitFor("the new avatar on the server", () -> !user(uid).get("img").getAsString().isEmpty());
        String url = user(uid).get("img").getAsString();
        // The url begins with the server's url, and the rest is the object's key in the store, so
        // the stored object must equal the exact bytes uploaded.
        assertArrayEquals(bytes, server.store.objects.get(url.substring(server.url().length())));
        waitFor("the toast", () -> "个人头像上传成功".equals(lastToast()));
        assertEquals("该功能暂未开通", toast(info, R.id.wx_bind));
        // This user has no realName, so the bank card and pay password buttons toast instead of
        // opening their screens.
        assertEquals("请先实名认证", toast(info, R.id.bank_binding_btn));
        assertEquals("请先实名认证", toast(info, R.id.setting_password_btn));
    }

    @Test
    public void nicknameChangeChecksEmptyAndSavesOnTheServer() {
        int uid = signIn("13800010003", "pw3");
        ChangeNickNameActivity name = open(profile("13800010003"), R.id.nick_name_btn, ChangeNickNameActivity.class);
        // Committing with no nickname gives a length toast and leaves the screen open.
        assertEquals("请输出1-10个字的昵称", toast(name, R.id.commit_btn));
        type(name, R.id.name_et, "小明");
        // A valid name closes the screen, and the server's userName then holds it.
        tap(name, R.id.commit_btn);
        closes(name);
        assertEquals("用户昵称修改成功", lastToast());
        assertEquals("小明", user(uid).get("userName").getAsString());
    }

    @Test
    public void phoneChangeVerifiesTheOldPhoneThenTheNewOne() {
        int uid = signIn("13800010004", "pw4");
        CheckChangePhoneActivity check = open(profile("13800010004"), R.id.phone_btn, CheckChangePhoneActivity.class);
        assertTrue(shows(check, "修改手机号"));
        waitFor("the current phone", () -> shows(check, "138****0004"));
        // Committing with no code toasts before any code has been sent.
        assertEquals("请输入6位的验证码", toast(check, R.id.commit_btn));
        Intent next = smsCheck(check, "13800010004");
        assertStarted(ConfirmChangePhoneActivity.class, next);
        ConfirmChangePhoneActivity confirm = start(ConfirmChangePhoneActivity.class, next);
        assertTrue(shows(confirm, "13800010004"));
        // The new phone is checked before a code is requested: empty first, then 12345678901 is
        // refused as not a valid phone.
        assertEquals("手机号不能为空", toast(confirm, R.id.code_tv));
        type(confirm, R.id.phone_et, "12345678901");
        assertEquals("请输入正确的手机号", toast(confirm, R.id.code_tv));
        type(confirm, R.id.phone_et, "13900010004");
        tap(confirm, R.id.code_tv);
        waitFor("the new phone's SMS", () -> server.store.smsCode("13900010004") != null);
        // With only five digits typed the commit button stays disabled; the full code from the
        // store enables it.
        type(confirm, R.id.code_et, "12345");
        assertFalse(confirm.findViewById(R.id.commit_btn).isEnabled());
        type(confirm, R.id.code_et, server.store.smsCode("13900010004"));
        tap(confirm, R.id.commit_btn);
        closes(confirm);
        assertEquals("手机号修改成功", lastToast());
        assertEquals("13900010004", user(uid).get("phone").getAsString());
    }

    @Test
    public void payPasswordIsSetAfterAnSmsCheckAndChangedWithTheOldOne() {
        int uid = signIn("13800010005", "pw5");
        // realName is written directly so the pay password button leads to the SMS check rather
        // than the attestation toast.
        user(uid).addProperty("realName", "张三");
        CheckChangePhoneActivity check = open(profile("13800010005"), R.id.setting_password_btn, CheckChangePhoneActivity.class);
        // The same check screen, under another title, leads here to CommitPayPasswordActivity
        // instead of ConfirmChangePhoneActivity.
        assertTrue(shows(check, "身份认证"));
        waitFor("the current phone", () -> shows(check, "138****0005"));
        Intent next = smsCheck(check, "13800010005");
        assertStarted(CommitPayPasswordActivity.class, next);
        CommitPayPasswordActivity set = start(CommitPayPasswordActivity.class, next);
        assertTrue(shows(set, "请为账号设置6位数字支付密码"));
        // Each row gives the first field, the repeat field and the expected toast, ordered so each
        // row passes the checks before it; for example {"123456", "12345"} passes the first
        // field's length check and fails on the repeat's length.
        String[][] steps = {{"", "", "支付密码不可为空"}, {"12345", "", "重复输入的支付密码不可为空"},
                {"12345", "12345", "支付密码不可少于6位"}, {"123456", "12345", "重复输入的支付密码不可少于6位"},
                {"123456", "123457", "支付密码与重复输入的支付密码不同，请检查输入的支付密码"}};
        for (String[] step : steps) {
            type(set, R.id.pwd1_et, step[0]);
            type(set, R.id.pwd2_et, step[1]);
            assertEquals(step[2], toast(set, R.id.commit_btn));
        }
        // pwd1 still holds "123456" from the last row, so only the repeat needs typing.
        type(set, R.id.pwd2_et, "123456");
        tap(set, R.id.commit_btn);
        closes(set);
        // The server stores the Des3Util encoding, so the encoded form is what is compared.
        assertEquals(Des3Util.encode("123456"), user(uid).get("payPassword").getAsString());

        // Now that a pay password is set, the same profile button opens HomePayPasswordActivity
        // instead of the SMS check.
        HomePayPasswordActivity home = open(profile("13800010005"), R.id.setting_password_btn, HomePayPasswordActivity.class);
        waitFor("the question", () -> shows(home, "您是否记得手机号13800010005当前使用的支付密码"));
        assertEquals("修改支付密码", text(home, R.id.right_btn));
        VerificationPayPasswordActivity verify = open(home, R.id.right_btn, VerificationPayPasswordActivity.class);
        type(verify, R.id.splitEdit, "111111");
        // A wrong old password toasts and stays on the screen; the right one opens the commit
        // screen again, this time with a different tip.
        assertEquals("原支付密码错误", toast(verify, R.id.commit_btn));
        type(verify, R.id.splitEdit, "123456");
        CommitPayPasswordActivity change = open(verify, R.id.commit_btn, CommitPayPasswordActivity.class);
        assertEquals("请设置支付密码，用于订单支付", text(change, R.id.tips));
        type(change, R.id.pwd1_et, "654321");
        type(change, R.id.pwd2_et, "654321");
        tap(change, R.id.commit_btn);
        closes(change);
        assertEquals(Des3Util.encode("654321"), user(uid).get("payPassword").getAsString());
    }

    @Test
    public void attestationChecksTheFormAndTheServerAndShowsTheMaskedData() throws Exception {
        // Another user already holds 310115198512304569, so later using that number passes the
        // form's checks but is refused by the server.
        user(signIn("13800010007", "pw7")).addProperty("cardNum", "310115198512304569");
        signIn("13800010006", "pw6");
        EditNameAttestationActivity form = open(profile("13800010006"), R.id.name_attestation_btn, EditNameAttestationActivity.class);
        assertEquals("请上传身份证正面", toast(form, R.id.commit_btn));
        // Both ID photos are required, front then back, before the name is checked.
        choosePhoto(form, R.id.img_zhengmian);
        assertEquals("请上传身份证反面", toast(form, R.id.commit_btn));
        choosePhoto(form, R.id.img_fanmian);
        assertEquals("请输入姓名", toast(form, R.id.commit_btn));
        type(form, R.id.name_et, "王五");
        type(form, R.id.id_number_et, "110105199001011233");
        // This number, differing from the accepted one only in its last character, is refused by
        // the form without reaching the server.
        assertEquals("身份证无效，不是合法的身份证号码", toast(form, R.id.commit_btn));
        type(form, R.id.id_number_et, "310115198512304569");
        // The number taken by the other user leads to the error screen, and the form finishes.
        assertStarted(ErrorNameAttestationActivity.class, click(form, R.id.commit_btn));
        assertTrue(form.isFinishing());

        // The first form has finished, so a fresh one is started directly.
        EditNameAttestationActivity again = start(EditNameAttestationActivity.class, new Intent());
        choosePhoto(again, R.id.img_zhengmian);
        choosePhoto(again, R.id.img_fanmian);
        type(again, R.id.name_et, "王五");
        type(again, R.id.id_number_et, "110105199001011232");
        SuccessNameAttestationActivity done = open(again, R.id.commit_btn, SuccessNameAttestationActivity.class);
        // The ID number is shown masked, keeping its first 6 and last 4 characters with 8
        // asterisks between: 110105199001011232 becomes 110105********1232.
        waitFor("the masked data", () -> shows(done, "王五") && shows(done, "110105********1232"));
        UserInfoActivity attested = profile("13800010006");
        waitFor("the attested mark", () -> attested.findViewById(R.id.authentication_status).isShown());
        // Once attested, the attestation button opens the success screen instead of the form.
        assertStarted(SuccessNameAttestationActivity.class, click(attested, R.id.name_attestation_btn));
    }

    @Test
    public void alipayIsBoundAndUnboundWithAnSmsCode() {
        int uid = signIn("13800010008", "pw8");
        AddZFBActivity add = open(profile("13800010008"), R.id.zfb_bind, AddZFBActivity.class);
        // The account is checked before the name.
        assertEquals("请输入您的支付宝账号", toast(add, R.id.commit_btn));
        type(add, R.id.account_et, "zhao@example.com");
        assertEquals("请输入绑定支付宝的真实姓名", toast(add, R.id.commit_btn));
        type(add, R.id.name_et, "赵六");
        tap(add, R.id.commit_btn);
        closes(add);
        assertEquals("支付宝账号绑定成功", lastToast());
        assertEquals("zhao@example.com", user(uid).get("alipayAccount").getAsString());

        // With an account bound, the same profile button opens BindZFBActivity instead of
        // AddZFBActivity.
        BindZFBActivity bind = open(profile("13800010008"), R.id.zfb_bind, BindZFBActivity.class);
        waitFor("the account", () -> shows(bind, "当前绑定的支付宝账号是zhao@example.com"));
        tap(bind, R.id.unbind_btn);
        waitFor("the confirm dialog", () -> bind.findViewById(R.id.Confirm) != null);
        tap(bind, R.id.Confirm);
        // Unbinding asks for confirmation first; the code dialog then appears once the server has
        // sent the SMS.
        waitFor("the code dialog", () -> bind.findViewById(R.id.splitEdit) != null && server.store.smsCode("13800010008") != null);
        assertTrue(shows(bind, "请输入138****0008手机号收到的验证码："));
        type(bind, R.id.splitEdit, server.store.smsCode("13800010008"));
        // The screen closes after the code is typed, with no further tap.
        closes(bind);
        assertEquals("支付宝账号解绑成功", lastToast());
        // Unbinding removes the alipayAccount field from the user.
        assertFalse(user(uid).has("alipayAccount"));
    }

    /** Picks the bank in BankSelectActivity, started for AddBankActivity's result. */
    static void pickBank(AddBankActivity add, String search, String bank) {
        // The bank screen is started by hand from the intent the add screen sent, and the result
        // it sets is handed back through receiveResult with that same intent as the request.
        add.findViewById(R.id.bank_name_tv).performClick();
        Intent pick = nextStarted();
        BankSelectActivity banks = start(BankSelectActivity.class, pick);
        waitFor("the banks", () -> shows(banks, "中国工商银行") && shows(banks, "招商银行"));
        // A null search picks straight from the full list; otherwise an empty search must toast
        // first, and a search succeeds once the other bank disappears from the list.
        if (search != null) {
            assertEquals("请输入搜索银行关键字", toast(banks, R.id.commit_screen_btn));
            type(banks, R.id.screen_et, search);
            tap(banks, R.id.commit_screen_btn);
            waitFor("the search", () -> !shows(banks, "招商银行"));
        }
        // Picking a bank finishes the bank screen with its result.
        clickText(banks.getWindow().getDecorView(), bank);
        assertTrue(banks.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(shows(add, bank));
    }

    @Test
    public void bankCardsAreAddedWithThePickedBankAndDeleted() {
        int uid = signIn("13800010009", "pw9");
        // realName and cardNum let the card list open and fill in the holder's name and masked ID
        // on the add screen.
        user(uid).addProperty("realName", "孙七");
        user(uid).addProperty("cardNum", "110105199001011232");
        BankCardListActivity list = open(profile("13800010009"), R.id.bank_binding_btn, BankCardListActivity.class);
        waitFor("the empty list", () -> list.findViewById(R.id.empty_add_bank) != null);
        AddBankActivity add = open(list, R.id.empty_add_bank, AddBankActivity.class);
        waitFor("the holder", () -> shows(add, "孙七") && shows(add, "110105********1232"));
        type(add, R.id.bank_card_et, "6222020200112233445");
        // The card number is typed but no bank is picked yet, so the bank prompt comes first.
        assertEquals("请选择开户银行", toast(add, R.id.commit_btn));
        pickBank(add, "建设", "中国建设银行");
        type(add, R.id.branch_bank_et, "北京分行");
        type(add, R.id.phone_et, "1380001");
        // "1380001" is too short for a phone and is refused.
        assertEquals("请输入正确的手机号", toast(add, R.id.commit_btn));
        type(add, R.id.phone_et, "13800010009");
        tap(add, R.id.commit_btn);
        closes(add);
        assertEquals("中国建设银行", mine("bankCards", uid).get(0).get("bankName").getAsString());

        // A new list screen is started so it loads the card just added.
        BankCardListActivity cards = start(BankCardListActivity.class, new Intent());
        waitFor("the card", () -> shows(cards, "6222020200112233445") && shows(cards, "储蓄卡"));
        tap(cards, R.id.delete_btn);
        // Deleting asks for confirmation; after it the row leaves the list and the user's
        // bankCards rows are empty.
        confirm(cards, "是否确认删除绑定的银行卡？");
        waitFor("the empty list", () -> !shows(cards, "6222020200112233445"));
        assertEquals("删除成功", lastToast());
        assertTrue(mine("bankCards", uid).isEmpty());
    }

    @Test
    public void aMerchantsSettlementCardIsAddedAndDeleted() {
        int uid = signIn("13800010019", "pw19");
        user(uid).addProperty("realName", "钱十二");
        user(uid).addProperty("cardNum", "310115198512304569");
        // A lifeMerchants row for the user is inserted straight into the store before the
        // merchant's card list is opened.
        JsonObject store = new JsonObject();
        store.addProperty("userId", uid);
        store.addProperty("runStatus", 2);
        server.store.insert("lifeMerchants", store);
        // With isBusiness set, the add screen hides the bank type choice and the card is saved to
        // merchantBanks with the holder's name.
        Intent business = new Intent().putExtra("isBusiness", true);
        AddBankActivity add = open(start(BankCardListActivity.class, business), R.id.empty_add_bank, AddBankActivity.class);
        assertFalse(add.findViewById(R.id.bank_type_group).isShown());
        waitFor("the holder", () -> shows(add, "钱十二"));
        pickBank(add, null, "招商银行");
        type(add, R.id.bank_card_et, "6225880112233445");
        type(add, R.id.branch_bank_et, "上海分行");
        type(add, R.id.phone_et, "13800010019");
        tap(add, R.id.commit_btn);
        closes(add);
        assertEquals("钱十二", mine("merchantBanks", uid).get(0).get("userName").getAsString());

        BankCardListActivity cards = start(BankCardListActivity.class, business);
        waitFor("the card", () -> shows(cards, "6225880112233445"));
        tap(cards, R.id.delete_btn);
        confirm(cards, "是否确认删除绑定的银行卡？");
        // The deletion is checked on the server, since the card's row is not looked for on screen.
        waitFor("the card deleted", () -> mine("merchantBanks", uid).isEmpty());
    }
}
