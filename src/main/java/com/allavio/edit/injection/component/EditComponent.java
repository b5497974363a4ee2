/*
 * Dagger component that pulls the editor's dependencies from ActivityComponent and EditModule
 * under PerComponentScope, then fills an EditActivity's fields through inject.
 */
package com.allavio.edit.injection.component;

import com.allavio.edit.injection.module.EditModule;
import com.allavio.edit.ui.activity.edit.EditActivity;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;

import dagger.Component;

/**
 * Edit Component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {EditModule.class})
public interface EditComponent {
    void inject(EditActivity activity);
}
