/*
 * Edits up to three daily business-hour ranges for a store and saves them when the user leaves the
 * screen. initView fills the three start/end rows from a comma-separated "businessHours" intent
 * extra, and each row is changed through an hour-and-minute picker. An edit mode shows delete
 * icons for rows two and three, and on completion checks that those rows are either fully filled
 * or empty. Back, from the toolbar or the hardware key, collects every fully filled row as
 * "start-end" and sends the result to the server. The screen closes only when that request
 * succeeds; on error it stays open with the message shown.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @describe 营业时间
 */
public class BusinessHoursActivity extends BaseActivity {

    @BindView(R.id.first_start_time_tv)
    TextView mFirstStartTimeTv;
    @BindView(R.id.first_end_time_tv)
    TextView mFirstEndTimeTv;
    @BindView(R.id.second_start_time_tv)
    TextView mSecondStartTimeTv;
    @BindView(R.id.second_end_time_tv)
    TextView mSecondEndTimeTv;
    @BindView(R.id.third_start_time_tv)
    TextView mThirdStartTimeTv;
    @BindView(R.id.third_end_time_tv)
    TextView mThirdEndTimeTv;
    @BindView(R.id.edit_text)
    TextView mEditText;
    @BindView(R.id.second_time_delete)
    ImageView mSecondTimeDelete;
    @BindView(R.id.third_time_delete)
    ImageView mThirdTimeDelete;

    /**
     * Holds the entries parsed from the extra in initView. It is read only there; saving reads the
     * text views instead.
     */
    List<String> mTimeList = new ArrayList<>();
    /**
     * True while the button reads 完成 and the delete icons for rows two and three are visible.
     */
    private boolean isEdit = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar) //解决状态栏和布局重叠问题
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        // Toolbar navigation is routed to goBack, so leaving through the toolbar also triggers the
        // save.
        mToolbar.setNavigationOnClickListener(v -> goBack());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed. Returning true stops the default
        // back handling, so the activity closes only from the success callback of the save.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // A row with an empty start or end is skipped, so a half-filled row is dropped silently.
        // For example, row one 09:00/12:00 and row two 14:00/empty produce just "09:00-12:00".
        List<String> list = new ArrayList<>();
        String firstStartTime = mFirstStartTimeTv.getText().toString().trim();
        String firstEndTime = mFirstEndTimeTv.getText().toString().trim();
        if (!StringUtils.isEmptys(firstStartTime) && !StringUtils.isEmptys(firstEndTime)) {
            list.add(firstStartTime + "-" + firstEndTime);
        }
        String secondStartTime = mSecondStartTimeTv.getText().toString().trim();
        String secondEndTime = mSecondEndTimeTv.getText().toString().trim();
        if (!StringUtils.isEmptys(secondStartTime) && !StringUtils.isEmptys(secondEndTime)) {
            list.add(secondStartTime + "-" + secondEndTime);
        }
        String thirdStartTime = mThirdStartTimeTv.getText().toString().trim();
        String thirdEndTime = mThirdEndTimeTv.getText().toString().trim();
        if (!StringUtils.isEmptys(thirdStartTime) && !StringUtils.isEmptys(thirdEndTime)) {
            list.add(thirdStartTime + "-" + thirdEndTime);
        }

        // The request is sent even when nothing changed, and with an empty list when no row is
        // complete.
        showUpdateMerchantRunTime(StringUtils.ListToString(list));
    }

    /**
     * 更改门店营业时间
     *
     * @param runTime 运营时间
     */
    public void showUpdateMerchantRunTime(String runTime) {
        showLoadingProgress();
        NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantRunTime(runTime), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String errorMsg) {
                if (!BusinessHoursActivity.this.isDetach()) {
                    BusinessHoursActivity.this.hideLoadingProgress();
                    BusinessHoursActivity.this.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!BusinessHoursActivity.this.isDetach()) {
                    BusinessHoursActivity.this.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (!BusinessHoursActivity.this.isDetach()) {
                    BusinessHoursActivity.this.hideLoadingProgress();
                    BusinessHoursActivity.this.showSuccess("店铺时间修改成功");
                    // finish is reached only here, so a failed save leaves the user on the screen
                    // with the values still editable.
                    BusinessHoursActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra is read as entries separated by commas, each shaped "HH:mm-HH:mm". For
        // example, "09:00-12:00,14:00-18:00" fills rows one and two and leaves row three empty.
        // When StringUtils.isEmptys reports the extra empty, all rows stay blank.
        String businessHours = getIntent().getStringExtra("businessHours");
        if (!StringUtils.isEmptys(businessHours)) {
            // The parts are not trimmed, so a space after a comma stays at the front of that row's
            // start text.
            mTimeList.addAll(Arrays.asList(businessHours.split(",")));
            // Only indexes 0 to 2 map to rows; a fourth or later entry is ignored.
            for (int i = 0; i < mTimeList.size(); i++) {
                if (i == 0) {
                    String string = mTimeList.get(i);
                    String[] split = string.split("-");
                    // An entry that does not split into exactly two parts on "-", such as "09:00"
                    // alone, leaves its row blank.
                    if (split.length == 2) {
                        mFirstStartTimeTv.setText(split[0]);
                        mFirstEndTimeTv.setText(split[1]);
                    }
                } else if (i == 1) {
                    String string1 = mTimeList.get(i);
                    String[] split1 = string1.split("-");
                    if (split1.length == 2) {
                        mSecondStartTimeTv.setText(split1[0]);
                        mSecondEndTimeTv.setText(split1[1]);
                    }
                } else if (i == 2) {
                    String string2 = mTimeList.get(i);
                    String[] split2 = string2.split("-");
                    if (split2.length == 2) {
                        mThirdStartTimeTv.setText(split2[0]);
                        mThirdEndTimeTv.setText(split2[1]);
                    }
                }
            }
        }
    }

    /**
     * A new picker is built and stored here on every tap, so only the latest one is referenced.
     */
    private TimePickerView mPvCustomTime;

    private void showCustomTimePicker(String tag) {
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These calendars bound the picker's range. Only the hour and minute columns are shown,
        // and getTime keeps only HH:mm, so the date part never reaches the row text.
        startDate.set(2020, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        mPvCustomTime = new TimePickerBuilder(mActivity, (date, v) -> {
            // The tag decides which of the six text views receives the chosen time; an unknown tag
            // changes nothing.
            switch (tag) {
                case "first_start_time":
                    mFirstStartTimeTv.setText(getTime(date));
                    break;
                case "first_end_time":
                    mFirstEndTimeTv.setText(getTime(date));
                    break;
                case "second_start_time":
                    mSecondStartTimeTv.setText(getTime(date));
                    break;
                case "second_end_time":
                    mSecondEndTimeTv.setText(getTime(date));
                    break;
                case "third_start_time":
                    mThirdStartTimeTv.setText(getTime(date));
                    break;
                case "third_end_time":
                    mThirdEndTimeTv.setText(getTime(date));
                    break;
                default:
                    break;
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setTitleText(tag.contains("start") ? "请选择开始营业时间" : "请选择结束营业时间")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();
        mPvCustomTime.show();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats in 24-hour HH:mm, so 2:05 PM becomes "14:05", the shape initView expects on each
        // side of "-".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_businesshours;
    }

    /**
     * Set when a delete confirmation is shown and cleared in that popup's onDismiss callback.
     */
    private BasePopupView mPopupView;

    @OnClick({R.id.first_start_time_layout,
            R.id.first_end_time_layout,
            R.id.second_start_time_layout,
            R.id.second_end_time_layout,
            R.id.third_start_time_layout,
            R.id.third_end_time_layout,
            R.id.edit_text,
            R.id.second_time_delete,
            R.id.third_time_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_start_time_layout:
                showCustomTimePicker("first_start_time");
                break;
            case R.id.first_end_time_layout:
                showCustomTimePicker("first_end_time");
                break;
            case R.id.second_start_time_layout:
                showCustomTimePicker("second_start_time");
                break;
            case R.id.second_end_time_layout:
                showCustomTimePicker("second_end_time");
                break;
            case R.id.third_start_time_layout:
                showCustomTimePicker("third_start_time");
                break;
            case R.id.third_end_time_layout:
                showCustomTimePicker("third_end_time");
                break;
            case R.id.edit_text:
                // The button toggles. The first tap enters edit mode, and a second tap leaves it
                // only if setCompleteTime's checks pass.
                if (isEdit) {
                    setCompleteTime();
                } else {
                    mEditText.setText("完成");
                    // Only rows two and three get delete icons; row one cannot be removed. The
                    // icons appear even for rows that are currently empty.
                    mSecondTimeDelete.setVisibility(View.VISIBLE);
                    mThirdTimeDelete.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            case R.id.second_time_delete:
                MessageCenterDialog dialog2 = new MessageCenterDialog(mActivity, "是否删除营业时间2");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog2);
                mPopupView.show();
                // Confirming clears both ends of row two and hides its icon, so goBack leaves that
                // row out of the saved list.
                dialog2.setListener(v -> {
                    mSecondStartTimeTv.setText("");
                    mSecondEndTimeTv.setText("");
                    mSecondTimeDelete.setVisibility(View.GONE);
                });
                break;
            case R.id.third_time_delete:
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否删除营业时间3");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog);
                mPopupView.show();
                // Same as for row two: both ends of row three are cleared and its icon hidden.
                dialog.setListener(v -> {
                    mThirdStartTimeTv.setText("");
                    mThirdEndTimeTv.setText("");
                    mThirdTimeDelete.setVisibility(View.GONE);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Checks rows two and three in order: each must have both ends or neither. The first
     * half-filled row found shows an error and returns with edit mode still on. Row one is not
     * checked here. When both rows pass, the delete icons hide, the button goes back to 编辑 and
     * isEdit is cleared.
     */
    private void setCompleteTime() {
        String startTimeX = mSecondStartTimeTv.getText().toString();
        String endTimeX = mSecondEndTimeTv.getText().toString();
        if (!StringUtils.isEmptys(startTimeX) && StringUtils.isEmptys(endTimeX)) {
            showError("请填写营业时间2的结束时间");
            return;
        }
        if (!StringUtils.isEmptys(endTimeX) && StringUtils.isEmptys(startTimeX)) {
            showError("请填写营业时间2的开始时间");
            return;
        }
        String startTimeY = mThirdStartTimeTv.getText().toString();
        String endTimeY = mThirdEndTimeTv.getText().toString();
        if (!StringUtils.isEmptys(startTimeY) && StringUtils.isEmptys(endTimeY)) {
            showError("请填写营业时间3的结束时间");
            return;
        }
        if (!StringUtils.isEmptys(endTimeY) && StringUtils.isEmptys(startTimeY)) {
            showError("请填写营业时间3的开始时间");
            return;
        }
        mSecondTimeDelete.setVisibility(View.GONE);
        mThirdTimeDelete.setVisibility(View.GONE);
        mEditText.setText("编辑");
        isEdit = false;
    }
}
