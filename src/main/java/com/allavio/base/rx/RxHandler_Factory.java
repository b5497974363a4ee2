/*
 * Builds RxHandler objects from a LifecycleProvider. get() takes a value from the held provider on
 * every call and passes it to newInstance, so each get() makes a new RxHandler.
 */
package com.allavio.base.rx;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RxHandler_Factory implements Factory<RxHandler> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  public RxHandler_Factory(Provider<LifecycleProvider> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RxHandler get() {
    return newInstance(lifecycleProvider.get());
  }

  public static RxHandler_Factory create(Provider<LifecycleProvider> lifecycleProvider) {
    return new RxHandler_Factory(lifecycleProvider);
  }

  public static RxHandler newInstance(LifecycleProvider lifecycleProvider) {
    return new RxHandler(lifecycleProvider);
  }
}
