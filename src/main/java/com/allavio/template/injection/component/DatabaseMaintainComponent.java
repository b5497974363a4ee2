/*
 * Dagger graph for the database maintenance screen. It combines ActivityComponent's exposed
 * objects with DatabaseMaintainModule's view and model, each kept once per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.DatabaseMaintainModule;
import com.allavio.template.ui.activity.DatabaseMaintainActivity;

import dagger.Component;

/**
 * DatabaseMaintain Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {DatabaseMaintainModule.class})
public interface DatabaseMaintainComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(DatabaseMaintainActivity databaseMaintainActivity);
}
