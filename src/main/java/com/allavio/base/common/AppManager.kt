/*
 * Holds one process-wide stack of activities behind a private constructor and a single shared
 * instance; finishAllActivity finishes every activity still on it and then empties it.
 */
package com.allavio.base.common

import android.app.Activity
import java.util.Stack

/**
 * Stack of the running activities; [CommonActivityLifecycleCallbacks] keeps it.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun finishAllActivity() {
        // Iterates a snapshot so the stack may change while activities finish; activities already
        // finishing are left alone.
        for (activity in activityStack.toList()) {
            if (!activity.isFinishing) activity.finish()
        }
        // Empties the stack at once rather than waiting for each activity's destroy callback to
        // remove it.
        activityStack.clear()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
