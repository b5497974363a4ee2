/*
 * Dagger factory for the Activity binding. Both get and the static helper call the module's
 * provider method. checkNotNullFromProvides throws at once if that method returns null.
 */
package com.allavio.print.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's activity; a null activity throws.
 */
public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  /**
   * Wraps a module the caller built; no activity is read until get runs.
   */
  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
