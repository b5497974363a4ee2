/*
 * Supplies the database maintenance screen's view by calling the module's provider method and
 * rejecting a null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.IDatabaseMaintainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory implements Factory<IDatabaseMaintainView> {
  /**
   * Held so that every get() asks this same module instance.
   */
  private final DatabaseMaintainModule module;

  public DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory(DatabaseMaintainModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseMaintainView get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersDatabaseMaintainView(module);
  }

  public static DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory create(DatabaseMaintainModule module) {
    return new DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory(module);
  }

  public static IDatabaseMaintainView providersDatabaseMaintainView(DatabaseMaintainModule instance) {
    // Throws NullPointerException if the module was built with a null view, so the failure
    // surfaces here rather than where the view is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersDatabaseMaintainView());
  }
}
