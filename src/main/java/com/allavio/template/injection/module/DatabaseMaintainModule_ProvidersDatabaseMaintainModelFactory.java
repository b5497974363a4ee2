/*
 * Supplies the database maintenance model by calling the module's provider method and rejecting a
 * null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.model.IDatabaseMaintainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory implements Factory<IDatabaseMaintainModel> {
  /**
   * Held so that every get() asks this same module instance.
   */
  private final DatabaseMaintainModule module;

  public DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory(DatabaseMaintainModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseMaintainModel get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersDatabaseMaintainModel(module);
  }

  public static DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory create(DatabaseMaintainModule module) {
    return new DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory(module);
  }

  public static IDatabaseMaintainModel providersDatabaseMaintainModel(DatabaseMaintainModule instance) {
    // Throws NullPointerException if the module returns null, so the failure surfaces here rather
    // than where the model is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersDatabaseMaintainModel());
  }
}
