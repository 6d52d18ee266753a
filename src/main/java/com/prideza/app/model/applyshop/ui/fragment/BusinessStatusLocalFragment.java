/*
 * Renders one merchant application status screen from fragment arguments and lets the user
 * resubmit or start a new application. Either newInstance overload fills the arguments, and
 * onViewCreated reads them back and switches on the status string. The int overload always stores
 * a status, while the bean overload stores none, so its status reads as empty. In the empty case
 * enterStoreSuccess picks between the no-application placeholder and setSuccessData, which
 * switches again on the audit status inside the bean's MerchantInfoDTO. The register button checks
 * the current application over the network before it opens the bank entry flow.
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
 * Shows the state of the local merchant application: under review, refused, none, or the approved
 * shop details. newInstance keeps its inputs in the fragment's arguments.
 */
public class BusinessStatusLocalFragment extends BaseFragment {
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
    @BindView(R.id.manage_range)
    TextView manage_range;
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
     * An empty string is the only value that routes onViewCreated to the approved-details branch.
     */
    private String mStatus = "";
    /**
     * Only the int overload stores this; with the bean overload onViewCreated falls back to this
     * empty default, and again_btn then sends an empty audit number.
     */
    private String mBusinessAuditNo = "";
    /**
     * In the empty-status branch only 1 or 3 leads to the approved details; 0, which getInt
     * returns for a missing key, leads to the placeholder.
     */
    private int mEnterStoreSuccess = 0;
    /**
     * Text shown by setRefuse; setSuccessData overwrites it with the DTO's opinion before it can
     * call setRefuse.
     */
    private String mAuditOpinion = "";

    /**
     * The framework recreates fragments through this no-argument constructor, which is why every
     * input travels in the arguments Bundle rather than in constructor parameters.
     */
    public BusinessStatusLocalFragment() {
    }

    /**
     * The status is stored as its decimal string, so 3 becomes "3" and can match the string cases
     * in onViewCreated; that string is never empty, so this overload never reaches the
     * approved-details branch.
     */
    public static BusinessStatusLocalFragment newInstance(int status, String businessAuditNo, int enterStoreSuccess, String auditOpinion) {
        Bundle args = new Bundle();
        args.putString("status", status + "");
        args.putString("businessAuditNo", businessAuditNo);
        args.putInt("enterStoreSuccess", enterStoreSuccess);
        args.putString("auditOpinion", auditOpinion);
        BusinessStatusLocalFragment fragment = new BusinessStatusLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only through the bean overload and null after the int overload; setSuccessData
     * dereferences it without a check.
     */
    private BusinessInfoBean mDataBean;

    /**
     * No status key is stored, so onViewCreated reads "" and lets enterStoreSuccess and the bean's
     * own audit status choose the view.
     */
    public static BusinessStatusLocalFragment newInstance(BusinessInfoBean dataBean, int enterStoreSuccess, String auditOpinion) {
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        args.putInt("enterStoreSuccess", enterStoreSuccess);
        args.putString("auditOpinion", auditOpinion);
        BusinessStatusLocalFragment fragment = new BusinessStatusLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_businessstatuslocal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A missing key yields "", which selects the third case below.
        mStatus = args.getString("status", "");
        mBusinessAuditNo = args.getString("businessAuditNo", mBusinessAuditNo);
        mEnterStoreSuccess = args.getInt("enterStoreSuccess");
        mAuditOpinion = args.getString("auditOpinion");
        mDataBean = (BusinessInfoBean) args.getSerializable("dataBean");
        // Any other status, such as "2" from the int overload, matches no case and leaves the
        // inflated layout unchanged.
        switch (mStatus) {
            case "1":
                setApplying();
                break;
            case "3":
                setRefuse();
                break;
            case "":
                // For example, enterStoreSuccess 3 shows the details view and fills it, while 0 or
                // 2 shows the placeholder with the empty-shop icon.
                if (mEnterStoreSuccess == 1 || mEnterStoreSuccess == 3) {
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
        // Without a MerchantInfoDTO nothing changes, so the details view made visible by the
        // caller keeps its inflated contents.
        if (mDataBean.getMerchantInfoDTO() != null) {
            BusinessInfoBean.MerchantInfoDTOBean merchantInfoDTO = mDataBean.getMerchantInfoDTO();
            // This must run before setRefuse, so the refusal text comes from the DTO rather than
            // from the argument.
            mAuditOpinion = merchantInfoDTO.getAuditOpinion();
            int auditStatus = merchantInfoDTO.getAuditStatus();
            // Status 1 or 3 hides the details again in favour of the examine view; any value other
            // than 1, 2 or 3 leaves the details view visible but unfilled.
            switch (auditStatus) {
                case 1:
                    setApplying();
                    break;
                case 3:
                    setRefuse();
                    break;
                case 2:
                    shop_name.setText(StringUtils.isEmptys(merchantInfoDTO.getMerchantName()) ? "" : merchantInfoDTO.getMerchantName());
                    // The range joins the leading non-empty category levels with "/", e.g. one
                    // "A", two "B" and an empty three give "A/B"; if the first level is empty, the
                    // later levels are ignored.
                    if (!StringUtils.isEmptys(merchantInfoDTO.getOneClassifyName()) && !StringUtils.isEmptys(merchantInfoDTO.getTwoClassifyName()) && !StringUtils.isEmptys(merchantInfoDTO.getThreeClassifyName())) {
                        manage_range.setText(merchantInfoDTO.getOneClassifyName() + "/" + merchantInfoDTO.getTwoClassifyName() + "/" + merchantInfoDTO.getThreeClassifyName());
                    } else if (!StringUtils.isEmptys(merchantInfoDTO.getOneClassifyName()) && !StringUtils.isEmptys(merchantInfoDTO.getTwoClassifyName())) {
                        manage_range.setText(merchantInfoDTO.getOneClassifyName() + "/" + merchantInfoDTO.getTwoClassifyName());
                    } else if (!StringUtils.isEmptys(merchantInfoDTO.getOneClassifyName())) {
                        manage_range.setText(merchantInfoDTO.getOneClassifyName() + "");
                    } else {
                        manage_range.setText("");
                    }
                    // Address parts are joined with no separator and stop at the first empty part,
                    // e.g. province "P", city "C" and an empty district give "PC" even when
                    // township is set.
                    if (!StringUtils.isEmptys(merchantInfoDTO.getProvince()) && !StringUtils.isEmptys(merchantInfoDTO.getCity()) && !StringUtils.isEmptys(merchantInfoDTO.getDistrict()) && !StringUtils.isEmptys(merchantInfoDTO.getTownship())) {
                        address.setText(merchantInfoDTO.getProvince() + merchantInfoDTO.getCity() + merchantInfoDTO.getDistrict() + merchantInfoDTO.getTownship());
                    } else if (!StringUtils.isEmptys(merchantInfoDTO.getProvince()) && !StringUtils.isEmptys(merchantInfoDTO.getCity()) && !StringUtils.isEmptys(merchantInfoDTO.getDistrict())) {
                        address.setText(merchantInfoDTO.getProvince() + merchantInfoDTO.getCity() + merchantInfoDTO.getDistrict());
                    } else if (!StringUtils.isEmptys(merchantInfoDTO.getProvince()) && !StringUtils.isEmptys(merchantInfoDTO.getCity())) {
                        address.setText(merchantInfoDTO.getProvince() + merchantInfoDTO.getCity());
                    } else if (!StringUtils.isEmptys(merchantInfoDTO.getProvince())) {
                        address.setText(merchantInfoDTO.getProvince());
                    } else {
                        address.setText("");
                    }

                    detailed_address.setText(StringUtils.isEmptys(merchantInfoDTO.getAddress()) ? "" : merchantInfoDTO.getAddress());
                    contacts_name.setText(StringUtils.isEmptys(merchantInfoDTO.getContactsName()) ? "" : merchantInfoDTO.getContactsName());
                    contacts_phone.setText(!StringUtils.isEmptys(merchantInfoDTO.getContactsPhone()) ? merchantInfoDTO.getContactsPhone() : "");
                    // The license image URL is loaded into img, the only image in the details
                    // view.
                    GlideUtil.setImageUrl(merchantInfoDTO.getLicense(), img);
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
                // The host activity is finished before the entry screen starts, so going back from
                // it does not return here; type 1 marks the local application.
                mActivity.finish();
                startActivity(new Intent(mActivity, StoreEntryActivity.class).putExtra("businessauditno", mBusinessAuditNo).putExtra("type", 1));
                break;
        }
    }

    /**
     * Asks the server for the current application before the user can register again, showing a
     * loading indicator until one of the callbacks hides it.
     */
    private void setBusinessApplyInfo() {
        showLoadingProgress();
        NetLoader.showRequest(APIClient.getInstance().getBusinessApplyInfo(), new NetLoaderCallBack<BusinessApplyInfoBean>() {
            @Override
            public void onError(String message) {
                // Each callback checks isDetach first, because the response can arrive after the
                // fragment has left its activity.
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
                    // Audit status 4 blocks registration and shows the server's opinion; a null
                    // response or any other status opens the bank entry flow.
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
