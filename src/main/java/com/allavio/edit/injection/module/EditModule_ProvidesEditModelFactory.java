package com.allavio.edit.injection.module;

import com.allavio.edit.model.IEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new model on every call; the component wraps it in DoubleCheck to share one.
 */
public final class EditModule_ProvidesEditModelFactory implements Factory<IEditModel> {
  private final EditModule module;

  public EditModule_ProvidesEditModelFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public IEditModel get() {
    return providesEditModel(module);
  }

  public static EditModule_ProvidesEditModelFactory create(EditModule module) {
    return new EditModule_ProvidesEditModelFactory(module);
  }

  public static IEditModel providesEditModel(EditModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEditModel());
  }
}
