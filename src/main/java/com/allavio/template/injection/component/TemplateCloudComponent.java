/*
 * Declares the component that injects TemplateCloudFragment, combining ActivityComponent bindings
 * with TemplateCloudModule under PerComponentScope.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.TemplateCloudModule;
import com.allavio.template.ui.fragment.TemplateCloudFragment;

import dagger.Component;

/**
 * TemplateCloud Component
 *
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {TemplateCloudModule.class})
public interface TemplateCloudComponent {
    // Assigns the fragment's injectable members, including its presenter.
    void inject(TemplateCloudFragment templateCloudNewFragment);
}
