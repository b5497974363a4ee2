/*
 * Supplies the data binding model by calling the module's provider method and rejecting a null
 * result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.model.IDataBindingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class DataBindingModule_ProvidersDataBindingModelFactory implements Factory<IDataBindingModel> {
  private final DataBindingModule module;

  public DataBindingModule_ProvidersDataBindingModelFactory(DataBindingModule module) {
    this.module = module;
  }

  @Override
  public IDataBindingModel get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersDataBindingModel(module);
  }

  public static DataBindingModule_ProvidersDataBindingModelFactory create(DataBindingModule module) {
    return new DataBindingModule_ProvidersDataBindingModelFactory(module);
  }

  public static IDataBindingModel providersDataBindingModel(DataBindingModule instance) {
    // Throws NullPointerException if the module returns null, so the failure surfaces here rather
    // than where the model is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersDataBindingModel());
  }
}
