package com.allavio.edit.injection.module;

import com.allavio.edit.model.IEditModel;
import com.allavio.edit.model.impl.EditModel;
import com.allavio.edit.presenter.view.IEditView;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the editor's presenter its view (the editor screen) and its model.
 */
@Module
public class EditModule {
    private final IEditView view;

    public EditModule(IEditView view) {
        this.view = view;
    }

    @Provides
    IEditView providesEditView() {
        return view;
    }

    @Provides
    IEditModel providesEditModel() {
        return new EditModel();
    }
}
