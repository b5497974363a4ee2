/*
 * Posts editor change notices on LiveEventBus channels named by fixed strings. Each notice carries
 * only the sending context's identity hash code, or a BindEvent that adds the entity id, so
 * listeners can tell which screen changed without holding its Context.
 */
package com.lee.editorpanel.utils;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class LiveEventSendUtils {

    private LiveEventSendUtils(){

    }

    /**
     * Uses the same identity hash as BindEvent, so both kinds of event carry matching keys for one
     * context.
     */
    private static int getContextKey(Context context){
        return System.identityHashCode(context);
    }

    public static void sendGraphicalChange(Context context) {
        LiveEventBus.get("Graphical Change").post(getContextKey(context));
    }

    public static void sendGraphicalBindChange(Context context,long entityId) {
        LiveEventBus.get("Graphical Bind Change").post(new BindEvent(context,entityId));
    }

    public static void sendGraphicalDataTypeChange(Context context) {
        LiveEventBus.get("Graphical Data Type Change").post(getContextKey(context));
    }

    public static void sendGraphicalSizeChange(Context context) {
        LiveEventBus.get("Graphical Size Change").post(getContextKey(context));
    }
}
