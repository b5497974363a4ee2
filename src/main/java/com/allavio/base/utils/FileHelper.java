/*
 * Walks two root directories recursively and in parallel, looking for files whose names end with
 * given extensions, and reports each hit and the end of the scan on the main thread. Each
 * directory to scan becomes a MyTask submitted to a thread pool. The tasks share taskCount, the
 * number of tasks created but not yet finished, and whichever task brings it to zero posts the
 * finished message. Results pass through UiHandler, bound to the main looper, to the
 * OnScanCallBack; destroy stops new work and drops the callback.
 */
package com.allavio.base.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FileHelper {
    /**
     * arg1 values that tell UiHandler whether a message carries a found File (256) or marks the
     * end of the scan (257).
     */
    private static final int FLAG_FOUND = 256;
    private static final int FLAG_FINISHED = FLAG_FOUND + 1;
    private AtomicInteger taskCount = new AtomicInteger(0);
    private UiHandler uiHandler = new UiHandler();
    private FileFilter fileFilter;
    private ExecutorService executorService =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    public void setOnScanCallBack(OnScanCallBack onScanCallBack) {
        this.uiHandler.setOnScanCallBack(onScanCallBack);
    }

    /**
     * Case-sensitive suffix test, so "a.PDF" does not match ".pdf". With no extensions it returns
     * false, which leaves only directories able to pass the filter.
     */
    private static boolean isWithExtensions(String fileName, String... extensions) {
        if (extensions == null || extensions.length == 0) {
            return false;
        }
        int len = extensions.length, i = 0;
        for (; i < len; i++) {
            if (fileName.endsWith(extensions[i])) {
                break;
            }
        }
        return i < len;
    }

    /**
     * Synchronized together with the shutdown check, so submissions from several workers go one at
     * a time; after destroy new tasks are ignored, and submission errors are logged rather than
     * thrown.
     */
    private synchronized void addTask(Runnable task) {
        if (executorService.isShutdown()) {
            return;
        }
        try {
            executorService.execute(task);
        } catch (Exception e) {
            KLogger.e(e.getMessage());
        }
    }

    public void scanAllDir(String... extensions) {
        try {
            // Directories must pass the filter as well, or the walk could not descend into them.
            fileFilter = pathname -> (isWithExtensions(pathname.getName(), extensions)
                    || pathname.isDirectory());
        } catch (Error e) {
            return;
        }
        try {
            MyTask docTask = new MyTask(AppUtils.getRootFilesDir("share/doc").getAbsolutePath());
            MyTask externalTask = new MyTask(Environment.getExternalStorageDirectory().getAbsolutePath());
            this.addTask(docTask);
            this.addTask(externalTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        if (!executorService.isShutdown()) {
            executorService.shutdown();
        }
        uiHandler.detach();
    }

    private void scanTask(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles(fileFilter);
        if (files != null) {
            for (File fileTemp : files) {
                String targetDir = fileTemp.getAbsolutePath();

                // Only non-empty directories are queued, so empty folders never add a task to the
                // count.
                if (fileTemp.isDirectory() && fileTemp.list() != null && Objects.requireNonNull(fileTemp.list()).length > 0) {
                    // The child's constructor increments taskCount before this task decrements its
                    // own count, so the total cannot reach zero while subdirectories are still
                    // pending.
                    addTask(new MyTask(targetDir));
                } else if (!fileTemp.isDirectory()) {
                    Message message = uiHandler.obtainMessage();
                    message.obj = fileTemp;
                    message.arg1 = FLAG_FOUND;
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * Example: two root tasks make the count 2; if the first spawns one child it becomes 3, and
     * only the last of the three to finish sees 0 and reports completion.
     */
    private synchronized boolean checkIsFinished() {
        taskCount.getAndDecrement();
        return taskCount.get() == 0;
    }

    public interface OnScanCallBack {
        void onFound(File file);

        void onFinished();
    }

    private class MyTask implements Runnable {
        String dir;

        MyTask(String dir) {
            this.dir = dir;
            taskCount.getAndIncrement();
        }

        @Override
        public void run() {
            if (dir == null) {
                return;
            }
            scanTask(dir);
            // 检测是否结束
            if (checkIsFinished()) {
                Message message = uiHandler.obtainMessage();
                message.arg1 = FLAG_FINISHED;
                message.sendToTarget();
            }
        }
    }

    private static class UiHandler extends Handler {
        OnScanCallBack onScanCallBack;

        UiHandler() {
            super(Looper.getMainLooper());
        }

        void setOnScanCallBack(OnScanCallBack onScanCallBack) {
            this.onScanCallBack = onScanCallBack;
        }

        @Override
        public void handleMessage(Message msg) {
            if (FLAG_FINISHED == msg.arg1) {
                if (onScanCallBack != null) {
                    onScanCallBack.onFinished();
                }
            } else if (FLAG_FOUND == msg.arg1) {
                File file = (File) msg.obj;
                if (onScanCallBack != null) {
                    onScanCallBack.onFound(file);
                }
            }
        }

        /**
         * Found and finished messages still queued after this reach handleMessage but are dropped,
         * because the callback is now null.
         */
        void detach() {
            if (onScanCallBack != null) {
                onScanCallBack = null;
            }
        }
    }
}
