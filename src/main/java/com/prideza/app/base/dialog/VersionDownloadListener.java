/*
 * Forwards download events to the version popup. Progress goes to the bar as a percentage, and the
 * button stays disabled while the download runs. On completion, cancel or error, a toast is shown
 * and the button is enabled again.
 */
package com.prideza.app.base.dialog;

import android.widget.Toast;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;

class VersionDownloadListener implements OnDownloadListener {
    final  VersionDialog versionDialog;
    final  NumberProgressBar progressBar;

    VersionDownloadListener(VersionDialog versionDialog, NumberProgressBar progressBar) {
        this.versionDialog = versionDialog;
        this.progressBar = progressBar;
    }

    @Override
    public void start() {
        progressBar.setProgress(0);
        versionDialog.setVersionBtnEnabled(false);
    }

    @Override
    public void downloading(int max, int progress) {
        // Computed in double so small fractions don't truncate to 0 early; for example, 2500 of
        // 10000 gives 25. A max of 0 gives NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        int curr = (int) (progress / (double) max * 100.0);
        progressBar.setProgress(curr);
        // Disabled again on every update, so the button stays off until the download ends.
        versionDialog.setVersionBtnEnabled(false);
    }

    @Override
    public void done(File apk) {
        // Fills the bar regardless of the last reported progress.
        progressBar.setProgress(100);
        Toast.makeText(versionDialog.getContext(), "当前下载已完成,已跳转至安装界面", Toast.LENGTH_SHORT).show();
        versionDialog.setVersionBtnEnabled(true);
    }

    @Override
    public void cancel() {
        Toast.makeText(versionDialog.getContext(), "当前下载被取消,请检查网络", Toast.LENGTH_SHORT).show();
        versionDialog.setVersionBtnEnabled(true);
    }

    @Override
    public void error(Exception e) {
        Toast.makeText(versionDialog.getContext(), "当前下载停止,请检查网络", Toast.LENGTH_SHORT).show();
        versionDialog.setVersionBtnEnabled(true);
    }
}
