package com.allavio.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.allavio.provider.utils.AdDispatchHelper
import org.greenrobot.eventbus.EventBus

/**
 * The app's process-wide ad holders and event bus as a new process has them: the screens of an earlier test in
 * this JVM are never destroyed, so their observers, subscribers and the splash ad would meet this test's screens.
 */
object AppState {
    @Suppress("UNCHECKED_CAST")
    fun fresh() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<Any, *>
        subscribers.keys.toList().forEach { bus.unregister(it) }
        val live = LiveData::class.java
        for (data in listOf<LiveData<*>>(AdDispatchHelper.adHomeEntity, AdDispatchHelper.adSplashEntity)) {
            val observers = live.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<Map.Entry<Observer<Any?>, *>>
            observers.map { it.key }.forEach { (data as LiveData<Any?>).removeObserver(it) }
        }
        live.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(AdDispatchHelper.adSplashEntity, -1)
        live.getDeclaredField("mData").apply { isAccessible = true }
            .set(AdDispatchHelper.adSplashEntity, live.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
    }
}
