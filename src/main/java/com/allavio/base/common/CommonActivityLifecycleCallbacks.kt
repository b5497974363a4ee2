/*
 * Pushes each created activity onto the AppManager stack and removes it when it is destroyed; the
 * other lifecycle callbacks do nothing.
 */
package com.allavio.base.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks of all activities: keeps [AppManager]'s stack. Subclasses add their own work
 * and call super.
 */
open class CommonActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Only this callback adds to the stack, so activities created before these callbacks are
     * registered are never tracked.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppManager.getInstance().addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.getInstance().removeActivity(activity)
    }
}
