/*
 * Connects EditApplyChiefActivity to its layout. Each annotated field is found by its view id
 * under a root view, and nine clickable views are wired so that every tap reaches onViewClicked,
 * which tells them apart by id. A DebouncingOnClickListener sits between each view and
 * onViewClicked, so taps that come in quick succession are dropped. unbind reverses all of this
 * and can run only once per binding.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class EditApplyChiefActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity, or null once unbind has run; unbind uses this to tell a repeated call
     * apart.
     */
    private EditApplyChiefActivity target;

    /**
     * These fields keep the views that got click listeners, so unbind can detach those listeners
     * later. Views bound only as fields are not kept here.
     */
    private View view2131296483;
    private View view2131296645;
    private View view2131296771;
    private View view2131296875;
    private View view2131297087;
    private View view2131297089;
    private View view2131297091;
    private View view2131297093;
    private View view2131297170;

    public EditApplyChiefActivity_ViewBinding(EditApplyChiefActivity target) {
        // When no root is given, the activity window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public EditApplyChiefActivity_ViewBinding(final EditApplyChiefActivity target, View source) {
        // The base binding runs first and binds the fields declared on BaseActivity.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing under source or the
        // view has a different type, so layout and field types must stay in step.
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.man_iv = Utils.findRequiredViewAsType(source, R.id.man_iv, "field 'man_iv'", ImageView.class);
        target.girl_iv = Utils.findRequiredViewAsType(source, R.id.girl_iv, "field 'girl_iv'", ImageView.class);
        // birthday_btn is both a field and a click target: it is found once, cast to TextView for
        // the field, and then given the listener below.
        view2131296483 = Utils.findRequiredView(source, R.id.birthday_btn, "field 'birthday_btn' and method 'onViewClicked'");
        target.birthday_btn = Utils.castView(view2131296483, R.id.birthday_btn, "field 'birthday_btn'", TextView.class);
        // Each wrapper forwards the tapped view to onViewClicked, whose switch on the view id
        // decides what happens.
        view2131296483.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // education_btn follows the same pattern as birthday_btn: field and click target from one
        // lookup.
        view2131296771 = Utils.findRequiredView(source, R.id.education_btn, "field 'education_btn' and method 'onViewClicked'");
        target.education_btn = Utils.castView(view2131296771, R.id.education_btn, "field 'education_btn'", TextView.class);
        view2131296771.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", EditText.class);
        target.native_place_et = Utils.findRequiredViewAsType(source, R.id.native_place_et, "field 'native_place_et'", EditText.class);
        target.nationality_et = Utils.findRequiredViewAsType(source, R.id.nationality_et, "field 'nationality_et'", EditText.class);
        target.political_outlook_et = Utils.findRequiredViewAsType(source, R.id.political_outlook_et, "field 'political_outlook_et'", EditText.class);
        target.current_city_et = Utils.findRequiredViewAsType(source, R.id.current_city_et, "field 'current_city_et'", EditText.class);
        target.contacts_phone_et = Utils.findRequiredViewAsType(source, R.id.contacts_phone_et, "field 'contacts_phone_et'", EditText.class);
        target.height_et = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'height_et'", EditText.class);
        target.weight_et = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'weight_et'", EditText.class);
        target.healthy_et = Utils.findRequiredViewAsType(source, R.id.healthy_et, "field 'healthy_et'", EditText.class);
        target.hobby_et = Utils.findRequiredViewAsType(source, R.id.hobby_et, "field 'hobby_et'", EditText.class);
        target.hobby_tips = Utils.findRequiredViewAsType(source, R.id.hobby_tips, "field 'hobby_tips'", TextView.class);
        target.leader_true_iv = Utils.findRequiredViewAsType(source, R.id.leader_true_iv, "field 'leader_true_iv'", ImageView.class);
        target.leader_false_iv = Utils.findRequiredViewAsType(source, R.id.leader_false_iv, "field 'leader_false_iv'", ImageView.class);
        target.team_num_et = Utils.findRequiredViewAsType(source, R.id.team_num_et, "field 'team_num_et'", EditText.class);
        target.lead_old_team_true_iv = Utils.findRequiredViewAsType(source, R.id.lead_old_team_true_iv, "field 'lead_old_team_true_iv'", ImageView.class);
        target.lead_old_team_false_iv = Utils.findRequiredViewAsType(source, R.id.lead_old_team_false_iv, "field 'lead_old_team_false_iv'", ImageView.class);
        target.personal_experience_et = Utils.findRequiredViewAsType(source, R.id.personal_experience_et, "field 'personal_experience_et'", EditText.class);
        target.personal_experience_tips = Utils.findRequiredViewAsType(source, R.id.personal_experience_tips, "field 'personal_experience_tips'", TextView.class);
        target.work_plan_et = Utils.findRequiredViewAsType(source, R.id.work_plan_et, "field 'work_plan_et'", EditText.class);
        target.work_plan_tips = Utils.findRequiredViewAsType(source, R.id.work_plan_tips, "field 'work_plan_tips'", TextView.class);
        // The sex, yes/no and commit buttons are looked up only for clicks; the activity has no
        // fields for them. The icons showing the selection are the separate *_iv fields above.
        view2131297170 = Utils.findRequiredView(source, R.id.man_btn, "method 'onViewClicked'");
        view2131297170.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296875 = Utils.findRequiredView(source, R.id.girl_btn, "method 'onViewClicked'");
        view2131296875.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297093 = Utils.findRequiredView(source, R.id.leader_true_btn, "method 'onViewClicked'");
        view2131297093.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297091 = Utils.findRequiredView(source, R.id.leader_false_btn, "method 'onViewClicked'");
        view2131297091.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297089 = Utils.findRequiredView(source, R.id.lead_old_team_true_btn, "method 'onViewClicked'");
        view2131297089.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297087 = Utils.findRequiredView(source, R.id.lead_old_team_false_btn, "method 'onViewClicked'");
        view2131297087.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // commit_btn leads to the validation and submit branch of onViewClicked.
        view2131296645 = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
        view2131296645.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditApplyChiefActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a failure later in this method still leaves the binding
        // marked as unbound.
        this.target = null;

        // Every field set in the constructor is reset to null, so the activity keeps no view
        // references after unbinding.
        target.name_et = null;
        target.man_iv = null;
        target.girl_iv = null;
        target.birthday_btn = null;
        target.education_btn = null;
        target.major_et = null;
        target.native_place_et = null;
        target.nationality_et = null;
        target.political_outlook_et = null;
        target.current_city_et = null;
        target.contacts_phone_et = null;
        target.height_et = null;
        target.weight_et = null;
        target.healthy_et = null;
        target.hobby_et = null;
        target.hobby_tips = null;
        target.leader_true_iv = null;
        target.leader_false_iv = null;
        target.team_num_et = null;
        target.lead_old_team_true_iv = null;
        target.lead_old_team_false_iv = null;
        target.personal_experience_et = null;
        target.personal_experience_tips = null;
        target.work_plan_et = null;
        target.work_plan_tips = null;

        // Removing each listener stops the views from calling back into the activity after unbind;
        // the stored view is then dropped.
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131296875.setOnClickListener(null);
        view2131296875 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        view2131297093.setOnClickListener(null);
        view2131297093 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;

        // The base class's own bindings are released last, in the reverse order of the
        // constructor.
        super.unbind();
    }
}
