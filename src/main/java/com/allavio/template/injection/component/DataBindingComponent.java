/*
 * Dagger graph for the data binding screen. It draws on what ActivityComponent exposes plus
 * DataBindingModule's view and model, and caches scoped bindings once per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.DataBindingModule;
import com.allavio.template.ui.activity.DataBindingActivity;

import dagger.Component;

/**
 * DataBinding Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {DataBindingModule.class})
public interface DataBindingComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(DataBindingActivity dataBindingActivity);
}
