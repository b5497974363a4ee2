/*
 * Supplies the print list screen's view by calling the module's provider method and rejecting a
 * null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.IPrintListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class PrintListModule_ProvidersPrintListViewFactory implements Factory<IPrintListView> {
  private final PrintListModule module;

  public PrintListModule_ProvidersPrintListViewFactory(PrintListModule module) {
    this.module = module;
  }

  @Override
  public IPrintListView get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersPrintListView(module);
  }

  public static PrintListModule_ProvidersPrintListViewFactory create(PrintListModule module) {
    return new PrintListModule_ProvidersPrintListViewFactory(module);
  }

  public static IPrintListView providersPrintListView(PrintListModule instance) {
    // Throws NullPointerException if the module was built with a null view, so the failure
    // surfaces here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.providersPrintListView());
  }
}
