/*
 * Robolectric tests that drive the store-application screens as a user would, then check what the
 * server stored. The static helpers find visible views by text or id, tap them with the main
 * looper idled, type into fields, and answer the intents that screens start for a result (photo
 * picker, map, bank list). The second file reuses these helpers through a static import. fill
 * depends on the form's validation order: each press of commit must toast the next missing field,
 * so the asks and the field actions must line up one for one. ownStore skips the form by calling
 * the API directly and then approving the application on the server.
 */
package com.prideza.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.applyshop.ui.activity.*;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Merchants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/** Opening a store and running it. */
public class StoreJobsTest extends AppTestBase {

    /**
     * Grants the camera, storage and fine-location permissions on the application's shadow, so
     * screens that open a picker, the region list or the map don't stop at a permission request.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The last shown view with this text: on the screen, or in a dialog still showing. */
    static View found(Activity a, String text) {
        // Checks the activity's window first; any dialog that holds a match then overrides it, so
        // a match in a dialog wins over the screen behind it.
        View v = find(a.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were shown once and then dismissed, so
            // only those still showing are searched.
            View in = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            v = in != null ? in : v;
        }
        return v;
    }

    static View find(View v, String text) {
        // A match in a descendant overrides the view itself, and each later child overrides an
        // earlier one, so the result is the last match in depth-first order.
        View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = find(((ViewGroup) v).getChildAt(i), text);
            found = in != null ? in : found;
        }
        // The visibility test runs on every level of the recursion, so a GONE or INVISIBLE view
        // hides every match beneath it, not only itself.
        return v.getVisibility() == View.VISIBLE ? found : null;
    }

    static boolean showing(Activity a, String text) {
        return found(a, text) != null;
    }

    /** Taps the view (or its clickable parent), letting the looper run around it (ButterKnife's debouncing). */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Idling before the click runs any pending work, such as a debounce reset from the last
        // tap; idling after it runs what the click posted, so the caller sees the outcome at once.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, String text) {
        tap(found(a, text));
    }

    static void click(Activity a, int id) {
        tap(view(a, id));
    }

    /** The shown view with this id (a screen may hold hidden tabs with the same ids). */
    static View view(Activity a, int id) {
        // Returns null when no visible view carries the id, and type, text and click then fail
        // with a NullPointerException.
        return shown(a.getWindow().getDecorView(), id);
    }

    private static View shown(View v, int id) {
        // Unlike find, this returns the first match in depth-first pre-order and stops there,
        // skipping every subtree that isn't VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = shown(((ViewGroup) v).getChildAt(i), id);
            if (in != null) return in;
        }
        return null;
    }

    /**
     * setText still notifies the TextWatchers, so a field that clamps or reformats its input shows
     * the rewritten value straight away.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text already
        // satisfies the wait; callers reset ShadowToast when the same message can come twice.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A small picture on the device, as the photo picker hands back. */
    static String photo(String name) {
        // Writes an 8×8 ARGB PNG into the cache directory under name + ".png" and returns its
        // absolute path; an IOException becomes an AssertionError so the test fails at this point.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /** Answers the photo picker the screen opened last with the given pictures. */
    static void pick(Activity a, String... paths) {
        // Takes the next intent the activity started for a result, so the picker must be the
        // latest one still queued.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>(java.util.Arrays.asList(paths));
        // Returns the paths under the "EXTRA_SELECTED_PHOTOS" key, and the 100 ms idle lets
        // delayed work such as an upload start.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static JsonObject row(String table, String field, Object value) {
        // Both sides are compared as strings, so an int uid matches a field stored as a number or
        // as a string; rows without the field are skipped.
        return server.store.find(table, r -> r.has(field) && r.get(field).getAsString().equals(String.valueOf(value)));
    }

    /** Whether the object storage serves the uploaded picture at this URL. */
    static boolean stored(String url) {
        try {
            // Any response code other than 200, and any IOException while connecting, counts as
            // not stored.
            return ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /** Fills the form in the code's order; before each field, commit names it as the one missing. */
    static void fill(Activity a, String[] asks, Runnable... fields) {
        // For step i, the form is submitted with fields i and later still empty; the toast must
        // read asks[i], and only then is field i filled. After the last field, commit isn't
        // pressed, so the caller chooses the final submit and checks its result.
        for (int i = 0; i < fields.length; i++) {
            // Cleared before each commit, so a same-text toast from an earlier step cannot pass
            // the wait.
            ShadowToast.reset();
            click(a, R.id.commit_btn);
            // The length of fields, not of asks, sets the number of steps, so asks may hold more
            // entries than a caller uses.
            toast(asks[i]);
            fields[i].run();
        }
    }

    /**
     * fillCommon passes nine actions and so uses the first nine asks; the local-store test takes
     * entries 9 to 12 through copyOfRange(ASKS, 9, 13), which gives four.
     */
    static final String[] ASKS = {"请输入手机号码", "请输入验证码", "请输入密码", "请输入店铺名称", "请输入联系人", "请输入联系人手机号",
            "请选择店铺所在的省市区街道", "请输入详细地址", "请上传营业执照", "请选择开始时间", "请选择结束时间", "请选择经营范围", "请在地图上选择店铺位置"};

    /** Fills the fields both kinds of store ask for; the SMS code is the one the server sent, or the given one. */
    static void fillCommon(Activity a, String phone, String code, String shop) {
        grant();
        // The nine actions match ASKS[0] to ASKS[8]: phone, SMS code, password, shop name, contact
        // name, contact phone, region, address and licence.
        fill(a, ASKS, () -> {
            type(a, R.id.phone_et, phone);
            click(a, R.id.code_btn);
            // The code field is filled in the next step, so the server must have sent the SMS
            // before smsCode(phone) is read there.
            toast("短信发送成功");
        }, () -> type(a, R.id.code_et, code != null ? code : server.store.smsCode(phone)),
                () -> type(a, R.id.pwd_et, "shop123"), () -> type(a, R.id.shop_name_et, shop),
                () -> type(a, R.id.contactsname_et, "王店长"), () -> type(a, R.id.contactsphone_et, "13911112222"), () -> {
                    // The province list loads asynchronously, so region_tv is tapped again on each
                    // check until the first province shows.
                    waitFor("the region picker's provinces", () -> {
                        if (!showing(a, "浙江省")) click(a, R.id.region_tv);
                        return showing(a, "浙江省");
                    });
                    // Province, city, district and street are tapped in order, each tap bringing
                    // up the next level; the region field then reads the four joined.
                    for (String place : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) tap(a, place);
                }, () -> type(a, R.id.address_tv, "北山路88号"), () -> {
                    // The "+" slot opens the photo picker for a result, and pick answers it with a
                    // freshly written licence file.
                    tap(a, "+");
                    pick(a, photo("licence"));
                });
    }

    /** A signed-in user whose local store the platform approved (applied for through the API as the form does). */
    static int ownStore(String phone, String shop) {
        // The password is "pw" plus phone.substring(7), the last four digits of an 11-digit
        // number: "13900001304" gives "pw1304".
        int uid = signIn(phone, "pw" + phone.substring(7));
        API api = APIClient.getInstance();
        // Asking for a code first leaves one on the server for smsCode(phone) in the next call.
        api.showSendSmsCode(phone).blockingFirst();
        api.showsaveMerchantApplyment(phone, server.store.smsCode(phone), Des3Util.encode("pw"), shop, "王店长", phone, 1, 11, 111, "浙江省", "杭州市",
                "西湖区", "北山街道", "北山路8号", "30.259", "120.148", "09:00", "21:00", server.url() + "prideza-app/image/l.png").blockingFirst();
        // Approving leaves the user with a store the platform accepted; the uid is returned for
        // server lookups.
        Merchants.review(server, uid, true, "");
        return uid;
    }

    static <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda hand the intent it found back out.
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> (next[0] = nextStarted()) != null);
        // Fails when a different screen was started, rather than starting the wrong class.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /** "我的" → 店铺入驻: the screen the server's answer opens. */
    static Intent storeRoute(MainActivity main) {
        while (nextStarted() != null) ;
        click(main, R.id.business_settled_btn);
        Intent[] next = new Intent[1];
        // The server's answer about the user's application decides the screen, and no start is
        // queued until that answer arrives.
        waitFor("the screen the application's state opens", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void appliesToOpenALocalStoreFieldByFieldWhichTheServerKeepsUnderReview() {
        // The password follows the "pw" plus last-four rule that ownStore uses.
        int uid = signIn("13900001301", "pw1301");
        StoreEntryActivity a = start(StoreEntryActivity.class, new Intent().putExtra("type", 1));
        // Pressing the online button and then the local one leaves the local-services kind chosen.
        click(a, R.id.online_shop_btn);
        click(a, R.id.local_services_btn);
        click(a, R.id.code_btn);
        toast("手机号不能为空");
        // Ten digits get past the empty check but not the format check.
        type(a, R.id.phone_et, "1390000130");
        click(a, R.id.code_btn);
        toast("请输入正确的手机号");
        // The phone is cleared so that fill's first commit toasts ASKS[0].
        type(a, R.id.phone_et, "");
        // "000000" lets the form pass every empty check, so the server rejects the wrong code at
        // the final submit.
        fillCommon(a, "13900001301", "000000", "西湖茶馆");
        String[] asks = java.util.Arrays.copyOfRange(ASKS, 9, 13);
        fill(a, asks, () -> {
            click(a, R.id.start_time_layout);
            tap(a, "确定");
        }, () -> {
            click(a, R.id.end_time_layout);
            tap(a, "确定");
        }, () -> {
            click(a, R.id.range_layout);
            waitFor("the business scopes", () -> showing(a, "铜锅涮肉"));
            tap(a, "铜锅涮肉");
        }, () -> {
            click(a, R.id.select_poi_layout);
            Intent map = shadowOf(a).getNextStartedActivityForResult().intent;
            // The coordinates come back as strings, and the server keeps them as sent, "30.2590"
            // with its trailing zero.
            shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("Latitude", "30.2590").putExtra("Longitude", "120.1480"));
        });
        click(a, R.id.commit_btn);
        toast("验证码错误");
        type(a, R.id.code_et, server.store.smsCode("13900001301"));
        click(a, R.id.commit_btn);
        toast("提交成功，您的店铺申请进入审核阶段");
        // A successful submit finishes the form.
        assertTrue(a.isFinishing());
        JsonObject app = row("storeApplyments", "userId", uid);
        // The shop name and the street chosen in the region picker are joined to check both fields
        // in one assertion.
        assertEquals("西湖茶馆北山街道", app.get("merchantName").getAsString() + app.get("township").getAsString());
        // The status just after submission is 1, the state the success toast calls under review.
        assertEquals(1, app.get("status").getAsInt());
        assertEquals(111, app.get("threeClassifyId").getAsInt());
        assertEquals("30.2590", app.get("latitude").getAsString());
        assertTrue(stored(app.get("license").getAsString()));
    }

    @Test
    public void appliesForAnOnlineShopFollowsItsReviewAndResubmitsWhenRefused() {
        int uid = signIn("13900001302", "pw1302");
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_tab5);
        Intent route = storeRoute(main);
        assertEquals(StoreEntryActivity.class.getName(), route.getComponent().getClassName());
        StoreEntryActivity form = start(StoreEntryActivity.class, route);
        click(form, R.id.online_shop_btn);
        fillCommon(form, "13900001302", null, "湖畔好物");
        click(form, R.id.commit_btn);
        toast("提交成功，您的店铺申请进入审核阶段");
        // The online-shop button gives applyStoreType 2.
        assertEquals(2, row("storeApplyments", "businessName", "湖畔好物").get("applyStoreType").getAsInt());

        // With an application on file, the same button now routes to the status screen instead of
        // the form.
        BusinessStatusActivity status = start(BusinessStatusActivity.class, storeRoute(main));
        // Each screen is copied to its own effectively final variable, since the lambdas cannot
        // capture status, which is reassigned.
        BusinessStatusActivity reviewing = status;
        waitFor("under review", () -> shows(reviewing, "您的商户申请正在审核\n中，请您耐心等待！"));

        Merchants.review(server, uid, false, "营业执照不清晰，请重新上传");
        status = start(BusinessStatusActivity.class, storeRoute(main));
        BusinessStatusActivity refused = status;
        waitFor("the refusal", () -> shows(refused, "营业执照不清晰，请重新上传"));
        while (nextStarted() != null) ;
        click(status, R.id.again_btn);
        // Resubmitting opens a form already filled in from the refused application.
        form = start(StoreEntryActivity.class, nextStarted());
        StoreEntryActivity again = form;
        waitFor("the refused application's fields", () -> text(again, R.id.shop_name_et).equals("湖畔好物"));
        assertEquals("浙江省杭州市西湖区北山街道", text(again, R.id.region_tv));
        type(again, R.id.shop_name_et, "湖畔好物集市");
        // The SMS code and password are typed again, since the assertion only checks that the name
        // and region come back filled in.
        click(again, R.id.code_btn);
        toast("短信发送成功");
        type(again, R.id.code_et, server.store.smsCode("13900001302"));
        type(again, R.id.pwd_et, "shop123");
        ShadowToast.reset(); // the first application's toast reads the same
        click(again, R.id.commit_btn);
        toast("提交成功，您的店铺申请进入审核阶段");
        JsonObject resent = row("storeApplyments", "businessName", "湖畔好物集市");
        // Resubmitting puts the application back to status 1 and uploads the licence again.
        assertEquals(1, resent.get("status").getAsInt());
        assertTrue(stored(resent.get("license").getAsString()));

        Merchants.review(server, uid, true, "");
        status = start(BusinessStatusActivity.class, storeRoute(main));
        BusinessStatusActivity approved = status;
        waitFor("the approved shop's data", () -> shows(approved, "湖畔好物集市") && shows(approved, "北山路88号"));
    }

    @Test
    public void onboardsTheStoreWithTheBankInThreeCheckedStepsAndFollowsTheReview() {
        grant();
        int uid = ownStore("13900001304", "北山小馆");
        // The enterStoreSuccess extra opens the status screen straight on the approved store.
        BusinessStatusActivity status = start(BusinessStatusActivity.class, new Intent().putExtra("enterStoreSuccess", 1));
        waitFor("the approved store", () -> shows(status, "北山小馆"));
        click(status, R.id.register_merchants);
        BankStep1MerchantsEnteringActivity s1 = next(BankStep1MerchantsEnteringActivity.class);
        // The sign-name ask appears twice because sign_name_et and merchant_name_et both raise it
        // when empty; the email asks appear twice as well, first for a blank field, then for
        // "wang", which isn't a valid address.
        fill(s1, new String[]{"请选择商户性质", "请输入商户签约名称", "请输入商户签约名称", "请选择经营地址", "请输入详细地址", "请输入联系人姓名",
                        "请输入联系人邮箱", "请输入正确的邮箱", "请输入联系人电话"}, () -> {
                    click(s1, R.id.registerrole_btn);
                    tap(s1, "自然人");
                }, () -> type(s1, R.id.sign_name_et, "北山小馆餐饮"), () -> type(s1, R.id.merchant_name_et, "北山小馆"), () -> {
                    click(s1, R.id.select_address_btn);
                    tap(s1, "确定");
                }, () -> type(s1, R.id.detailed_address_et, "北山路8号"), () -> type(s1, R.id.contacts_name_et, "王店长"),
                () -> type(s1, R.id.contacts_mailbox_et, "wang"), () -> type(s1, R.id.contacts_mailbox_et, "wang@example.com"),
                () -> type(s1, R.id.contacts_phone_et, "13900001304"));
        click(s1, R.id.commit_btn);
        BankStep2MerchantsEnteringActivity s2 = next(BankStep2MerchantsEnteringActivity.class);
        // A fresh step 1 screen refills from the saved draft; it must be finished too when the
        // last step succeeds.
        BankStep1MerchantsEnteringActivity restarted = start(BankStep1MerchantsEnteringActivity.class, new Intent());
        waitFor("step 1's draft", () -> text(restarted, R.id.sign_name_et).equals("北山小馆餐饮"));

        assertEquals("对私", text(s2, R.id.account_type_tv));
        fill(s2, new String[]{"请输入开户名称", "请选择开户行", "请选择选择省", "请输入银行账号"}, () -> type(s2, R.id.account_name_et, "王店长"), () -> {
            click(s2, R.id.bank_name_btn);
            Intent banks = shadowOf(s2).getNextStartedActivityForResult().intent;
            assertEquals("BankStep", banks.getStringExtra("BankType"));
            shadowOf(s2).receiveResult(banks, Activity.RESULT_OK, new Intent().putExtra("bankName", "中国工商银行"));
        }, () -> {
            click(s2, R.id.select_province_btn);
            tap(s2, "确定");
        }, () -> type(s2, R.id.branchbank_code_et, "6222 0212 3456 7890 123"));
        click(s2, R.id.commit_btn);
        assertTrue(SPUtils.getInstance().getString("MERCHANTSENTERING_JSON2").contains("6222021234567890123"));
        BankStep3MerchantsEnteringActivity s3 = next(BankStep3MerchantsEnteringActivity.class);
        // With the ID field empty, the check that fires is the 18-character length rule, not an
        // empty-field message.
        fill(s3, new String[]{"请输入法人姓名", "请上传身份证人像面", "请上传身份证国徽面", "身份证号码长度应该为18位。", "请选择证件有效日期",
                "请选择证件失效日期", "请上传银行卡照片"}, () -> {
            type(s3, R.id.juridical_person_name_et, "王小明");
            click(s3, R.id.juridical_person_occupation_layout);
            waitFor("the occupations", () -> showing(s3, "自由职业者"));
            tap(s3, "自由职业者");
        }, () -> {
            click(s3, R.id.shenfenzheng_zhengmian_iv);
            pick(s3, photo("front"));
        }, () -> {
            click(s3, R.id.shenfenzheng_fanmian_iv);
            pick(s3, photo("back"));
        }, () -> type(s3, R.id.id_card_et, "11010519491231002X"), () -> {
            click(s3, R.id.effective_time_btn);
            tap(s3, "确定");
        }, () -> click(s3, R.id.id_long_term_btn), () -> {
            click(s3, R.id.bank_iv);
            pick(s3, photo("card"));
        });
        click(s3, R.id.commit_btn);
        toast("提交成功,您提交的信息,将会进入人工审核阶段");
        // One successful submit finishes all three step screens and the restarted step 1.
        assertTrue(s1.isFinishing() && s2.isFinishing() && s3.isFinishing() && restarted.isFinishing());
        JsonObject info = row("bankApplyInfos", "userId", uid);
        assertEquals("自由职业者", info.get("profession").getAsString());
        assertEquals("长期", info.get("idEffectiveDateEnd").getAsString());
        assertEquals("身份证", info.get("legalPersonIdType").getAsString());
        assertEquals("营业执照", info.get("cerNoType").getAsString());
        assertEquals("中国工商银行", info.get("bankCode").getAsString());
        assertTrue(stored(info.get("legalIdCardProsPath").getAsString()) && stored(info.get("legalPersonBankCardPath").getAsString()));

        BankStep1MerchantsEnteringActivity reviewing = start(BankStep1MerchantsEnteringActivity.class, new Intent());
        // While under review, the step 1 fields are disabled and the review-state image is shown.
        waitFor("the form locked under review", () -> !view(reviewing, R.id.sign_name_et).isEnabled()
                && view(reviewing, R.id.examine_state_iv) != null);
        Merchants.review(server, uid, false, "银行卡照片模糊");
        BankStep1MerchantsEnteringActivity r1 = start(BankStep1MerchantsEnteringActivity.class, new Intent());
        waitFor("the refusal unlocking the form", () -> shows(r1, "银行卡照片模糊") && view(r1, R.id.sign_name_et).isEnabled());
        click(r1, R.id.commit_btn);
        BankStep2MerchantsEnteringActivity r2 = next(BankStep2MerchantsEnteringActivity.class);
        // Step 2 refills from the server's copy; the spaces are removed before comparing, since
        // the field may show the number grouped.
        waitFor("step 2 from the server", () -> text(r2, R.id.branchbank_code_et).replace(" ", "").equals("6222021234567890123"));
        click(r2, R.id.commit_btn);
        BankStep3MerchantsEnteringActivity r3 = next(BankStep3MerchantsEnteringActivity.class);
        waitFor("step 3 from the server", () -> text(r3, R.id.juridical_person_name_et).equals("王小明"));
        // Closing step 3 asks for confirmation, and confirming finishes the whole chain.
        click(r3, R.id.close);
        click(r3, R.id.Confirm);
        assertTrue(r1.isFinishing() && r2.isFinishing() && r3.isFinishing());
    }
}
