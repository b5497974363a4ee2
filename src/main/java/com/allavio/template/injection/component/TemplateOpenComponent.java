/*
 * Dagger graph for the template open screen. It combines what ActivityComponent exposes with
 * TemplateOpenModule's bindings, and scoped ones are kept once per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.TemplateOpenModule;
import com.allavio.template.ui.activity.open.TemplateOpenActivity;

import dagger.Component;

/**
 * TemplateOpen Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {TemplateOpenModule.class})
public interface TemplateOpenComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(TemplateOpenActivity templateOpenActivity);
}
