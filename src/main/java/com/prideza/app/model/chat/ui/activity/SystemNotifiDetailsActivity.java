/*
 * Shows one system notice. It reads the notice id from the launching intent and asks a presenter
 * for the details, then fills the name, time and HTML body when the presenter calls back
 * getSystemNoticeDetail. The body is rendered with an image getter, and taps on its image spans
 * reach a handler that collects their source URLs. Each loaded detail also posts a refresh event
 * on the app-wide RxBus.
 */
package com.prideza.app.model.chat.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.SystemNoticeDetailBean;
import com.prideza.app.model.chat.contract.SystemNotifiDetailsContract;
import com.prideza.app.model.chat.presenter.SystemNotifiDetailsPresenter;
import com.prideza.app.util.TimeUtils;
import com.prideza.app.widget.LinkMovementMethodExt;
import com.prideza.app.widget.MImageGetter;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifiDetailsActivity extends BaseActivity implements SystemNotifiDetailsContract.SystemNotifiDetailsView  {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.html_tv)
    TextView mHtmlTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mTitle.setText("系统消息");

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes this screen instead of going back through a parent
        // activity.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // If the extra is absent the id is 0, and that 0 is passed to the presenter unchanged.
        int SystemNotifiId = getIntent().getIntExtra("SystemNotifiId", 0);

        SystemNotifiDetailsPresenter systemNotifiDetailsPresenter = new SystemNotifiDetailsPresenter(this);
        // The presenter is started before the detail request is made with the id.
        systemNotifiDetailsPresenter.onStart();
        systemNotifiDetailsPresenter.showSystemNoticeDetail(SystemNotifiId);
    }


    @Override
    public void getSystemNoticeDetail(SystemNoticeDetailBean data) {
        // The event goes out before any view is filled, so listeners receive it even if a later
        // step here fails.
        RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));

        mName.setText(data.getTitle());
        mTime.setText(TimeUtils.getDateformat_M_D_H_M(data.getPublishTime()));

        // The image getter receives the target TextView and the application context. The null tag
        // handler leaves tags Html cannot handle to its default behaviour.
        Spanned spanned = Html.fromHtml(data.getContent(), new MImageGetter(mHtmlTv,getApplicationContext()), null);
        mHtmlTv.setText(spanned);
        // A Handler created without a Looper argument uses the Looper of the thread that runs this
        // callback.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only code 200 is handled. The message object must be a MessageSpan whose payload
                // is an Object array of spans, or the casts throw ClassCastException.
                if (msg.what == 200) {
                    Object[] objects = (Object[]) ((LinkMovementMethodExt.MessageSpan) msg.obj).getObj();
                    List<String> imageUrlList = new ArrayList<>();
                    for (Object object : objects) {
                        // Spans that are not images are skipped, so only image sources go into the
                        // list.
                        if (object instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) object;
                            String picUrl = imageSpan.getSource(); //获取图片链接地址
                            Log.i("picUrl==", picUrl);
                            imageUrlList.add(picUrl);
                        }
                    }
                }
            }
        };
        //设置点击监听
        mHtmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

    }

    @Override
    protected int getChildContentViewId() {
        // The base activity uses this layout as the child content area.
        return R.layout.activity_systemnotifidetails;
    }


}
