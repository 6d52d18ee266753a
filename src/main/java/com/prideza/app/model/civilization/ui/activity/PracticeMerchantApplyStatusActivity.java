/*
 * Shows the state of a shop application from the bean passed in the intent. auditStatus 1 shows a
 * pending message, 2 shows approval with the backend URL, and 3 shows rejection with its reason.
 * The again button reopens PracticeMerchantApplyActivity with the same bean, which pre-fills the
 * form when the status is 3. The copy button puts the shown URL on the clipboard.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.util.StringUtils;

public class PracticeMerchantApplyStatusActivity extends BaseActivity{

    @BindView(R.id.examine_iv)
    ImageView mExamineIv;
    @BindView(R.id.examine_tv)
    TextView mExamineTv;
    @BindView(R.id.error_tips)
    TextView mErrorTips;
    @BindView(R.id.web_url_tv)
    TextView mWebUrlTv;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.success_layout)
    View mSuccessLayout;


    /**
     * Null when the intent carries no bean. The screen then keeps the layout's default content,
     * and again_btn passes null on.
     */
    private PracticeMerchantApplyStatusBean mPracticeMerchantApplyStatusRequest;
    /**
     * Fetched in initView; copy_btn relies on it being set.
     */
    private ClipboardManager myClipboard;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        mPracticeMerchantApplyStatusRequest = (PracticeMerchantApplyStatusBean) getIntent().getSerializableExtra("PracticeMerchantApplyStatusRequest");
        if (mPracticeMerchantApplyStatusRequest != null){
            // Any auditStatus other than 1, 2 or 3 leaves every view as inflated.
            switch (mPracticeMerchantApplyStatusRequest.auditStatus){
                case 1: //审核中
                    mExamineIv.setImageResource(R.drawable.ic_dianpushenghezhong);
                    mExamineTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mExamineTv.setText("您的入驻申请正在审核\n中，请您耐心等待！");
                    mErrorLayout.setVisibility(View.GONE);
                    mSuccessLayout.setVisibility(View.GONE);
                    break;
                case 2: //审核成功
                    mExamineIv.setImageResource(R.drawable.ic_zhifuchenggong_v1);
                    mExamineTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mExamineTv.setText("您的入驻申请已审核通过！");
                    // Only the approved case fills mWebUrlTv, and that text is what copy_btn reads
                    // later.
                    mWebUrlTv.setText(mPracticeMerchantApplyStatusRequest.backendUrl);
                    mErrorLayout.setVisibility(View.GONE);
                    mSuccessLayout.setVisibility(View.VISIBLE);
                    break;
                case 3: //审核驳回
                    mExamineIv.setImageResource(R.drawable.ic_dianpushengheshibai);
                    mExamineTv.setTextColor(getResources().getColor(R.color.color_D91E25));
                    mExamineTv.setText("您的入驻申请已驳回，\n请您修改后重新提交！！");
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mSuccessLayout.setVisibility(View.GONE);
                    // auditContent is shown as the rejection reason inside the error layout.
                    mErrorTips.setText(mPracticeMerchantApplyStatusRequest.auditContent);

                    break;
            }
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practicemerchantapplystatus;
    }

    @OnClick({R.id.again_btn, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_btn:
                // Hands the current bean to the form and finishes, so pressing back from the form
                // does not return to this status screen.
                startActivity(new Intent(mActivity,PracticeMerchantApplyActivity.class)
                .putExtra("PracticeMerchantApplyStatusRequest",mPracticeMerchantApplyStatusRequest));
                finish();
                break;
            case R.id.copy_btn:
                // Copies the trimmed URL text. Nothing happens and no message shows when it is
                // empty, for example when the status is not 2.
                if (!StringUtils.isEmptys(mWebUrlTv.getText().toString().trim())){
                    ClipData myClip = ClipData.newPlainText("text",mWebUrlTv.getText().toString().trim());
                    myClipboard.setPrimaryClip(myClip);
                    showSuccess("复制成功");
                }
                break;
        }
    }
}
