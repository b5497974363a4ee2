/*
 * Supplies the data binding screen's view by calling the module's provider method and rejecting a
 * null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.IDataBindingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class DataBindingModule_ProvidersDataBindingViewFactory implements Factory<IDataBindingView> {
  private final DataBindingModule module;

  public DataBindingModule_ProvidersDataBindingViewFactory(DataBindingModule module) {
    this.module = module;
  }

  @Override
  public IDataBindingView get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersDataBindingView(module);
  }

  public static DataBindingModule_ProvidersDataBindingViewFactory create(DataBindingModule module) {
    return new DataBindingModule_ProvidersDataBindingViewFactory(module);
  }

  public static IDataBindingView providersDataBindingView(DataBindingModule instance) {
    // Throws NullPointerException if the module was built with a null view, so the failure
    // surfaces here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.providersDataBindingView());
  }
}
