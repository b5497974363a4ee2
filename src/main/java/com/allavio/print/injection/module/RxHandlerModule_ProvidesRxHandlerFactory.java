/*
 * Supplies RxHandler instances by reading a LifecycleProvider from its provider and passing it to
 * RxHandlerModule.providesRxHandler. get() repeats this on every call, so any caching comes from a
 * caller that wraps the factory.
 */
package com.allavio.print.injection.module;

import com.allavio.base.rx.RxHandler;
import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RxHandlerModule_ProvidesRxHandlerFactory implements Factory<RxHandler> {
  private final RxHandlerModule module;

  private final Provider<LifecycleProvider> lifecycleProvider;

  public RxHandlerModule_ProvidesRxHandlerFactory(RxHandlerModule module,
      Provider<LifecycleProvider> lifecycleProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RxHandler get() {
    return providesRxHandler(module, lifecycleProvider.get());
  }

  public static RxHandlerModule_ProvidesRxHandlerFactory create(RxHandlerModule module,
      Provider<LifecycleProvider> lifecycleProvider) {
    return new RxHandlerModule_ProvidesRxHandlerFactory(module, lifecycleProvider);
  }

  /**
   * A null returned by the module method throws instead of reaching the graph.
   */
  public static RxHandler providesRxHandler(RxHandlerModule instance,
      LifecycleProvider lifecycleProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesRxHandler(lifecycleProvider));
  }
}
