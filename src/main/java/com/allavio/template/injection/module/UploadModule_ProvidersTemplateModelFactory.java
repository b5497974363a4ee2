/*
 * Turns UploadModule's template-model method into a Factory: get() and the static
 * providersTemplateModel both call the module each time and reject a null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.model.ITemplateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class UploadModule_ProvidersTemplateModelFactory implements Factory<ITemplateModel> {
  private final UploadModule module;

  public UploadModule_ProvidersTemplateModelFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public ITemplateModel get() {
    return providersTemplateModel(module);
  }

  public static UploadModule_ProvidersTemplateModelFactory create(UploadModule module) {
    return new UploadModule_ProvidersTemplateModelFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * model fails here rather than at its first use.
   */
  public static ITemplateModel providersTemplateModel(UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providersTemplateModel());
  }
}
