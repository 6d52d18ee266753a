/*
 * Shows the online merchant application status and lets the user resubmit or start a new
 * application, using the same flow as the local fragment. Arguments come from one of two
 * newInstance overloads, and onViewCreated switches on the status string they leave behind. An
 * empty status, which only the bean overload produces, uses enterStoreSuccess 2 or 3 to reach
 * setSuccessData. setSuccessData then branches on the audit status inside BusinessInfoDTO.
 * setApplying and setRefuse swap the details view for the examine view, and the register button
 * checks the current application on the server first.
 */
package com.prideza.app.model.applyshop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.BusinessInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.ui.activity.BankStep1MerchantsEnteringActivity;
import com.prideza.app.model.applyshop.ui.activity.StoreEntryActivity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;

/**
 * Online counterpart of the local status fragment. It reads BusinessInfoDTO and sends type 2 on
 * resubmission. newInstance keeps its inputs in the fragment's arguments.
 */
public class BusinessStatusOnLineFragment extends BaseFragment {
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.examine_view)
    View mExamineView;
    @BindView(R.id.examine_iv)
    ImageView mExamineIv;
    @BindView(R.id.examine_tv)
    TextView mExamineTv;
    @BindView(R.id.again_btn)
    View mAgainBtn;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.detailed_address)
    TextView detailed_address;
    @BindView(R.id.contacts_name)
    TextView contacts_name;
    @BindView(R.id.contacts_phone)
    TextView contacts_phone;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Empty (set by the bean overload) is the only route to the approved details.
     * mBusinessAuditNo starts as null here, where the local fragment starts with "".
     */
    private String mStatus = "";
    /**
     * With the bean overload, onViewCreated falls back to this null default, so again_btn then
     * sends a null businessauditno extra.
     */
    private String mBusinessAuditNo;
    private String mAuditOpinion;
    /**
     * 0 when the key is missing; in the empty-status branch only 2 or 3 leads to the details view.
     */
    private int mEnterStoreSuccess;

    public BusinessStatusOnLineFragment() {
    }

    /**
     * The status is stored as a decimal string, e.g. 1 becomes "1"; because the string is never
     * empty, this overload only ever shows the examine view or nothing.
     */
    public static BusinessStatusOnLineFragment newInstance(int status, String businessAuditNo, int enterStoreSuccess, String auditOpinion) {
        Bundle args = new Bundle();
        args.putString("status", status + "");
        args.putString("businessAuditNo", businessAuditNo);
        args.putInt("enterStoreSuccess", enterStoreSuccess);
        args.putString("auditOpinion", auditOpinion);
        BusinessStatusOnLineFragment fragment = new BusinessStatusOnLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Present only after the bean overload; setSuccessData dereferences it without a null check.
     */
    private BusinessInfoBean mDataBean;

    /**
     * Leaving out the status key makes onViewCreated read "", so the bean's BusinessInfoDTO
     * decides what is shown.
     */
    public static BusinessStatusOnLineFragment newInstance(BusinessInfoBean dataBean, int enterStoreSuccess, String auditOpinion) {
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        args.putInt("enterStoreSuccess", enterStoreSuccess);
        args.putString("auditOpinion", auditOpinion);
        BusinessStatusOnLineFragment fragment = new BusinessStatusOnLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_businessstatusonline;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        mStatus = args.getString("status", "");
        mBusinessAuditNo = args.getString("businessAuditNo", mBusinessAuditNo);
        mEnterStoreSuccess = args.getInt("enterStoreSuccess");
        mAuditOpinion = args.getString("auditOpinion");
        mDataBean = (BusinessInfoBean) args.getSerializable("dataBean");
        // A status such as "2" matches no case and leaves both views as inflated.
        switch (mStatus) {
            case "1":
                setApplying();
                break;
            case "3":
                setRefuse();
                break;
            case "":
                // For example, enterStoreSuccess 2 shows and fills the details, while 1 shows the
                // no-application placeholder; the local fragment accepts 1 and 3 instead.
                if (mEnterStoreSuccess == 2 || mEnterStoreSuccess == 3) {
                    mRootView.setVisibility(View.VISIBLE);
                    mExamineView.setVisibility(View.GONE);
                    setSuccessData();
                } else {
                    mRootView.setVisibility(View.GONE);
                    mExamineView.setVisibility(View.VISIBLE);
                    mExamineIv.setImageResource(R.drawable.ic_shopping_null);
                    mExamineTv.setText("暂无申请");
                    mExamineTv.setTextColor(getResources().getColor(R.color.color_333333));
                }
                break;
        }
    }

    private void setApplying() {
        mRootView.setVisibility(View.GONE);
        mExamineView.setVisibility(View.VISIBLE);
        mExamineIv.setImageResource(R.drawable.ic_dianpushenghezhong);
        mExamineTv.setText("您的商户申请正在审核\n中，请您耐心等待！");
        mExamineTv.setTextColor(getResources().getColor(R.color.color_333333));
        mAgainBtn.setVisibility(View.GONE);
    }

    private void setRefuse() {
        mRootView.setVisibility(View.GONE);
        mExamineView.setVisibility(View.VISIBLE);
        mExamineIv.setImageResource(R.drawable.ic_dianpushengheshibai);
        mExamineTv.setText(mAuditOpinion);
        mExamineTv.setTextColor(getResources().getColor(R.color.color_D91E25));
        mAgainBtn.setVisibility(View.VISIBLE);
    }

    private void setSuccessData() {
        // With no BusinessInfoDTO nothing is filled, and the details view, already made visible,
        // keeps its inflated contents.
        if (mDataBean.getBusinessInfoDTO() != null) {
            BusinessInfoBean.BusinessInfoDTOBean businessInfoDTO = mDataBean.getBusinessInfoDTO();
            // Replaces the argument's opinion before setRefuse might read it, so a refusal found
            // here shows the DTO's text.
            mAuditOpinion = businessInfoDTO.getAuditOpinion();
            int auditStatus = businessInfoDTO.getAuditStatus();
            // 1 and 3 switch back to the examine view; an unlisted status leaves the visible
            // details unfilled.
            switch (auditStatus) {
                case 1:
                    setApplying();
                    break;
                case 3:
                    setRefuse();
                    break;
                case 2:
                    // Unlike the address, the name, detailed address and contact fields are set
                    // straight from the DTO without isEmptys checks, and this layout has no
                    // business range field.
                    shop_name.setText(businessInfoDTO.getBusinessName());
                    // Parts are joined without a separator, stopping at the first empty one, e.g.
                    // province "P" with an empty city gives "P" whatever the area and township
                    // hold.
                    if (!StringUtils.isEmptys(businessInfoDTO.getProvince()) && !StringUtils.isEmptys(businessInfoDTO.getCity()) && !StringUtils.isEmptys(businessInfoDTO.getArea()) && !StringUtils.isEmptys(businessInfoDTO.getTownship())) {
                        address.setText(businessInfoDTO.getProvince() + businessInfoDTO.getCity() + businessInfoDTO.getArea() + businessInfoDTO.getTownship());
                    } else if (!StringUtils.isEmptys(businessInfoDTO.getProvince()) && !StringUtils.isEmptys(businessInfoDTO.getCity()) && !StringUtils.isEmptys(businessInfoDTO.getArea())) {
                        address.setText(businessInfoDTO.getProvince() + businessInfoDTO.getCity() + businessInfoDTO.getArea());
                    } else if (!StringUtils.isEmptys(businessInfoDTO.getProvince()) && !StringUtils.isEmptys(businessInfoDTO.getCity())) {
                        address.setText(businessInfoDTO.getProvince() + businessInfoDTO.getCity());
                    } else if (!StringUtils.isEmptys(businessInfoDTO.getProvince())) {
                        address.setText(businessInfoDTO.getProvince());
                    } else {
                        address.setText("");
                    }
                    detailed_address.setText(businessInfoDTO.getAddress());
                    contacts_name.setText(businessInfoDTO.getContactsName());
                    contacts_phone.setText(businessInfoDTO.getContactsPhone());
                    GlideUtil.setImageUrl(businessInfoDTO.getLicense(), img);
                    break;
            }
        }
    }

    @OnClick({R.id.register_merchants, R.id.again_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_merchants:
                setBusinessApplyInfo();
                break;
            case R.id.again_btn:
                mActivity.finish();
                // The host activity is finished first, so going back does not return to this
                // status screen; type 2 marks the online application.
                startActivity(new Intent(mActivity, StoreEntryActivity.class).putExtra("businessauditno", mBusinessAuditNo).putExtra("type", 2));
                break;
        }
    }

    /**
     * Checks the server before allowing a new registration, showing a loading indicator until a
     * callback hides it.
     */
    private void setBusinessApplyInfo() {
        showLoadingProgress();
        NetLoader.showRequest(APIClient.getInstance().getBusinessApplyInfo(), new NetLoaderCallBack<BusinessApplyInfoBean>() {
            @Override
            public void onError(String message) {
                // Every callback checks isDetach so that a late response does not touch a fragment
                // that has left its activity.
                if (!isDetach()) {
                    hideLoadingProgress();
                    showError(message);
                }
            }

            @Override
            public void onComplete() {
                if (!isDetach()) {
                    hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(BusinessApplyInfoBean businessApplyInfo) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    // Status 4 shows the server's opinion and stays here; a null response or any
                    // other status opens the bank entry flow.
                    if (businessApplyInfo != null && businessApplyInfo.auditStatus == 4) {
                        showError(businessApplyInfo.auditOpinion);
                    } else {
                        startActivity(new Intent(mActivity, BankStep1MerchantsEnteringActivity.class));
                    }
                }
            }
        });
    }
}
