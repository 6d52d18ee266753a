/*
 * Binds each saved user address to a list row: name, formatted phone, full address line, a default
 * flag and two click targets. Both the row and its edit button report through the same onListener
 * callback. The callback receives the clicked view, so the listener can tell the two apart, and
 * the position is read at click time.
 */
package com.prideza.app.model.address.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserAddressListBean;
import com.prideza.app.util.StringUtils;

import java.util.List;

/*********************************************************************************
 *
 * 
 * 地址管理列表
 *********************************************************************************/


public class AddressManageAdapter extends BaseQuickAdapter<UserAddressListBean, BaseViewHolder> {
    // 内部接口
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    

    public AddressManageAdapter(int layoutResId, List<UserAddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAddressListBean item) {
        //分割线可见性
        holder.setVisible(R.id.view, getData().size() == holder.getAdapterPosition());
        // 姓名
        holder.setText(R.id.name, item.getConsignee());
        //电话
        holder.setText(R.id.phone, StringUtils.resetPhone(item.getPhone()));

        // A township that StringUtils.isEmptys reports as empty becomes "" so it drops out of the
        // joined address; the parts are joined with no separators, province first and street
        // address last.
        String township = StringUtils.isEmptys(item.getTownship()) ? "" : item.getTownship();
        String addressData = item.getProvince() + item.getCity() + item.getArea() + township + item.getAddress();
        //地址
        holder.setText(R.id.address, addressData);
        //点击事件
        holder.getView(R.id.root_view).setOnClickListener(view -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(view, holder.getAdapterPosition(), item);
            }
        });
        //编辑点击事件
        holder.getView(R.id.edit_address).setOnClickListener(view -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(view, holder.getAdapterPosition(), item);
            }
        });
        // 默认地址标志
        holder.getView(R.id.is_default).setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
    }
    public interface onListener {
        void onItemListener(View view, int position, UserAddressListBean item);
    }

}
