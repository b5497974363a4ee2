/*
 * Downloads one URL to a file in a download subfolder of the app's "wgt" files root, and reports
 * progress, success or failure through OnDownloadListener. get() hands out one shared instance,
 * built on its first call, whose single OkHttpClient serves every download. download() enqueues
 * the request and returns at once, so all listener calls arrive later on OkHttp's callback thread,
 * not the caller's thread.
 */
package com.allavio.provider.utils;

import android.content.Context;
import android.util.Log;

import com.allavio.base.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private String TAG = "下载页面";
    private Context context;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载链接
     * @param saveDir  储存下载文件的目录
     * @param fileName 保存的文件名
     * @param listener 下载监听
     */
    public void download(Context context, final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        this.context = context;
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx response is closed and reported as a failure before any file is
                    // created. The finally block still runs, but both streams are still null at
                    // that point.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onDownloadFailed();
                        return;
                    }
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    Log.w(TAG, "存储下载目录：" + savePath);
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length. In that case total is
                    // not positive and onDownloading is never called.
                    long total = response.body().contentLength();
                    // getNameFromUrl returns its argument unchanged, so the file takes fileName as
                    // passed. FileOutputStream truncates any existing file of that name.
                    File file = new File(savePath, getNameFromUrl(fileName));
                    Log.w(TAG, "最终路径：" + file);

                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is a truncated whole percent. With total 5000 and sum 2048,
                            // it is (int)(0.4096 * 100) = 40. It reaches 100 only after the last
                            // byte is read.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (file.exists()) {
                        listener.onDownloadSuccess(file);
                    } else {
                        listener.onDownloadFailed();
                    }
                } catch (Exception e) {
                    // Any exception during the copy, including a failed read or write, becomes a
                    // single failure call with no detail.
                    listener.onDownloadFailed();
                } finally {
                    // The two streams are closed in separate try blocks, so an error closing one
                    // still lets the other close. Close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * 创建下载目录并返回其绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(AppUtils.getRootFilesDir("wgt") + "/download/", saveDir);
        // mkdirs returns false both when the directory already exists and when it cannot be made.
        // createNewFile then does nothing if the path exists; otherwise it creates an empty file
        // there.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        Log.w(TAG, "下载目录：" + savePath);
        return savePath;
    }

    /**
     * 返回传入的文件名，不做解析
     */
    public String getNameFromUrl(String url) {
        return url;
    }

    /**
     * onDownloading may be called many times with the same percent, once per read of up to 2048
     * bytes.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
