/*
 * Binds league member rows showing a phone number, an optional real name and a selection tick, and
 * forwards each row tap to a registered listener with the row's current position and bean.
 * Selection state lives on each bean's isShopSelect flag, which the adapter only reads, so the
 * listener must change the flag and refresh the row for the tick to move.
 */
package com.prideza.app.model.me.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LeagueListBean;
import com.prideza.app.util.StringUtils;

import java.util.List;

public class AddTeamEliteAdapter extends BaseQuickAdapter<LeagueListBean.ListBean, BaseViewHolder> {

    public AddTeamEliteAdapter(int layoutResId, @Nullable List<LeagueListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public interface onListener {
        void onSelectListener(int position, LeagueListBean.ListBean bean);
    }

    private AddTeamEliteAdapter.onListener mOnListener;

    public void setOnListener(AddTeamEliteAdapter.onListener listener) {
        mOnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueListBean.ListBean bean) {
        helper.setText(R.id.phone,"手机号："+bean.getPhone());
        // When the user name is empty, the label is set to an empty string rather than hidden, so
        // the view keeps its place in the layout.
        helper.setText(R.id.name,StringUtils.isEmptys(bean.getUserName())?"":"真实姓名："+bean.getUserName());
        ImageView select = helper.getView(R.id.select);
        select.setImageResource((bean.isShopSelect()?R.drawable.ic_login_white_select_v1: R.drawable.ic_login_unselect_v1));
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) mOnListener.onSelectListener(helper.getAdapterPosition(), bean);
        });
    }
}
