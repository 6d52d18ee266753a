/*
 * Robolectric tests of a chief's team, its elites and their commission ratios, the team income
 * list, and the form for applying to lead a team. Team members are made by registering phones with
 * the chief's invite code, and stubserver.People prepares the chief's standing and income on the
 * server. Each test walks the screens as a user would, then checks the toasts and texts shown and
 * the server store's elites or chiefApplyments rows.
 */
package com.prideza.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prideza.app.R;
import com.prideza.app.model.me.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.People;

/** The team, its elites and incomes, and the application to lead one. */
public class TeamJobsTest extends MeTestBase {

    static List<JsonObject> elites() {
        // Returns every row of the elites table, read under the store's lock.
        synchronized (server.store) {
            return server.store.where("elites", e -> true);
        }
    }

    /** Types into the ratio dialog of a member's row and confirms; the toast it gives, if any. */
    static String ratio(TeamManageActivity manage, String phone, String value) {
        // The dialog's field and Confirm button are found through the activity once the row's edit
        // button opens it; the toast is reset first, so a null result means no toast.
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        waitFor("the member", () -> texts(list).toString().contains(phone));
        ShadowToast.reset();
        row(list, phone).findViewById(R.id.edit).performClick();
        ((EditText) manage.findViewById(R.id.name_et)).setText(value);
        manage.findViewById(R.id.Confirm).performClick();
        return lastToast();
    }

    @Test
    public void chiefSeesTheTeamAddsElitesSetsTheirRatiosAndSeesTheIncome() {
        int chief = signIn("13800010021", "pw21");
        // Both phones register with the chief's invite code, which makes them the two members
        // counted on the team screen.
        String code = user(chief).get("inviteesCode").getAsString();
        register("13800010022", code);
        register("13800010023", code);
        People.approveChief(server, chief);
        People.credit(server, chief, 100, "team");

        MyTeamActivity team = start(MyTeamActivity.class, new Intent());
        // Income of 100 credited on the server appears as 100.00.
        waitFor("the team", () -> shows(team, "100.00"));
        assertEquals("2", text(team, R.id.all_person_number_tv));
        tap(team, R.id.right_btn);
        waitFor("the tips", () -> shows(team, team.getString(R.string.MyTeam_Tips)));
        TeamManageActivity manage = open(team, R.id.team_manage_btn, TeamManageActivity.class);
        waitFor("the empty team", () -> shows(manage, "暂无记录"));

        AddTeamEliteActivity add = open(manage, R.id.right_btn, AddTeamEliteActivity.class);
        waitFor("the members", () -> shows(add, "手机号：13800010022") && shows(add, "手机号：13800010023"));
        assertEquals("请选择要添加的成员", toast(add, R.id.commit_btn));
        // Searching "0023" leaves only the second member; an empty search brings both back.
        type(add, R.id.screen_et, "0023");
        tap(add, R.id.commit_screen_btn);
        waitFor("the search", () -> !shows(add, "手机号：13800010022"));
        type(add, R.id.screen_et, "");
        tap(add, R.id.commit_screen_btn);
        waitFor("both again", () -> shows(add, "手机号：13800010022"));
        RecyclerView members = add.findViewById(R.id.recyclerView);
        // Clicking a row selects that member; both are added on commit.
        row(members, "13800010022").performClick();
        row(members, "13800010023").performClick();
        tap(add, R.id.commit_btn);
        closes(add);
        assertEquals(2, elites().size());

        // A new manage screen is started with the same intent so it loads the elites just added.
        TeamManageActivity elites = start(TeamManageActivity.class, manage.getIntent());
        // Empty, non-numeric and over-100 values each toast and leave the dialog open, so it is
        // cancelled after the last.
        assertEquals("输入内容不可为空", ratio(elites, "13800010022", ""));
        assertEquals("请输入正确的分佣比例数值", ratio(elites, "13800010022", "abc"));
        assertEquals("当前输入的分佣配比不能大于100%，请重新输入", ratio(elites, "13800010022", "120"));
        elites.findViewById(R.id.cancel).performClick();
        ratio(elites, "13800010022", "30");
        waitFor("the new ratio", () -> shows(elites, "分佣比例：30.0%"));
        // With 30% already given, the cap for the other elite is 100 − 30 = 70%, so 80 is refused.
        assertEquals("当前输入的分佣配比不能大于70%，请重新输入", ratio(elites, "13800010023", "80"));
        elites.findViewById(R.id.cancel).performClick();
        row(elites.findViewById(R.id.recyclerView), "手机号：13800010023").findViewById(R.id.delete).performClick();
        confirm(elites, "是删除精英成员");
        waitFor("one elite left", () -> elites().size() == 1 && !shows(elites, "13800010023"));

        TeamBenefitsDetailedActivity income = start(TeamBenefitsDetailedActivity.class, new Intent());
        waitFor("the income", () -> shows(income, "团长") && shows(income, "+100.00") && shows(income, "收益结算"));
        // The chief's own income row hides the ratio area.
        assertFalse(income.findViewById(R.id.proportion_layout).isShown());
        // The elite signs in with "pw", the password register used, and sees the 30% ratio set
        // above.
        signIn("13800010022", "pw");
        TeamBenefitsDetailedActivity elite = start(TeamBenefitsDetailedActivity.class, new Intent());
        waitFor("the elite's ratio", () -> shows(elite, "团队精英") && shows(elite, "30%"));
    }

    @Test
    public void aUserAppliesToLeadATeamWithTheFormsChecks() {
        int uid = signIn("13800010024", "pw24");
        // The start with AttestationType 0 toasts at commit; the one with 1, after realName is
        // set, opens the form.
        ApplyChiefActivity notAttested = start(ApplyChiefActivity.class, new Intent().putExtra("AttestationType", 0));
        assertEquals("请先实名认证", toast(notAttested, R.id.commit_btn));
        user(uid).addProperty("realName", "吴十");
        ApplyChiefActivity apply = start(ApplyChiefActivity.class, new Intent().putExtra("AttestationType", 1));
        EditApplyChiefActivity form = open(apply, R.id.commit_btn, EditApplyChiefActivity.class);
        assertEquals("请输入姓名", toast(form, R.id.commit_btn));
        type(form, R.id.name_et, "吴十");
        assertEquals("请选择性别", toast(form, R.id.commit_btn));
        tap(form, R.id.man_btn);
        assertEquals("请选择出生年月日", toast(form, R.id.commit_btn));
        tap(form, R.id.birthday_btn);
        // The birthday dialog is accepted with its default date by clicking its button text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("请选学历", toast(form, R.id.commit_btn));
        tap(form, R.id.education_btn);
        waitFor("the choices", () -> shows(form, "大专"));
        assertFalse(shows(form, "无"));
        clickText(form.getWindow().getDecorView(), "大专");
        // fields[i] receives values[i]; the two arrays must stay in step.
        int[] fields = {R.id.major_et, R.id.native_place_et, R.id.nationality_et, R.id.political_outlook_et,
                R.id.current_city_et, R.id.contacts_phone_et, R.id.hobby_et};
        String[] values = {"农学", "山东临沂", "汉族", "群众", "北京", "13800010024", "种地"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        assertTrue(shows(form, "2/300"));
        assertEquals("是否带过团队", toast(form, R.id.commit_btn));
        tap(form, R.id.leader_true_btn);
        // Saying the applicant led a team, with a team size, moves the checks on to the next
        // question.
        type(form, R.id.team_num_et, "12");
        assertEquals("能否带原团队一起创业", toast(form, R.id.commit_btn));
        tap(form, R.id.lead_old_team_false_btn);
        assertEquals("请详细描述个人经历", toast(form, R.id.commit_btn));
        type(form, R.id.personal_experience_et, "带过合作社");
        tap(form, R.id.commit_btn);
        closes(form);
        assertEquals("团长申请提交成功", lastToast());
        // The stored application keeps the chosen education.
        assertEquals("大专", mine("chiefApplyments", uid).get(0).get("educa").getAsString());

        ApplyChiefActivity again = start(ApplyChiefActivity.class, new Intent().putExtra("AttestationType", 1));
        // With an application pending, the same screen now toasts instead of opening the form.
        assertEquals("您的团长申请正在审核中，请耐心等待", toast(again, R.id.commit_btn));
    }
}
