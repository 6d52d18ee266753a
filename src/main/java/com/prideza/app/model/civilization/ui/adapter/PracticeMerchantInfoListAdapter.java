/*
 * Binds a merchant's culture entries into rows whose look depends on the item's type. Articles
 * show a read count and a formatted publish time. Videos and audio show an overlay icon, a play
 * count and a duration built by transfer. Each of the three type branches sets the overlay
 * visibility, the small icon, the count and the time text. Taps go to the optional listener from
 * setOnListener with the row position and item.
 */
package com.prideza.app.model.civilization.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

/**
 * @名称：商家文化信息列表
 * @存在价值：UI交互
 */
public class PracticeMerchantInfoListAdapter extends BaseQuickAdapter<PracticeCultureListBean.ListBean, BaseViewHolder> {

    public PracticeMerchantInfoListAdapter(int layoutResId, List<PracticeCultureListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final PracticeCultureListBean.ListBean item) {

        GlideUtil.setImageUrl(item.getCoverUrl(), baseViewHolder.getView(R.id.img));

        baseViewHolder.setText(R.id.name, "" + item.getPracticeCultureName());

        ImageView img_cover = baseViewHolder.getView(R.id.img_cover);
        ImageView time_ic = baseViewHolder.getView(R.id.time_ic);
        TextView quantity = baseViewHolder.getView(R.id.quantity);

        // 文化信息类型（1文章、2视频、3音频）
        switch (item.getType()) {
            case 1:
                // Article rows hide the overlay icon that marks video and audio covers.
                img_cover.setVisibility(View.GONE);
                time_ic.setImageResource(R.drawable.ic_item_txt);
                quantity.setText(NumUtil.getFabulousUi(item.getViewNum()) + "阅读");
                baseViewHolder.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(item.getPublishTime()));
                break;
            case 2:
                img_cover.setVisibility(View.VISIBLE);
                img_cover.setImageResource(R.drawable.ic_video);
                time_ic.setImageResource(R.drawable.ic_item_video);
                quantity.setText(NumUtil.getFabulousUi(item.getViewNum()) + "播放");
                // The duration comes from getTimeLong, which transfer reads as a count of seconds
                // and renders as hours.minutes.seconds.
                baseViewHolder.setText(R.id.time, "时长：" + transfer(item.getTimeLong()));
                break;
            case 3:
                img_cover.setVisibility(View.VISIBLE);
                img_cover.setImageResource(R.drawable.ic_music);
                time_ic.setImageResource(R.drawable.ic_item_music);
                quantity.setText(NumUtil.getFabulousUi(item.getViewNum()) + "播放");
                baseViewHolder.setText(R.id.time, "时长：" + transfer(item.getTimeLong()));
                break;
            // For any other type none of these views is touched, so a recycled row keeps the
            // overlay, icon, count and time of the item it showed before.
            default:
                break;
        }

        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from getAdapterPosition at click time. No call is made when
                // no listener is set.
                if (mOnListener != null)
                    mOnListener.onItemListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
    }


    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    private PracticeMerchantInfoListAdapter.onListener mOnListener;

    public interface onListener {
        void onItemListener(int position, PracticeCultureListBean.ListBean bean);
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds joined by dots. For 3725
     * s: 3725 % 60 = 5, 3725 / 60 % 60 = 2, and 3725 / 3600 % 24 = 1, giving "01.02.05". Hours are
     * taken modulo 24.
     */
    public static String transfer(long second) {
        String seconds = String.format("%02d", second % 60); // 秒
        String minutes = String.format("%02d", second / 60 % 60);  // 分
        String hours = String.format("%02d", second / 3600 % 24);  // 时
        return "" + hours + "." + minutes + "." + seconds;
    }
}
