/*
 * Dagger graph for the font screen. FontModule provides nothing, so the activity can receive only
 * what ActivityComponent exposes.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.injection.module.FontModule;
import com.allavio.template.ui.activity.FontActivity;

import dagger.Component;

/**
 * Font Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {FontModule.class})
public interface FontComponent {
    // Fills the activity's injected fields; it must run before they are read.
    void inject(FontActivity fontActivity);
}
