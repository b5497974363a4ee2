/*
 * Downloads a template file and an optional preview image through the shared OkDownload instance,
 * then tells an OnDownListener whether the template file reached disk. Set it up with the chained
 * setters, then call a download method. That method stores the cleaned name and suffix in fields
 * and registers the helper for OkDownload's all-tasks-ended event. onAllTaskEnd then looks for
 * that file. Call onDestroy when finished.
 */
package com.allavio.provider.utils;

import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringCheckUtils;
import com.allavio.base.utils.StringUtils;

import java.io.File;

/**
 * 模板下载
 */
public class TemplateDownloadHelper implements XExecutor.OnAllTaskEndListener {

    /**
     * suffix and templateName are overwritten by each download call and read back in onAllTaskEnd,
     * so a second call before the first ends changes which file is checked.
     */
    private String suffix = ".tprt";
    /**
     * Both folders are relative names resolved through AppUtils.getRootFilesDir. A setter affects
     * only tasks created after it runs, but always affects the file checked in onAllTaskEnd.
     */
    private String fileFolderPath = "template/net/file";//下载的模板地址
    private String imgFolderPath = "template/net/image";//下载的模板图片地址
    private String templateName;
    private OnDownListener onDownListener;

    public interface OnDownListener {
        void onStart();

        void onError();

        void onDownloadSuccess(File file);
    }

    public TemplateDownloadHelper setOnDownListener(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
        return this;
    }

    public TemplateDownloadHelper setFileFolderPath(String fileFolderPath) {
        this.fileFolderPath = fileFolderPath;
        return this;
    }

    public TemplateDownloadHelper setImgFolderPath(String imgFolderPath) {
        this.imgFolderPath = imgFolderPath;
        return this;
    }

    public void download(String templateName, String fileUrl, String imageUrl) {
        this.templateName = templateName;

        // Special characters are stripped from the name. onAllTaskEnd looks for the stripped name,
        // not the original argument.
        if (StringCheckUtils.checkSpecialChar(templateName)) {
            this.templateName = StringCheckUtils.removeSpecialChar(templateName, "");
        }
        // If TemplateHelper's getFileType returns less than 2, the file gets .tprt; otherwise it
        // gets .tprts. For example, a type of 2 gives .tprts.
        suffix = TemplateHelper.getInstance().getFileType(fileUrl) < 2 ? ".tprt" : ".tprts";

        OkDownload.getInstance().addOnAllTaskEndListener(this);
        if (null != onDownListener) {
            onDownListener.onStart();
        }
        if (null != fileUrl) {
            // OkDownload keys tasks by the URL used as the tag. A known URL reuses its task,
            // keeping the folder and file name it was first created with. restart then downloads
            // again in both cases.
            DownloadTask fileTask = OkDownload.getInstance().getTask(fileUrl);
            if (null == fileTask) {
                fileTask = OkDownload.request(fileUrl, OkGo.get(fileUrl))
                        .folder(AppUtils.getRootFilesDir(fileFolderPath).getAbsolutePath())
                        .fileName(StringUtils.builder(this.templateName, suffix))
                        .save();
            }
            fileTask.restart();
        } else {
            // A null fileUrl only shows a toast. The image may still download, and when the tasks
            // end the template file is still looked for, giving onError unless a file of that name
            // already exists.
            Toaster.showShort("下载地址为空");
        }
        if (TextUtils.isEmpty(imageUrl)) return;
        DownloadTask imageTask = OkDownload.getInstance().getTask(imageUrl);
        if (null == imageTask) {
            GetRequest<File> request = OkGo.get(imageUrl);
            String imgFolderAbsPath = AppUtils.getRootFilesDir(imgFolderPath).getAbsolutePath();
            String imgFileName = this.templateName;
            // The image keeps the bare template name unless the resolved folder path contains /pc;
            // in that case .png is appended.
            if (imgFolderAbsPath.contains("/pc")) {
                imgFileName = StringUtils.builder(this.templateName, ".png");
            }
            imageTask = OkDownload.request(imageUrl, request)
                    .folder(imgFolderAbsPath)
                    .fileName(imgFileName)
                    .save();
        }
        imageTask.restart();
    }

    /**
     * Same flow as the three-argument download, but the image file name is given directly and
     * neither URL is checked for null or empty.
     */
    public void download(String templateName, String templateImgName, String fileUrl, String imageUrl) {
        this.templateName = templateName;

        if (StringCheckUtils.checkSpecialChar(templateName)) {
            this.templateName = StringCheckUtils.removeSpecialChar(templateName, "");
        }
        suffix = TemplateHelper.getInstance().getFileType(fileUrl) < 2 ? ".tprt" : ".tprts";

        OkDownload.getInstance().addOnAllTaskEndListener(this);
        if (null != onDownListener) {
            onDownListener.onStart();
        }
        DownloadTask fileTask = OkDownload.getInstance().getTask(fileUrl);
        if (null == fileTask) {
            fileTask = OkDownload.request(fileUrl, OkGo.get(fileUrl))
                    .folder(AppUtils.getRootFilesDir(fileFolderPath).getAbsolutePath())
                    .fileName(StringUtils.builder(this.templateName, suffix))
                    .save();
        }
        fileTask.restart();

        DownloadTask imageTask = OkDownload.getInstance().getTask(imageUrl);
        if (null == imageTask) {
            GetRequest<File> request = OkGo.get(imageUrl);
            imageTask = OkDownload.request(imageUrl, request)
                    .folder(AppUtils.getRootFilesDir(imgFolderPath).getAbsolutePath())
                    .fileName(templateImgName)
                    .save();
        }
        imageTask.restart();
    }

    public void onDestroy() {
        // removeAll acts on the shared OkDownload instance, so it drops every task that instance
        // holds, not only this helper's.
        OkDownload.getInstance().removeAll();
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        if (null != onDownListener) onDownListener = null;
    }

    @Override
    public void onAllTaskEnd() {
        if (null != onDownListener) {
            File file = new File(AppUtils.getRootFilesDir(fileFolderPath), StringUtils.builder(this.templateName, suffix));
            KLogger.i("Lee", file.getAbsolutePath());
            if (file.exists()) {
                onDownListener.onDownloadSuccess(file);
            } else {
                onDownListener.onError();
            }
        }
        // The helper unregisters itself after each end, so every new download call registers it
        // again.
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
    }
}
