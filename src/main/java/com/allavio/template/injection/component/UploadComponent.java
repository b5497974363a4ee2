/*
 * Dagger graph for the template upload screen. It combines what ActivityComponent exposes with
 * UploadModule's bindings, scoped per component.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.UploadModule;
import com.allavio.template.ui.activity.TemplateUploadActivity;

import dagger.Component;

/**
 * Upload Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {UploadModule.class})
public interface UploadComponent {
    // Fills the activity's injected fields; it must run before they are read.
    void inject(TemplateUploadActivity templateUploadActivity);
}
