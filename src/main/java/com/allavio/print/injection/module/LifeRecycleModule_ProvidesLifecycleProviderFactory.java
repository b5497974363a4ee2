/*
 * Dagger factory for the LifecycleProvider binding. It delegates to the module's provider method
 * through one static path, which get also uses.
 */
package com.allavio.print.injection.module;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's lifecycle provider; a null one throws.
 */
public final class LifeRecycleModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider> {
  private final LifeRecycleModule module;

  public LifeRecycleModule_ProvidesLifecycleProviderFactory(LifeRecycleModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider get() {
    return providesLifecycleProvider(module);
  }

  public static LifeRecycleModule_ProvidesLifecycleProviderFactory create(LifeRecycleModule module) {
    return new LifeRecycleModule_ProvidesLifecycleProviderFactory(module);
  }

  /**
   * Usable without a factory instance. A null from the module throws here, not later in whatever
   * consumes the provider.
   */
  public static LifecycleProvider providesLifecycleProvider(LifeRecycleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLifecycleProvider());
  }
}
