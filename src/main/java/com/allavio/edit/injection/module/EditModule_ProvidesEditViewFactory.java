/*
 * Dagger factory for the editor view: the constructor and create only keep the module, and each
 * get reads that module's view again.
 */
package com.allavio.edit.injection.module;

import com.allavio.edit.presenter.view.IEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view the module was built with.
 */
public final class EditModule_ProvidesEditViewFactory implements Factory<IEditView> {
  private final EditModule module;

  public EditModule_ProvidesEditViewFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public IEditView get() {
    return providesEditView(module);
  }

  public static EditModule_ProvidesEditViewFactory create(EditModule module) {
    return new EditModule_ProvidesEditViewFactory(module);
  }

  public static IEditView providesEditView(EditModule instance) {
    // checkNotNullFromProvides throws if the module was built with a null view, so the failure
    // shows up here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.providesEditView());
  }
}
