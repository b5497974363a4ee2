/*
 * Wraps VariableHistoryModule's view method as a Factory: create() and the constructor both just
 * keep the module, and get() delegates to the static providersVariableHistoryView.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.IVariableHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class VariableHistoryModule_ProvidersVariableHistoryViewFactory implements Factory<IVariableHistoryView> {
  private final VariableHistoryModule module;

  public VariableHistoryModule_ProvidersVariableHistoryViewFactory(VariableHistoryModule module) {
    this.module = module;
  }

  @Override
  public IVariableHistoryView get() {
    return providersVariableHistoryView(module);
  }

  public static VariableHistoryModule_ProvidersVariableHistoryViewFactory create(VariableHistoryModule module) {
    return new VariableHistoryModule_ProvidersVariableHistoryViewFactory(module);
  }

  /**
   * Callable without a factory instance; a null view from the module makes
   * checkNotNullFromProvides throw a NullPointerException instead of handing null on to the
   * component.
   */
  public static IVariableHistoryView providersVariableHistoryView(VariableHistoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providersVariableHistoryView());
  }
}
