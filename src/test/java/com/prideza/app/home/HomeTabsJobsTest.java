/*
 * Robolectric tests drive the home screen's tabs and the screens they open: article reading,
 * liking and commenting, the help-farmer goods with their filter and sort popups, the assistance
 * application form, the factory-direct category pages and the culture tab's courses. They reuse
 * find, next and tap from HomeJobsTest. Local helpers find the visible fragment of a type through
 * nested fragment managers, the topmost popup over the activity content, and grid and list texts.
 * The form test alternates commit, which expects a refusal toast and no new screen, with type,
 * click and pick to fill one more field, so every refusal must come in the order the form checks
 * its fields.
 */
package com.prideza.app.home;

import static com.prideza.app.home.HomeJobsTest.find;
import static com.prideza.app.home.HomeJobsTest.next;
import static com.prideza.app.home.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.model.home.ui.activity.ApplyAssistanceActivity;
import com.prideza.app.model.home.ui.activity.ArticleTipsCommentListActivity;
import com.prideza.app.model.home.ui.activity.ArticleTipsTextDetailsActivity;
import com.prideza.app.model.home.ui.activity.ArticleTipsVideoDetailsActivity;
import com.prideza.app.model.home.ui.fragment.DirectDealFragment;
import com.prideza.app.model.home.ui.fragment.DirectDealListFragment;
import com.prideza.app.model.home.ui.fragment.HelpFarmersFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTabsJobsTest extends AppTestBase {

    /**
     * Assumes the view with this id exists and is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the shown fragment of that type (a pager's current page), or null. */
    private static View shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
            View inside = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /**
     * Waits for the page to become visible, then looks it up again, because the wait does not
     * return what it found.
     */
    private static View page(MainActivity main, Class<?> type) {
        waitFor("the page " + type.getSimpleName(), () -> shown(main.getSupportFragmentManager(), type) != null);
        return shown(main.getSupportFragmentManager(), type);
    }

    /** The popup shown last (popups lie over the activity's content). */
    private static View popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The goods names a grid shows, in order. */
    private static List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void articlesAreReadLikedCommentedSharedAndTheirCommentsListed() {
        int uid = signIn("13900000703", "pass123");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "塑才文化");
        waitFor("the articles", () -> shows(main, "春耕时节话农事") && shows(main, "走进五常稻田"));
        tap(main, "走进五常稻田");
        ArticleTipsVideoDetailsActivity video = start(ArticleTipsVideoDetailsActivity.class, next());
        waitFor("the video article", () -> shows(video, "走进五常稻田"));
        // Opening the video article starts its player.
        assertTrue(((VideoView) video.findViewById(R.id.video_player)).isPlaying());

        tap(main, "春耕时节话农事");
        ArticleTipsTextDetailsActivity article = start(ArticleTipsTextDetailsActivity.class, next());
        waitFor("the text article", () -> shows(article, "春耕备耕正当时") && shows(article, "写得真好，学到了"));
        // The like button toggles. The count goes from 0 to 1 and stores a praise row for this
        // user, and a second press brings the count back to 0.
        assertEquals("0", text(article, R.id.fabulous_count));
        article.findViewById(R.id.fabulous_count_btn).performClick();
        waitFor("the like", () -> "1".equals(text(article, R.id.fabulous_count)));
        assertTrue(server.store.find("article_praises", p -> p.get("userId").getAsInt() == uid) != null);
        article.findViewById(R.id.fabulous_count_btn).performClick();
        waitFor("the unlike", () -> "0".equals(text(article, R.id.fabulous_count)));

        article.findViewById(R.id.edit_comment).performClick();
        // Committing an empty comment is refused with a toast.
        article.findViewById(R.id.commit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) article.findViewById(R.id.comment_et)).setText("讲得透彻，今年就这么种");
        article.findViewById(R.id.commit).performClick();
        // The article already has one comment, so the new one brings the count to 2 both on screen
        // and on the server for article 1.
        waitFor("the new comment", () -> shows(article, "讲得透彻，今年就这么种") && shows(article, "评论 2"));
        assertEquals(2, server.store.where("article_comments", c -> c.get("articleId").getAsInt() == 1).size());

        article.findViewById(R.id.title_share).performClick();
        waitFor("the share dialog", () -> shows(article, "微信朋友圈"));
        // The comments footer opens the full list and passes the current count as commentNum.
        article.findViewById(R.id.footer_view).performClick();
        Intent all = next();
        assertEquals(2, all.getIntExtra("commentNum", 0));
        ArticleTipsCommentListActivity comments = start(ArticleTipsCommentListActivity.class, all);
        waitFor("every comment", () -> shows(comments, "写得真好，学到了") && shows(comments, "讲得透彻，今年就这么种"));
    }

    @Test
    public void helpFarmerGoodsAreFilteredByCategoryAndSorted() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "惠农助农");
        View page = page(main, HelpFarmersFragment.class);
        RecyclerView goods = page.findViewById(R.id.recyclerView);
        waitFor("the help-farmer goods", () -> names(goods).size() == 4);

        page.findViewById(R.id.header_sort_btn).performClick();
        // The sort popup's choice re-sorts the goods and becomes the sort header's label.
        tap(popup(main), "按价格降序");
        waitFor("the dearest first", () -> names(goods).get(0).equals("沂蒙山香菇干"));
        assertEquals("按价格降序", ((TextView) page.findViewById(R.id.header_sort_tv)).getText().toString());

        page.findViewById(R.id.header_all_btn).performClick();
        View filter = popup(main);
        // The filter has three levels. Choosing a top category shows its second and third levels,
        // and choosing 柑橘 leaves one goods and labels the header.
        tap(filter, "生鲜水果");
        waitFor("the second and third levels", () -> shows(filter, "水果") && shows(filter, "苹果"));
        tap(filter, "柑橘");
        waitFor("the oranges alone", () -> names(goods).equals(Arrays.asList("赣南脐橙")));
        assertEquals("柑橘", ((TextView) page.findViewById(R.id.header_all_tv)).getText().toString());
        // The click on child 1 opens goods 2.
        goods.getChildAt(1).findViewById(R.id.root_view).performClick();
        assertEquals(2, next().getIntExtra("GoodsID", 0));
    }

    @Test
    public void assistanceApplicationChecksEachFieldInOrderAndIsStored() {
        int uid = signIn("13900000704", "pass123");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "惠农助农");
        tap(page(main, HelpFarmersFragment.class), "申请帮扶");
        Intent intent = next();
        assertEquals(ApplyAssistanceActivity.class.getName(), intent.getComponent().getClassName());
        ApplyAssistanceActivity form = start(ApplyAssistanceActivity.class, intent);

        // Each commit checks that the first field still missing is refused with its own toast.
        // Filling that field then moves the refusal to the next one.
        commit(form, "请输入姓名");
        type(form, R.id.name_et, "张秀兰");
        commit(form, "请选择出生年月日");
        // Confirming the date dialog untouched accepts its default date.
        click(form, R.id.date_of_birth_btn);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        commit(form, "请选择性别");
        pick(form, R.id.gender_btn, "女");
        commit(form, "请选学历");
        // Choosing 初中 fills the major with 无. Switching to 大专 makes the major required again, so
        // the next refusal asks for it.
        pick(form, R.id.education_btn, "初中");
        assertEquals("无", text(form, R.id.professional_et));
        pick(form, R.id.education_btn, "大专");
        commit(form, "请输入专业");
        type(form, R.id.professional_et, "园艺");
        commit(form, "请输入籍贯");
        type(form, R.id.native_place_et, "山东临沂");
        commit(form, "请输入民族");
        type(form, R.id.nation_et, "汉族");
        commit(form, "请选择政治面貌");
        pick(form, R.id.political_outlook_btn, "群众");
        commit(form, "请选择籍贯地址");
        click(form, R.id.native_place_address_btn);
        // Confirming the address dialog untouched picks its first entries, 北京市/北京市/东城区.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市/北京市/东城区", text(form, R.id.native_place_address_tv));
        commit(form, "请输入联系电话1");
        type(form, R.id.first_phone_et, "13900000704");
        commit(form, "请选择现住地址");
        click(form, R.id.current_address_btn);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        commit(form, "请描述一下您的家庭实际情况");
        type(form, R.id.family_situation_et, "老人多病，收入靠种地");
        // The counter shows typed characters out of 1000. "老人多病，收入靠种地" has 10 characters, counting
        // the full-width comma, so it reads 10/1000.
        assertEquals("10/1000", text(form, R.id.family_situation_tips));
        commit(form, "请详细描述您的求助信息");
        type(form, R.id.help_information_et, "求苹果销路");

        click(form, R.id.commit_btn);
        // A full submission finishes the form and opens the success screen.
        waitFor("the success screen", () -> form.isFinishing());
        assertEquals("com.prideza.app.model.home.ui.activity.ApplyAssistanceSuccessActivity", next().getComponent().getClassName());
        JsonObject stored = server.store.find("help_applyments", a -> a.get("userId").getAsInt() == uid);
        assertEquals("张秀兰", stored.get("userName").getAsString());
        assertEquals("大专", stored.get("educa").getAsString());
        // The stored area is the last part of the native-place address.
        assertEquals("东城区", stored.get("nhomeArea").getAsString());
        assertEquals("老人多病，收入靠种地", stored.get("familyDesc").getAsString());
        assertEquals("求苹果销路", stored.get("helpDesc").getAsString());
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** A tap on a ButterKnife-bound view, which takes one tap per frame. */
    private static void click(Activity form, int id) {
        // Idling the main looper first lets the previous frame pass, so the bound view accepts
        // this tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(id).performClick();
    }

    /**
     * Opens the choice popup, then scrolls one position at a time until the choice shows or every
     * position has been tried. It then taps the choice by text anywhere in the activity.
     */
    private static void pick(Activity form, int button, String choice) {
        click(form, button);
        RecyclerView choices = popup(form).findViewById(R.id.recyclerview);
        for (int i = 0; find(choices, choice) == null && i < choices.getAdapter().getItemCount(); i++) {
            choices.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(form, choice);
    }

    /**
     * The refusal must be the latest toast, and no screen may start. next also consumes any
     * started intents it skips.
     */
    private static void commit(Activity form, String refusal) {
        click(form, R.id.commit_btn);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void factoryDirectHasATabPerCategoryEachWithItsGoods() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "工厂直营");
        View deal = page(main, DirectDealFragment.class);
        // There is one tab per category. The visible list page is looked up again after each step,
        // since switching tabs changes which pager page is shown.
        waitFor("the category tabs", () -> shows(deal, "粮油副食") && shows(deal, "特产茶饮"));
        waitFor("every direct goods", () -> shows(page(main, DirectDealListFragment.class), "五常稻花香大米")
                && shows(page(main, DirectDealListFragment.class), "压榨一级花生油"));
        tap(deal, "特产茶饮");
        // The tea category has no direct goods, so its page shows the empty record text.
        waitFor("no tea sold direct", () -> shows(page(main, DirectDealListFragment.class), "暂无记录"));
        tap(deal, "粮油副食");
        waitFor("the grain and oil goods", () -> shows(page(main, DirectDealListFragment.class), "五常稻花香大米"));
        tap(page(main, DirectDealListFragment.class), "五常稻花香大米");
        // The grain-and-oil goods opens goods 4.
        assertEquals(4, next().getIntExtra("GoodsID", 0));
    }

    @Test
    public void cultureTabShowsCoursesChangesTheMastersAndReloadsWhenShownAgain() {
        List<JsonObject> added = new ArrayList<>();
        // Three courses of type 2 with rising addTime values, each inserted on the server.
        for (int i = 1; i <= 3; i++) {
            added.add(course(2, "乡村电商第" + i + "讲", 1718000000000L + i));
        }
        MainActivity main = start(MainActivity.class, new Intent());
        try {
            main.findViewById(R.id.btn_tab3).performClick();
            waitFor("the culture page", () -> shows(main, "种植技术") && shows(main, "修剪工具介绍")
                    && shows(main, "乡村电商第3讲") && lastShows(main, "果树修剪入门"));
            RecyclerView courses = main.findViewById(R.id.curriculum_recyclerView);
            assertTrue(!shows(main, "农产品直播带货"));
            courses.scrollToPosition(0);
            // 换一批 swaps the shown courses, so 农产品直播带货 appears and 乡村电商第3讲 goes away. The list is
            // scrolled to its top first.
            tap(main, "换一批");
            waitFor("the next masters", () -> shows(main, "农产品直播带货") && !shows(main, "乡村电商第3讲"));
            tap(main, "种植技术");
            // Tapping a category opens a dialog listing it with its count, here 0.
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "种植技术0"));

            // This course is added only after the tab is loaded. Leaving for tab 1 and coming back
            // must reload the list so the course shows at its end.
            added.add(course(3, "果园病虫害防治", 1718500000000L));
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.btn_tab1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.btn_tab3).performClick();
            waitFor("the new course", () -> lastShows(main, "果园病虫害防治"));
        } finally {
            server.store.table("courses").removeAll(added);
        }
    }

    /** Whether the list, scrolled to its end, shows the text. */
    private static boolean lastShows(Activity activity, String text) {
        // Null until the culture page is inflated, so waitFor keeps polling instead of failing.
        RecyclerView list = activity.findViewById(R.id.curriculum_recyclerView);
        if (list == null) {
            return false;
        }
        // Scrolls to the last adapter item and idles, so that item is laid out before the text
        // check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shows(list, text);
    }

    /**
     * Builds a course row with no image, a 9.9 price and no chapters, and inserts it. The inserted
     * object is returned so the caller can remove it later.
     */
    private static JsonObject course(int type, String name, long addTime) {
        JsonObject c = new JsonObject();
        c.addProperty("courseType", type);
        c.addProperty("courseName", name);
        c.addProperty("courseImage", "");
        c.addProperty("price", 9.9);
        c.addProperty("teacherName", "李老师");
        c.addProperty("buyNum", 0);
        c.addProperty("addTime", addTime);
        c.add("chapters", new JsonArray());
        return server.store.insert("courses", c);
    }

    /**
     * A substring match over every text from texts, unlike find's exact match. For example, "评论 2"
     * also matches a longer label that contains it.
     */
    private static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
