/*
 * Supplies the template model from TemplateCloudModule by calling its provider method and
 * rejecting a null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.model.ITemplateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class TemplateCloudModule_ProvidersTemplateModelFactory implements Factory<ITemplateModel> {
  private final TemplateCloudModule module;

  public TemplateCloudModule_ProvidersTemplateModelFactory(TemplateCloudModule module) {
    this.module = module;
  }

  @Override
  public ITemplateModel get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersTemplateModel(module);
  }

  public static TemplateCloudModule_ProvidersTemplateModelFactory create(TemplateCloudModule module) {
    return new TemplateCloudModule_ProvidersTemplateModelFactory(module);
  }

  public static ITemplateModel providersTemplateModel(TemplateCloudModule instance) {
    // Throws NullPointerException if the module returns null, so the failure surfaces here rather
    // than where the model is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersTemplateModel());
  }
}
