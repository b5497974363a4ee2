/*
 * Supplies the consumer screen's view from TemplateConsumerModule by calling its provider method
 * and rejecting a null result.
 */
package com.allavio.template.injection.module;

import com.allavio.template.preseneter.view.ITemplateConsumerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its value on every get(); the component wraps it in DoubleCheck.
 */
public final class TemplateConsumerModule_ProvidersTemplateConsumerViewFactory implements Factory<ITemplateConsumerView> {
  /**
   * Held so that every get() asks this same module instance.
   */
  private final TemplateConsumerModule module;

  public TemplateConsumerModule_ProvidersTemplateConsumerViewFactory(TemplateConsumerModule module) {
    this.module = module;
  }

  @Override
  public ITemplateConsumerView get() {
    // Goes through the static method, so both ways of obtaining the value share the null check.
    return providersTemplateConsumerView(module);
  }

  public static TemplateConsumerModule_ProvidersTemplateConsumerViewFactory create(TemplateConsumerModule module) {
    return new TemplateConsumerModule_ProvidersTemplateConsumerViewFactory(module);
  }

  public static ITemplateConsumerView providersTemplateConsumerView(TemplateConsumerModule instance) {
    // Throws NullPointerException if the module was built with a null view, so the failure
    // surfaces here rather than where the view is first used.
    return Preconditions.checkNotNullFromProvides(instance.providersTemplateConsumerView());
  }
}
