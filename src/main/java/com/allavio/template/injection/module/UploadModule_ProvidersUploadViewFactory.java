/*
 * Turns UploadModule's view method into a Factory; each get() returns whatever view the module was
 * built with, checked for null.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.ITemplateUploadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class UploadModule_ProvidersUploadViewFactory implements Factory<ITemplateUploadView> {
  private final UploadModule module;

  public UploadModule_ProvidersUploadViewFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public ITemplateUploadView get() {
    return providersUploadView(module);
  }

  public static UploadModule_ProvidersUploadViewFactory create(UploadModule module) {
    return new UploadModule_ProvidersUploadViewFactory(module);
  }

  /**
   * A module constructed with a null view builds without complaint but throws a
   * NullPointerException here, on the first get().
   */
  public static ITemplateUploadView providersUploadView(UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providersUploadView());
  }
}
