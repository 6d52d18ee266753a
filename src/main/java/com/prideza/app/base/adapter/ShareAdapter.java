/*
 * Shows share targets, each as an icon with a label, and reports a tapped row through onListener.
 */
package com.prideza.app.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ShareItemBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareItemBean, BaseViewHolder> {
    public interface onListener{
        void onItemListener(ShareItemBean shareItemBean);
    }

    public void setOnListener(onListener mOnListener) {
        // The listener is only read during binding, so rows bound before it is set get no click
        // handler until they are bound again.
        this.mOnListener = mOnListener;
    }

    private onListener mOnListener;

    public ShareAdapter(int layoutResId, List<ShareItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItemBean item) {
        helper.setImageResource(R.id.img_share,item.Image);
        helper.setText(R.id.tv_share,item.Text);
        if (mOnListener!=null){
            // The whole row is clickable and passes its own item to the listener.
            helper.getView(R.id.item_root_view).setOnClickListener(v -> mOnListener.onItemListener(item));
        }
    }
}
