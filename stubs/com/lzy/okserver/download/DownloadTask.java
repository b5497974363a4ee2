// Stand-in for the unserved OkServer library: one file download through OkGo's OkHttp client,
// run on OkDownload's threads, with its callbacks posted to the main thread. One listener a tag.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress = new Progress();
    private final GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private Future<?> future;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /**
     * In this stub save only puts the task into OkDownload's task map and writes nothing to a
     * database, unlike OkServer, whose save stores the task's progress so that it survives a
     * restart of the app.
     */
    public DownloadTask save() {
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        if (tag != null) listeners.remove(tag);
    }

    /** Starts the download unless it is already waiting or running. */
    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        future = OkDownload.getInstance().submit(this);
    }

    /** Stops any running download and starts it again from the beginning. */
    public synchronized void restart() {
        stop();
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        start();
    }

    /** Stops the download and drops the task from OkDownload. */
    public void remove() {
        stop();
        progress.status = Progress.NONE;
        OkDownload.getInstance().removeTask(progress.tag);
        post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners.values())) l.onRemove(progress);
        });
    }

    private synchronized void stop() {
        if (future != null) future.cancel(true);
        Call c = call;
        if (c != null) c.cancel();
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners.values())) l.onStart(progress);
        });
        try {
            if (progress.fileName == null || progress.fileName.isEmpty()) {
                String path = okhttp3.HttpUrl.get(progress.url).encodedPath();
                progress.fileName = path.substring(path.lastIndexOf('/') + 1);
            }
            File dir = new File(progress.folder);
            dir.mkdirs();
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            // Each run requests the whole file and writes it from the first byte, unlike OkServer,
            // which resumes a partly downloaded file with a ranged request from the saved current
            // size.
            call = request.getRawCall();
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new HttpException(response.code(), response.message());
                ResponseBody body = response.body();
                progress.totalSize = body.contentLength();
                File temp = new File(dir, progress.fileName + ".tmp");
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 300) {
                            lastReport = now;
                            post(() -> {
                                for (DownloadListener l : new ArrayList<>(listeners.values())) l.onProgress(progress);
                            });
                        }
                    }
                }
                if (file.exists()) file.delete();
                if (!temp.renameTo(file)) throw new java.io.IOException("Cannot write " + file);
                progress.fraction = 1f;
                progress.status = Progress.FINISH;
                post(() -> {
                    for (DownloadListener l : new ArrayList<>(listeners.values())) l.onFinish(file, progress);
                });
            }
        } catch (Throwable e) {
            if (progress.status == Progress.NONE) return; // stopped by restart/remove
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(() -> {
                for (DownloadListener l : new ArrayList<>(listeners.values())) l.onError(progress);
            });
        } finally {
            call = null;
            OkDownload.getInstance().taskEnded();
        }
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
