/*
 * Centred popup that shows the new version and its notes. Tapping the button downloads the APK
 * through the appupdate DownloadManager, while a VersionDownloadListener drives the progress bar
 * and the button state.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.widget.TextView;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.manager.DownloadManager;
import com.prideza.app.R;
import com.prideza.app.entity.UpdateInfoBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 版本更新的弹框
 */

public class VersionDialog extends CenterPopupView {

    private TextView mVersion_btn;
    private UpdateInfoBean data;

    public VersionDialog(Context context, UpdateInfoBean data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView version_name = findViewById(R.id.version_name);
        TextView version_tips = findViewById(R.id.version_tips);
        mVersion_btn = findViewById(R.id.version_btn);
        NumberProgressBar mProgressBar = findViewById(R.id.number_progressbar);

        // Each >> in the description becomes a real line break.
        version_name.setText("您有新版本V" + data.getVersion());
        version_tips.setText("" + data.getDescription().replaceAll(">>","\n"));

        // Progress is shown as a percentage, matching the 0 to 100 values the listener sets.
        mProgressBar.setMax(100);
        setVersionBtnEnabled(true);

        mVersion_btn.setOnClickListener(view -> {
            DownloadManager manager = DownloadManager.getInstance(getContext());
            manager.setApkName("appupdate.apk")
                    .setApkUrl(data.getUrl())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .download();

            // The listener is attached to the singleton manager's configuration after download()
            // has been called.
            manager.getConfiguration().setOnDownloadListener(new VersionDownloadListener(this, mProgressBar));
        });


    }

    /**
     * Package-private so VersionDownloadListener can toggle it; the enabled state and the text
     * colour (main colour or grey) change together.
     */
    final void setVersionBtnEnabled(boolean isEnable) {
        mVersion_btn.setEnabled(isEnable);
        mVersion_btn.setTextColor(isEnable? getContext().getResources().getColor(R.color.color_Main) : getContext().getResources().getColor(R.color.color_999999));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_version_layout;
    }
}
