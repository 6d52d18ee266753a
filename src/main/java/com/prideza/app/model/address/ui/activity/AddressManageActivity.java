/*
 * Lists the addresses the presenter fetches for mUserId and lets the user add, edit or pick one.
 * The presenter hands rows to UserAddressList, which refills the list shared with the adapter, and
 * a success call with code 1 redraws it. The fetch runs in initView and again on every onResume.
 * Row clicks open NewAddressActivity for editing. When the launching intent carries
 * isAddressDetailed equal to 1, a tap on the row itself instead returns that address's fields as
 * the activity result and closes the screen.
 */
package com.prideza.app.model.address.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserAddressListBean;
import com.prideza.app.model.address.contract.AddressManageContract;
import com.prideza.app.model.address.presenter.AddressManagePresenter;
import com.prideza.app.model.address.ui.adapter.AddressManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements AddressManageContract.AddressManageView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private AddressManagePresenter mPresenter;
    private AddressManageAdapter mAdapter;
    /**
     * Single list object handed to the adapter constructor. UserAddressList refills this same
     * object instead of assigning a new list, so the reference given to the adapter stays the one
     * holding the current rows.
     */
    private List<UserAddressListBean> mListBaens = new ArrayList<>();
    /**
     * Read from the isAddressDetailed extra and defaults to 0. Only the value 1 turns on pick mode
     * in the row listener.
     */
    private int mIsAddressDetailed;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIsAddressDetailed = getIntent().getIntExtra("isAddressDetailed", 0);
        mPresenter = new AddressManagePresenter(this);
        mPresenter.onStart();
        mPresenter.showUserAddressList(mUserId);
        setRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen comes back to the foreground, so adds, edits and
        // deletes made in NewAddressActivity show up after returning.
        mPresenter.showUserAddressList(mUserId);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_addressmanage;
    }

    private void setRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off, so the list does not pass its scrolling on to a parent
        // scrolling container.
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new AddressManageAdapter(R.layout.item_addressmanage_layout, mListBaens);
        // In pick mode, a tap on the edit_address child opens the editor and a tap on root_view
        // returns the row; any other view id does nothing. Outside pick mode, every reported click
        // opens the editor for that row.
        mAdapter.setOnListener((v, pos, data) -> {
            if (mIsAddressDetailed == 1) {
                switch (v.getId()) {
                    case R.id.edit_address:
                        //编辑地址
                        startActivity(new Intent(mActivity, NewAddressActivity.class)
                                .putExtra("AddressData", data)
                                .putExtra("isEdit", true));
                        break;
                    case R.id.root_view:
                        //选择地址
                        Intent intent = new Intent();
                        // Copies the chosen row into the result under fixed keys: IsDefault and
                        // AddressId as int, the rest as String. The caller reading the result must
                        // use these same names and types.
                        Bundle bundle = new Bundle();
                        bundle.putInt("IsDefault", data.getIsDefault());
                        bundle.putString("Address", data.getAddress());
                        bundle.putString("AddressProvince", data.getProvince());
                        bundle.putString("AddressCity", data.getCity());
                        bundle.putString("AddressArea", data.getArea());
                        bundle.putString("Name", data.getConsignee());
                        bundle.putString("Phone", data.getPhone());
                        bundle.putInt("AddressId", data.getId());
                        setResult(RESULT_OK, intent);
                        intent.putExtras(bundle);
                        finish();
                        break;
                    default:
                        break;
                }
            } else {
                //编辑地址
                startActivity(new Intent(mActivity, NewAddressActivity.class)
                        .putExtra("AddressData", data)
                        .putExtra("isEdit", true));
            }
        });
        mRecyclerview.setAdapter(mAdapter);
        // Empty view whose add_address button starts a blank NewAddressActivity, the same action
        // as the add button handled in onViewClicked.
        View emptyView = View.inflate(mActivity, R.layout.empty_view_address, null);
        View mTextView = emptyView.findViewById(R.id.add_address);
        mTextView.setOnClickListener(v -> {
            //添加地址
            startActivity(new Intent(mActivity, NewAddressActivity.class));
        });
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar back arrow closes the screen without setting a result.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void success(int code) {
        // Only code 1 redraws the adapter. Any other code leaves the display as it was, even if
        // UserAddressList has already changed the backing list.
        if (code == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                startActivity(new Intent(mActivity, NewAddressActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void UserAddressList(List<UserAddressListBean> list) {
        // Clearing before adding makes a repeated fetch replace the rows instead of appending
        // duplicates.
        mListBaens.clear();
        mListBaens.addAll(list);
    }
}
