/*
 * Lists the bank cards bound to either the user or the merchant account, chosen by the
 * "isBusiness" extra. The user can delete a card after confirming in a popup, or open
 * AddBankActivity to add one. The list is fetched again in every onResume, which also covers
 * returning from the add screen, and again when a delete reports success type 1. Results arrive in
 * getUserBankList, which refills the same mListBaens object the adapter was built on. The empty
 * view carries its own add button, and the header add button is visible only while there are
 * cards.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.model.userinfo.contract.BankCardListContract;
import com.prideza.app.model.userinfo.presenter.BankCardListPresenter;
import com.prideza.app.model.userinfo.ui.adapter.BankCardListAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseActivity implements BankCardListContract.BankCardListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_bank)
    TextView mAddBank;
    private BankCardListPresenter mPresenter;
    /**
     * The adapter is constructed with this exact list object, so getUserBankList clears and
     * refills it in place rather than assigning a new list.
     */
    private List<UserBankListBean> mListBaens = new ArrayList<>();
    private BankCardListAdapter mAdapter;
    /**
     * Read once in initView and false when the extra is missing; it picks the merchant or user
     * presenter calls for loading and deleting.
     */
    private boolean mIsBusiness;
    /**
     * Holds the confirmation popup while it is shown and is reset to null by the popup's onDismiss
     * callback.
     */
    private BasePopupView mPopupView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIsBusiness = getIntent().getBooleanExtra("isBusiness", false);
        // The header button and the empty view's button share mListener, so both open the add
        // screen with the same flag.
        mAddBank.setOnClickListener(mListener);
        mPresenter = new BankCardListPresenter(this);
        mPresenter.onStart();
        setRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, which covers the first display and coming back
        // after adding a card.
        if (mIsBusiness) {
            mPresenter.showMerchantBankList();
        } else {
            mPresenter.showUserBankList();
        }
    }

    @Override
    public void success(int type) {
        // Type 1 follows a delete, and the same kind of list is reloaded so the removed card
        // disappears.
        if (type == 1) {
            showError("删除成功");
            if (mIsBusiness) {
                mPresenter.showMerchantBankList();
            } else {
                mPresenter.showUserBankList();
            }
        }
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BankCardListAdapter(R.layout.item_bankcardlist, mListBaens);
        mAdapter.setOnListener(new BankCardListAdapter.onListener() {
            @Override
            public void onItemListener(int position, UserBankListBean bean) {
                // A new dialog and popup are built on each tap. Outside touches and the back key
                // cannot close it, so the user must answer through the dialog itself.
                MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否确认删除绑定的银行卡？");
                mPopupView = new XPopup.Builder(mActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageCenterDialog);
                mPopupView.show();
                // Confirming deletes the card by its id through the merchant or user call. The
                // outcome comes back as success(1).
                messageCenterDialog.setListener(view -> {
                    if (mIsBusiness) {
                        mPresenter.showMerchantBankDel(bean.getId());
                    } else {
                        mPresenter.showUserBankDel(bean.getId());
                    }
                });
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // when the list has no items.
        View emptyView = View.inflate(mActivity, R.layout.empty_view_bankcard, null);
        emptyView.findViewById(R.id.empty_add_bank).setOnClickListener(mListener);
        mAdapter.setEmptyView(emptyView);
    }

    private View.OnClickListener mListener = view -> {
        switch (view.getId()) {
            case R.id.add_bank:
            case R.id.empty_add_bank:
                // The same isBusiness flag is passed on, so the add screen targets the same kind
                // of account.
                startActivity(new Intent(mActivity, AddBankActivity.class).putExtra("isBusiness", mIsBusiness));
                break;
        }
    };

    @Override
    public void getUserBankList(List<UserBankListBean> userBankListBaens) {
        // For example, if three cards were shown and an empty list arrives, the list is cleared,
        // the adapter shows the empty view, and the header button becomes GONE.
        mListBaens.clear();
        mListBaens.addAll(userBankListBaens);
        mAdapter.notifyDataSetChanged();
        mAddBank.setVisibility(userBankListBaens != null && userBankListBaens.size() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bankcardlist;
    }
}
