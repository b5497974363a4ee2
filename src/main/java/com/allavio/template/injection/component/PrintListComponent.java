/*
 * Dagger graph for the print list screen. PrintListModule adds just the view, and
 * ActivityComponent's exposed objects cover the rest.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.PrintListModule;
import com.allavio.template.ui.activity.PrintListActivity;

import dagger.Component;

/**
 * PrintList Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {PrintListModule.class})
public interface PrintListComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(PrintListActivity printListActivity);
}
