/*
 * Dagger graph for the template consumer screen. It combines ActivityComponent's exposed objects
 * with TemplateConsumerModule's view and model, each kept once per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.TemplateConsumerModule;
import com.allavio.template.ui.activity.TemplateConsumerActivity;

import dagger.Component;

/**
 * TemplateConsumer Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {TemplateConsumerModule.class})
public interface TemplateConsumerComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(TemplateConsumerActivity templateConsumerActivity);
}
