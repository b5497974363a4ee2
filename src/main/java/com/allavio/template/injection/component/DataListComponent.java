/*
 * Dagger graph for the database batch print screen. DataListModule provides nothing, so injected
 * fields can come only from what ActivityComponent exposes.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.DataListModule;
import com.allavio.template.ui.activity.DatabaseBatchPrintActivity;

import dagger.Component;

/**
 * DataList Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {DataListModule.class})
public interface DataListComponent {
    // Fills the activity's injected fields; it must run before the activity reads them.
    void inject(DatabaseBatchPrintActivity databaseBatchPrintActivity);
}
