/*
 * Dagger graph for the variable history screen. It combines what ActivityComponent exposes with
 * VariableHistoryModule's bindings, and scoped ones are kept once per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.VariableHistoryModule;
import com.allavio.template.ui.activity.VariableHistoryActivity;

import dagger.Component;

/**
 * VariableHistory Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {VariableHistoryModule.class})
public interface VariableHistoryComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(VariableHistoryActivity variableHistoryActivity);
}
