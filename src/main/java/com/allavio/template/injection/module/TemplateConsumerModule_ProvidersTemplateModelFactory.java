/*
 * Supplies the template model from TemplateConsumerModule by calling its provider method and
 * rejecting a null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.model.ITemplateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class TemplateConsumerModule_ProvidersTemplateModelFactory implements Factory<ITemplateModel> {
  private final TemplateConsumerModule module;

  public TemplateConsumerModule_ProvidersTemplateModelFactory(TemplateConsumerModule module) {
    this.module = module;
  }

  @Override
  public ITemplateModel get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersTemplateModel(module);
  }

  public static TemplateConsumerModule_ProvidersTemplateModelFactory create(TemplateConsumerModule module) {
    return new TemplateConsumerModule_ProvidersTemplateModelFactory(module);
  }

  public static ITemplateModel providersTemplateModel(TemplateConsumerModule instance) {
    // Throws NullPointerException if the module returns null, so the failure surfaces here rather
    // than where the model is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersTemplateModel());
  }
}
