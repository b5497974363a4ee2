// Stand-in for the unserved OkServer library: the download manager. Tasks are kept by tag and run
// three at a time; when the last running task ends the OnAllTaskEndListeners are told (main thread).
package com.lzy.okserver;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final List<XExecutor.OnAllTaskEndListener> endListeners = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        return new DownloadTask(tag, request);
    }

    public String getFolder() {
        android.app.Application app = OkGo.getInstance().getContext();
        // Downloads go under the app's internal files directory here, whereas the library defaults
        // to a download folder on external storage.
        return app != null ? new File(app.getFilesDir(), "download").getAbsolutePath() : "download";
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public synchronized void addTask(String tag, DownloadTask task) {
        tasks.put(tag, task);
    }

    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }

    public void removeAll() {
        List<DownloadTask> copy;
        synchronized (this) {
            copy = new ArrayList<>(tasks.values());
        }
        for (DownloadTask task : copy) task.remove();
    }

    public synchronized void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        if (!endListeners.contains(listener)) endListeners.add(listener);
    }

    public synchronized void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        endListeners.remove(listener);
    }

    public Future<?> submit(DownloadTask task) {
        return executor.submit(task);
    }

    /** Called by a task when it stops; tells the listeners once nothing is waiting or running. */
    public void taskEnded() {
        main.post(() -> {
            List<XExecutor.OnAllTaskEndListener> copy;
            synchronized (this) {
                for (DownloadTask task : tasks.values()) {
                    if (task.progress.status == com.lzy.okgo.model.Progress.WAITING
                            || task.progress.status == com.lzy.okgo.model.Progress.LOADING) return;
                }
                copy = new ArrayList<>(endListeners);
            }
            for (XExecutor.OnAllTaskEndListener l : copy) l.onAllTaskEnd();
        });
    }
}
