/*
 * Downloads one image into the app's "logo" files folder through OkDownload and reports start,
 * success or error to a listener. download registers this object for the end of all OkDownload
 * tasks. When they end, success is judged only by whether a file with the expected name exists in
 * that folder. fileName is kept between the two calls, so a second download started before the
 * first ends replaces the name being checked.
 */
package com.allavio.template.utils;

import com.allavio.base.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;

/**
 * Icon download into "logo": one image file named after the last part of its address.
 */
public class LogoDownloadHelper implements XExecutor.OnAllTaskEndListener {

    private static final String LOGO_FOLDER_PATH = "logo";
    private String fileName;
    private OnDownListener onDownListener;

    public interface OnDownListener {
        void onStart();

        void onError();

        void onDownloadSuccess(File logoFile);
    }

    public LogoDownloadHelper setOnDownListener(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
        return this;
    }

    public void download(String imageUrl) {
        // The name is everything after the last slash, so an address with no slash is used whole
        // and any query string stays in the name.
        fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        OkDownload.getInstance().addOnAllTaskEndListener(this);
        if (null != onDownListener) {
            onDownListener.onStart();
        }
        // An existing task for the same address is reused and restarted instead of a second task
        // being created.
        DownloadTask task = OkDownload.getInstance().getTask(imageUrl);
        if (null == task) {
            task = OkDownload.request(imageUrl, OkGo.get(imageUrl))
                    .folder(AppUtils.getRootFilesDir(LOGO_FOLDER_PATH).getAbsolutePath())
                    .fileName(fileName)
                    .save();
        }
        task.restart();
    }

    public void onDestroy() {
        // Clears the tasks and drops the listener, so task ends that come later report nothing.
        OkDownload.getInstance().removeAll();
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        onDownListener = null;
    }

    @Override
    public void onAllTaskEnd() {
        if (null != onDownListener) {
            // The file is checked on disk rather than taken from the task, so a file left from an
            // earlier download with the same name also counts as success.
            File file = new File(AppUtils.getRootFilesDir(LOGO_FOLDER_PATH), fileName);
            if (file.exists()) {
                onDownListener.onDownloadSuccess(file);
            } else {
                onDownListener.onError();
            }
        }
        // The end listener is removed after reporting, so each download call registers it again.
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
    }
}
