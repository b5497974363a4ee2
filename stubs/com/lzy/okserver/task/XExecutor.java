// Stand-in for the unserved OkServer library: the listener told when no download task is left
// running.
package com.lzy.okserver.task;

public class XExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
