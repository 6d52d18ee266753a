package com.prideza.app.civilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.base.activity.FromHtmlActivity;
import com.prideza.app.base.activity.MediaPlayerActivity;
import com.prideza.app.base.activity.VideoActivity;
import com.prideza.app.model.civilization.ui.activity.NewsListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeCultureListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantApplyActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantApplyStatusActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantInfoActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantSearchActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantSearchResultsActivity;
import com.prideza.app.model.civilization.ui.activity.RedOrNewsDetailActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import stubserver.Merchants;

/** News, practice-culture merchants, their search and the merchant application. */
public class CultureJobsTest extends AppTestBase {

    /**
     * The red-culture list shows pinned articles first and leaves out news. Opening an article
     * counts one view on the server.
     */
    @Test
    public void redCultureFromMeListsPinnedFirstAndTheDetailCountsAViewAndShares() {
        signIn("13900140001", "culture01");
        Activity news = fromMe(R.id.hongse_btn, NewsListActivity.class);
        waitFor("the red-culture list", () -> shows(news, "寻访红色足迹 感悟时代精神"));
        List<String> shown = texts(news.findViewById(R.id.recyclerView));
        // The pinned article must sit above the other in the list's text order.
        assertTrue(shown.indexOf("重温红色经典 传承革命精神") < shown.indexOf("寻访红色足迹 感悟时代精神"));
        assertFalse(shows(news, "夏季消费券发放通知"));
        assertEquals("红色文化", text(news, R.id.title));

        // The count is read before opening, so the wait below can expect exactly one more.
        int views = num(server.store.byId("news", 1), "viewNum");
        clickRow(news, "重温红色经典 传承革命精神");
        Intent open = startedNext(RedOrNewsDetailActivity.class);
        // Type 1 marks a red-culture article here, and the news link below uses type 2.
        assertEquals(1, open.getIntExtra("type", 0));
        RedOrNewsDetailActivity detail = start(RedOrNewsDetailActivity.class, open);
        waitFor("the article", () -> shows(detail, "走进革命纪念馆，聆听红色故事，感悟初心使命。"));
        waitFor("the view counted", () -> num(server.store.byId("news", 1), "viewNum") == views + 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.is_top).getVisibility());
        Spanned html = (Spanned) ((TextView) detail.findViewById(R.id.html_tv)).getText();
        // The article's image is loaded from an absolute address pointing at 127.0.0.1.
        assertEquals("http://127.0.0.1/media/memorial.jpg", html.getSpans(0, html.length(), ImageSpan.class)[0].getSource());
        click(detail.findViewById(R.id.title_share));
        assertTrue(shows(detail, "微信朋友圈"));
    }

    @Test
    public void aNewsLinkOpensTheDetailAndBackGoesToTheMainScreen() {
        RedOrNewsDetailActivity detail = start(RedOrNewsDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("prideza://news?webId=6&webType=2")));
        waitFor("the linked article", () -> shows(detail, "夏季消费券发放通知") && shows(detail, "夏季消费券将于下周一起分批发放"));
        assertEquals("新闻", text(detail, R.id.title));
        assertEquals(View.GONE, detail.findViewById(R.id.is_top).getVisibility());
        // A detail opened from a link has nothing under it, so back starts MainActivity and
        // finishes the detail.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        startedNext(MainActivity.class);
        assertTrue(detail.isFinishing());

        // Id 99 has no article. Sharing it while signed out leads to login, and once signed in
        // sharing gives a data error toast.
        RedOrNewsDetailActivity missing = start(RedOrNewsDetailActivity.class, new Intent().putExtra("id", 99).putExtra("type", 2));
        waitFor("the refusal", () -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(missing.findViewById(R.id.title_share));
        startedNext(LoginActivity.class);
        signIn("13900140005", "culture05");
        click(missing.findViewById(R.id.title_share));
        // a second refusal of the missing article may still arrive after the tap
        waitFor("数据异常", () -> ShadowToast.showedToast("数据异常"));
    }

    @Test
    public void practiceMerchantsByClassificationWithTheirVideoAudioAndArticles() {
        signIn("13900140002", "culture02");
        // The video's play count is read before the merchant is opened, so the wait after playing
        // can expect exactly one more.
        int plays = num(server.store.byId("practiceCultures", 2), "viewNum");
        Activity list = fromMe(R.id.xiuxin_btn, PracticeCultureListActivity.class);
        waitFor("the tabs and the first merchants", () -> shows(list, "非遗传承") && shows(list, "革命历史纪念馆"));
        clickRow(list, "革命历史纪念馆");
        PracticeMerchantInfoActivity info = start(PracticeMerchantInfoActivity.class, startedNext(PracticeMerchantInfoActivity.class));
        waitFor("the merchant and its videos", () -> shows(info, "北京市北京市西城区西长安街街道复兴门内大街1号") && shows(info, "红色故事微视频"));
        assertEquals("革命历史纪念馆", text(info, R.id.title));
        // The merchant has one banner image, so the page counter reads 1/1.
        assertEquals("1/1", text(info, R.id.banner_page_number));
        assertTrue(shows(info, "时长：00.03.05") && shows(info, plays + "播放"));
        click(info.findViewById(R.id.title_share));
        assertTrue(shows(info, "微信朋友圈"));
        click(info.findViewById(R.id.share_cancel));

        // The call button first asks with the shop's number. Only the confirm button starts a dial
        // intent.
        click(info.findViewById(R.id.call_phone));
        assertTrue(shows(info, "联系店铺：010-66000001"));
        click(info.findViewById(R.id.Confirm));
        assertEquals(Uri.parse("tel:010-66000001"), startedNext(Intent.ACTION_DIAL).getData());

        clickRow(info, "红色故事微视频");
        VideoActivity video = start(VideoActivity.class, startedNext(VideoActivity.class));
        waitFor("the play counted", () -> num(server.store.byId("practiceCultures", 2), "viewNum") == plays + 1);
        assertTrue(shows(video, "红色故事微视频"));

        // Robolectric's MediaPlayer needs media info registered for a data source before it can
        // prepare it. Here that is a 240000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/media/letter.mp3"), new ShadowMediaPlayer.MediaInfo(240000, 0));
        clickRow(info, "革命家书朗读");
        MediaPlayerActivity audio = start(MediaPlayerActivity.class, startedNext(MediaPlayerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(audio, "革命家书朗读") && shows(audio, "革命历史纪念馆"));
        // The play button showing the pause icon means playback has started.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(((ImageView) audio.findViewById(R.id.media_play)).getDrawable()).getCreatedFromResId());

        ((ViewPager) info.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page index 2, the third tab of the merchant screen, holds the articles.
        waitFor("the articles", () -> shows(info, "纪念馆参观指南"));
        clickRow(info, "纪念馆参观指南");
        FromHtmlActivity article = start(FromHtmlActivity.class, startedNext(FromHtmlActivity.class));
        assertTrue(shows(article, "开放时间：周二至周日9:00-17:00，凭身份证免费参观。"));
        assertEquals("革命历史纪念馆", text(article, R.id.title));
    }

    @Test
    public void practiceContentOpensByLinkAndAMerchantWithoutPhoneSaysSo() {
        FromHtmlActivity article = start(FromHtmlActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("prideza://practice?webId=4&titleName=" + Uri.encode("剪纸艺术传习所"))));
        waitFor("the linked article", () -> shows(article, "剪纸是中国最古老的民间艺术之一。"));
        assertTrue(shows(article, "剪纸的历史与流派") && shows(article, "剪纸艺术传习所"));
        // webId 5 is a video, so the same kind of link opens VideoActivity. Its title is loaded,
        // not taken from titleName.
        VideoActivity video = start(VideoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("prideza://practice?webId=5&titleName=x")));
        waitFor("the linked video", () -> shows(video, "窗花剪纸教学"));

        // Merchant 2 has no phone, so the call button toasts instead of asking.
        PracticeMerchantInfoActivity info = start(PracticeMerchantInfoActivity.class, new Intent().putExtra("id", 2));
        waitFor("the merchant", () -> shows(info, "剪纸艺术传习所"));
        click(info.findViewById(R.id.call_phone));
        assertEquals("该商户未填写联系方式", ShadowToast.getTextOfLatestToast());
        // Id 99 has no merchant, which is refused with a toast.
        start(PracticeMerchantInfoActivity.class, new Intent().putExtra("id", 99));
        waitFor("the refusal", () -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Search inside a merchant trims the input, stores it in the history, and filters the
     * merchant's three tabs.
     */
    @Test
    public void searchInsideAMerchantKeepsHistoryAndFiltersTheThreeTabs() {
        PracticeMerchantInfoActivity info = start(PracticeMerchantInfoActivity.class, new Intent().putExtra("id", 1));
        waitFor("the merchant", () -> shows(info, "革命历史纪念馆"));
        click(info.findViewById(R.id.search_btn));
        Intent open = startedNext(PracticeMerchantSearchActivity.class);
        PracticeMerchantSearchActivity search = start(PracticeMerchantSearchActivity.class, open);
        // An empty box is refused before any search starts.
        click(search.findViewById(R.id.screen_btn));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        EditText box = search.findViewById(R.id.screen_et);
        // The surrounding spaces are trimmed, so both the search and the stored history use 红色.
        box.setText(" 红色 ");
        click(search.findViewById(R.id.screen_btn));
        PracticeMerchantSearchResultsActivity results = start(PracticeMerchantSearchResultsActivity.class, startedNext(PracticeMerchantSearchResultsActivity.class));
        waitFor("the videos found", () -> shows(results, "红色故事微视频"));
        assertFalse(shows(results, "革命家书朗读"));
        // At least one tab has no match and shows the empty notice.
        assertTrue(shows(results, "暂无记录"));
        // The history is written some time after the search, so 600 ms of looper time passes
        // before the SharedPreferences value is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("[\"红色\"]", SPUtils.getInstance().getString("PracticeMerchant_SearchRecordsJson"));

        // The same search intent is reused, so the screen reloads the saved history.
        PracticeMerchantSearchActivity again = start(PracticeMerchantSearchActivity.class, open);
        // Tapping a history row puts its word back into the box.
        clickRow(again, "红色");
        assertEquals("红色", ((EditText) again.findViewById(R.id.screen_et)).getText().toString());
        click(again.findViewById(R.id.clear_et));
        assertEquals("", ((EditText) again.findViewById(R.id.screen_et)).getText().toString());
        // Deleting asks first. Confirming empties the list and sets the stored history to an empty
        // string.
        click(again.findViewById(R.id.history_delete));
        assertTrue(shows(again, "是否确认删除所有的历史搜索记录？"));
        click(again.findViewById(R.id.Confirm));
        assertFalse(texts(again.findViewById(R.id.history_recyclerview)).contains("红色"));
        assertEquals("", SPUtils.getInstance().getString("PracticeMerchant_SearchRecordsJson"));
    }

    /**
     * An application goes through SMS code, licence upload and commit, then a refusal, a retry
     * with a wrong code and then a right one, and finally approval, all followed from 我的.
     */
    @Test
    public void applyAsAPracticeMerchantThenFollowTheReviewFromMe() throws Exception {
        int uid = signIn("13900140003", "culture03");
        PracticeMerchantApplyActivity apply = fromMe(R.id.ruzhu_btn, PracticeMerchantApplyActivity.class);
        // The code is left blank here because it is filled from the server after sending.
        fill(apply, "13900140003", "", "secret", "红色记忆馆");
        click(apply.findViewById(R.id.code_btn));
        waitFor("the code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.code_et)).setText(server.store.smsCode("13900140003"));
        uploadLicence(apply);
        click(apply.findViewById(R.id.commit_btn));
        waitFor("the application", () -> apply.isFinishing());
        assertEquals("提交成功，您的店铺申请进入审核阶段", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store.find("practiceApplies", r -> num(r, "userId") == uid);
        assertEquals("红色记忆馆", row.get("merchantName").getAsString());
        // The licence is stored as a URL on the server, which shows the upload happened.
        assertTrue(row.get("license").getAsString().startsWith(server.url()));

        // Once an application exists, the same 我的 entry opens the status screen instead of the
        // form.
        PracticeMerchantApplyStatusActivity review = fromMe(R.id.ruzhu_btn, PracticeMerchantApplyStatusActivity.class);
        assertTrue(shows(review, "您的入驻申请正在审核\n中，请您耐心等待！"));
        assertFalse(shows(review, "重新申请") || shows(review, "复制"));
        // Refuses the application with a reason, which the status screen then shows.
        Merchants.review(server, uid, false, "营业执照不清晰");
        PracticeMerchantApplyStatusActivity refused = fromMe(R.id.ruzhu_btn, PracticeMerchantApplyStatusActivity.class);
        assertTrue(shows(refused, "营业执照不清晰"));
        click(refused.findViewById(R.id.again_btn));
        // The retry form comes back filled with the earlier shop name.
        PracticeMerchantApplyActivity again = start(PracticeMerchantApplyActivity.class, startedNext(PracticeMerchantApplyActivity.class));
        assertEquals("红色记忆馆", ((EditText) again.findViewById(R.id.shop_name_et)).getText().toString());
        ((EditText) again.findViewById(R.id.code_et)).setText("000000");
        ((EditText) again.findViewById(R.id.pwd_et)).setText("secret");
        click(again.findViewById(R.id.commit_btn));
        // A code that was never sent is refused, and the form stays open.
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        click(again.findViewById(R.id.code_btn));
        waitFor("a new code", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) again.findViewById(R.id.code_et)).setText(server.store.smsCode("13900140003"));
        click(again.findViewById(R.id.commit_btn));
        waitFor("the second application", () -> again.isFinishing());

        // After approval the status screen shows a URL ending with the account phone. Copying it
        // puts that exact text on the clipboard.
        Merchants.review(server, uid, true, "");
        PracticeMerchantApplyStatusActivity approved = fromMe(R.id.ruzhu_btn, PracticeMerchantApplyStatusActivity.class);
        String url = text(approved, R.id.web_url_tv);
        assertTrue(shows(approved, "您的入驻申请已审核通过！") && url.endsWith("account=13900140003"));
        click(approved.findViewById(R.id.copy_btn));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The code button checks the phone first, then the commit button checks the fields one by one.
     * Each row of steps fills one more field and expects the toast for the next missing one.
     */
    @Test
    public void theApplicationChecksEachFieldInTurn() {
        signIn("13900140004", "culture04");
        PracticeMerchantApplyActivity apply = start(PracticeMerchantApplyActivity.class, new Intent());
        click(apply.findViewById(R.id.code_btn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is not empty, but it fails the format check.
        fill(apply, "1390014", "", "", "");
        click(apply.findViewById(R.id.code_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String[][] steps = {{"", "", "", "", "请输入手机号码"}, {"13900140004", "", "", "", "请输入验证码"},
                {"13900140004", "123456", "", "", "请输入密码"}, {"13900140004", "123456", "pw", "", "请输入店铺名称"},
                {"13900140004", "123456", "pw", "馆", "请上传营业执照"}};
        for (String[] step : steps) {
            fill(apply, step[0], step[1], step[2], step[3]);
            click(apply.findViewById(R.id.commit_btn));
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused commits may have stored an application.
        assertNull(server.store.find("practiceApplies", r -> r.get("phone").getAsString().equals("13900140004")));
    }

    // ---- helpers ----

    private static void fill(Activity apply, String phone, String code, String pwd, String shop) {
        ((EditText) apply.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) apply.findViewById(R.id.code_et)).setText(code);
        ((EditText) apply.findViewById(R.id.pwd_et)).setText(pwd);
        ((EditText) apply.findViewById(R.id.shop_name_et)).setText(shop);
    }

    /**
     * Grants the permissions, taps the photo layout's first clickable view, and answers the photo
     * picker with one cache file. The 60 ms idle lets the layout take the chosen photo.
     */
    private static void uploadLicence(Activity apply) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup photos = apply.findViewById(R.id.BGASortableNinePhotoLayout);
        click(clickable(photos));
        Intent picker = startedNext(BGAPhotoPickerActivity.class);
        File photo = new File(apply.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only a few bytes are written to a .jpg file, enough for the picker result to name a
            // real path.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The result is built with the picker's own IntentBuilder, so the extras match what the
        // form reads.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(apply).selectedPhotos(chosen).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    /**
     * Depth-first search for the first view with a click listener. It returns null when the
     * subtree has none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens "我的" on the main screen and clicks one of its entries. */
    private static void fromMeClick(int id) {
        // A new MainActivity is started for every call, so each entry is reached from a fresh 我的
        // tab.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.btn_tab5));
        click(main.findViewById(id));
    }

    /**
     * Clicks the 我的 entry and starts the activity of the given type from the intent the app fired.
     */
    private static <T extends Activity> T fromMe(int id, Class<T> type) {
        fromMeClick(id);
        return start(type, startedNext(type));
    }

    /**
     * Idling after the click runs what the click posted, such as requests, dialogs and activity
     * starts, before the caller asserts.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown list row (R.id.root_view) that holds the text. */
    public static void clickRow(Activity page, String text) {
        View row = row(page.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        click(row);
    }

    /**
     * A root_view is tested before its children, so an outer row that holds the text wins over any
     * row inside it. A row that is not shown is skipped, but its children are still searched.
     */
    private static View row(View view, String text) {
        if (view.getId() == R.id.root_view && view.isShown() && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the class name of the intent's component.
     */
    public static Intent startedNext(Class<? extends Activity> type) {
        return startedNext(type.getName());
    }

    /** Waits for the app to start the activity (class name) or action, skipping others started before it. */
    public static Intent startedNext(String what) {
        // A one-element array carries the match out of the lambda, since a local it captures must
        // be effectively final.
        Intent[] found = new Intent[1];
        waitFor(what + " to start", () -> {
            // Drains every intent started so far and drops those that do not match. A skipped
            // intent is gone for later calls too.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                // && binds tighter than ||, so the component is checked for null only on the
                // class-name side.
                if (what.equals(next.getAction()) || next.getComponent() != null && what.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Any view with the id must be a TextView, or the cast fails.
     */
    public static String text(Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Reads the field as an int, so a row with no such field throws NullPointerException.
     */
    public static int num(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }
}
