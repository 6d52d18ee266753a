/*
 * Drives a form screen where the user fills in personal and team details and submits them as one
 * application. Text fields are read directly, while the sex and the two yes/no questions are kept
 * as int flags set by button taps, the birthday comes from a date picker, and the education level
 * comes from a popup list. On the commit tap, required values are checked in form order, and only
 * a fully passing form is handed to the presenter. A later success call with type 1 shows a toast
 * and closes the screen. A soft-keyboard listener keeps a flag that makes any tap first just close
 * the keyboard.
 */
package com.prideza.app.model.me.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.model.me.contract.EditApplyChiefContract;
import com.prideza.app.model.me.presenter.EditApplyChiefPresenter;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Classname EditApplyChiefActivity
 * @Description 修改团长申请
 */
public class EditApplyChiefActivity extends BaseActivity implements EditApplyChiefContract.EditApplyChiefView  {

    /**
     * Created in initView with this activity as its view; onViewClicked passes it all form values
     * when the commit button passes validation.
     */
    private EditApplyChiefPresenter mPresenter;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.man_iv)
    ImageView man_iv;
    @BindView(R.id.girl_iv)
    ImageView girl_iv;
    @BindView(R.id.birthday_btn)
    TextView birthday_btn;
    @BindView(R.id.education_btn)
    TextView education_btn;
    @BindView(R.id.major_et)
    EditText major_et;
    @BindView(R.id.native_place_et)
    EditText native_place_et;
    @BindView(R.id.nationality_et)
    EditText nationality_et;
    @BindView(R.id.political_outlook_et)
    EditText political_outlook_et;
    @BindView(R.id.current_city_et)
    EditText current_city_et;
    @BindView(R.id.contacts_phone_et)
    EditText contacts_phone_et;
    @BindView(R.id.height_et)
    EditText height_et;
    @BindView(R.id.weight_et)
    EditText weight_et;
    @BindView(R.id.healthy_et)
    EditText healthy_et;
    @BindView(R.id.hobby_et)
    EditText hobby_et;
    @BindView(R.id.hobby_tips)
    TextView hobby_tips;
    @BindView(R.id.leader_true_iv)
    ImageView leader_true_iv;
    @BindView(R.id.leader_false_iv)
    ImageView leader_false_iv;
    @BindView(R.id.team_num_et)
    EditText team_num_et;
    @BindView(R.id.lead_old_team_true_iv)
    ImageView lead_old_team_true_iv;
    @BindView(R.id.lead_old_team_false_iv)
    ImageView lead_old_team_false_iv;
    @BindView(R.id.personal_experience_et)
    EditText personal_experience_et;
    @BindView(R.id.personal_experience_tips)
    TextView personal_experience_tips;
    @BindView(R.id.work_plan_et)
    EditText work_plan_et;
    @BindView(R.id.work_plan_tips)
    TextView work_plan_tips;

    /**
     * The selection popup that is currently open, or null when none is. The dismiss callback
     * resets it to null, so the next showMerchantsSelectTypeDialog call knows whether an old popup
     * must be closed first.
     */
    private BasePopupView mPopupView;

    /**
     * Updated by the soft-keyboard listener; while true, onViewClicked only hides the keyboard and
     * ignores the tap.
     */
    private boolean isKeyBoardShow = false;
    /**
     * 0 means no choice yet and blocks submission; man_btn sets 1 and girl_btn sets 2. The value
     * is passed to the presenter as is.
     */
    private int sexType = 0;
    /**
     * Same encoding as sexType: 0 unchosen, 1 from leader_true_btn, 2 from leader_false_btn.
     */
    private int isLeadTeam = 0;
    /**
     * Same encoding: 0 unchosen, 1 from lead_old_team_true_btn, 2 from lead_old_team_false_btn.
     */
    private int isLeadOldTeam = 0;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_editapplychief;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        // The toolbar's back arrow just finishes the activity, dropping anything typed without
        // submitting.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is built and started before the text and keyboard listeners are attached.
        mPresenter = new EditApplyChiefPresenter(this);
        mPresenter.onStart();

        setEditTextListener();
        initKeyBoardListener();
    }

    /**
     * Attaches live length counters to the three long text fields, shown as "current/limit". For
     * example, typing "abc" into hobby_et shows "3/300". The length is of the raw, untrimmed text,
     * so spaces count.
     */
    private void setEditTextListener(){
        hobby_et.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The empty branch prints the same "0/300" that the length would give; either way
                // the counter always shows a number.
                if (!s.toString().equals("")) {
                    hobby_tips.setText(s.toString().length() + "/300");
                } else {
                    hobby_tips.setText( "0/300");
                }
            }
        });
        personal_experience_et.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    personal_experience_tips.setText(s.toString().length() + "/300");
                } else {
                    personal_experience_tips.setText( "0/300");
                }
            }
        });
        work_plan_et.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    work_plan_tips.setText(s.toString().length() + "/500");
                } else {
                    work_plan_tips.setText( "0/500");
                }
            }
        });
    }

    /**
     * 键盘监听
     */
    private void initKeyBoardListener() {

        // Keyboard show and hide events only flip isKeyBoardShow; the reported height is not used.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    @Override
    public void success(int type) {
        if (type == 1){
            showSuccess("团长申请提交成功");
            finish();
        }
    }

    @OnClick({R.id.man_btn,R.id.girl_btn,R.id.birthday_btn,R.id.education_btn,R.id.leader_true_btn,R.id.leader_false_btn,R.id.lead_old_team_true_btn,R.id.lead_old_team_false_btn,R.id.commit_btn})
    public void onViewClicked(View view) {
        // If the keyboard is open, this tap is used only to close it, and the method returns
        // before the switch. The user must tap again to change a choice or submit.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.man_btn://男
                sexType = 1;
                man_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                girl_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                break;
            case R.id.girl_btn://女
                sexType = 2;
                man_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                girl_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                break;
            case R.id.birthday_btn://选择出生年月日
                showCustomTimePicker();
                break;
            case R.id.education_btn://学历
                // The "无" option is removed from the education list before it is shown, so it
                // can't be picked here.
                List<String> merchantsSelectType1 = StringUtils.getEducation();
                for (int i = 0; i < merchantsSelectType1.size(); i++) {
                    if (merchantsSelectType1.get(i).equals("无")) {
                        merchantsSelectType1.remove(i);
                    }
                }
                showMerchantsSelectTypeDialog("学历", merchantsSelectType1);
                break;
            case R.id.leader_true_btn://是带过团
                isLeadTeam = 1;
                leader_true_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                leader_false_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                break;
            case R.id.leader_false_btn://没带过团
                isLeadTeam = 2;
                leader_true_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                leader_false_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                break;
            case R.id.lead_old_team_true_btn://能带原团队一起创业
                isLeadOldTeam = 1;
                lead_old_team_true_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                lead_old_team_false_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                break;
            case R.id.lead_old_team_false_btn://不能带原团队一起创业
                isLeadOldTeam = 2;
                lead_old_team_true_iv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                lead_old_team_false_iv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                break;
            case R.id.commit_btn://提交申请
                // Every value is trimmed before checking. Height, weight, health and work plan
                // have no check below and are sent even when empty.
                String userName = name_et.getText().toString().trim();
                String birthday = birthday_btn.getText().toString().trim();
                String educa = education_btn.getText().toString().trim();
                String major = major_et.getText().toString().trim();
                String hometown = native_place_et.getText().toString().trim();
                String nation = nationality_et.getText().toString().trim();
                String politics = political_outlook_et.getText().toString().trim();
                String city = current_city_et.getText().toString().trim();
                String phone = contacts_phone_et.getText().toString().trim();
                String height = height_et.getText().toString().trim();
                String weight = weight_et.getText().toString().trim();
                String healthy = healthy_et.getText().toString().trim();
                String hobbies = hobby_et.getText().toString().trim();
                String teamNum = team_num_et.getText().toString().trim();
                String experience = personal_experience_et.getText().toString().trim();
                String workPlan = work_plan_et.getText().toString().trim();

                // Checks run in form order, and the first failing one shows its message and
                // returns without calling the presenter. For example, with a name filled in but
                // sexType still 0, only "请选择性别" is shown.
                if (StringUtils.isEmptys(userName)) {
                    showError("请输入姓名");
                    return;
                } else if (sexType == 0) {
                    showError("请选择性别");
                    return;
                } else if (StringUtils.isEmptys(birthday)) {
                    showError("请选择出生年月日");
                    return;
                } else if (StringUtils.isEmptys(educa)) {
                    showError("请选学历");
                    return;
                } else if (StringUtils.isEmptys(major)) {
                    showError("请输入专业");
                    return;
                } else if (StringUtils.isEmptys(hometown)) {
                    showError("请输入籍贯所在地");
                    return;
                } else if (StringUtils.isEmptys(nation)) {
                    showError("请输入民族");
                    return;
                } else if (StringUtils.isEmptys(politics)) {
                    showError("请输入政治面貌");
                    return;
                } else if (StringUtils.isEmptys(city)) {
                    showError("请输入现住城市");
                    return;
                } else if (StringUtils.isEmptys(phone)) {
                    showError("请输入联系人电话");
                    return;
                } else if (StringUtils.isEmptys(hobbies)) {
                    showError("请详细描述个人特长及爱好");
                    return;
                } else if (isLeadTeam == 0) {
                    showError("是否带过团队");
                    return;
                } else if (StringUtils.isEmptys(teamNum)) {
                    showError("请输入团队人数");
                    return;
                } else if (isLeadOldTeam == 0) {
                    showError("能否带原团队一起创业");
                    return;
                } else if (StringUtils.isEmptys(experience)) {
                    showError("请详细描述个人经历");
                    return;
                }

                // The argument order must match the presenter's parameter list. The three int
                // flags go out as 1 or 2, since 0 was rejected above.
                mPresenter.showApplyment(userName,sexType,birthday,educa,major,hometown,nation,politics,city,phone,height,weight,healthy,hobbies,isLeadTeam,teamNum,isLeadOldTeam,experience,workPlan);
                break;
            default:
                break;
        }
    }

    private void showCustomTimePicker() {
        // The picker opens at the current date and is limited to the range between startDate and
        // endDate set below.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);

        // On confirm, the chosen date is formatted and written into birthday_btn. The commit
        // branch later reads that text back as the birthday value.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            birthday_btn.setText(getTime(date));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择出生年月日")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();
        pvTime.show();
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens,
     * and logs its epoch milliseconds first. A new formatter with the default locale is created on
     * each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the list dialog for the given label. The label picks which constructor is used
     * (education gets the extra size argument) and which view receives the chosen item.
     */
    private void showMerchantsSelectTypeDialog(String type, List<String> merchantsSelectType) {
        MerchantsSelectTypeDialog merchantsSelectTypeDialog;
        if (type.equals("学历")) {
            merchantsSelectTypeDialog = new MerchantsSelectTypeDialog(mActivity, type, merchantsSelectType, 330);
        } else {
            merchantsSelectTypeDialog = new MerchantsSelectTypeDialog(mActivity, type, merchantsSelectType);
        }
        //会导致创建多对象
        if (mPopupView != null) {
            // Any popup already on screen is closed before mPopupView is replaced, so the old one
            // isn't left open without a reference.
            mPopupView.dismiss();
        }
        // A new, unattached View is passed as the anchor for atView.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Clearing the reference here keeps mPopupView null whenever no popup is
                        // showing.
                        mPopupView = null;
                    }
                })
                .asCustom(merchantsSelectTypeDialog);
        mPopupView.show();

        // The selection listener is attached after show(). Only the "学历" label writes the picked
        // text, into education_btn; the other labels have cases that do nothing.
        merchantsSelectTypeDialog.setMerchantsSelectTypeDialogListener(select -> {
            switch (type) {
                case "性别":
                    break;
                case "学历":
                    education_btn.setText(select);
                    break;
                case "政治面貌":
                    break;
                default:
                    break;
            }
        });
    }
}
