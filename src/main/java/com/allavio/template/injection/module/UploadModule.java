/*
 * Supplies the upload screen's component with the view passed to the constructor and a new
 * TemplateModel as its ITemplateModel.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.model.impl.TemplateModel;
import com.allavio.template.preseneter.view.ITemplateUploadView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves and a new model.
 */
@Module
public class UploadModule {
    private final ITemplateUploadView view;

    public UploadModule(ITemplateUploadView view) {
        this.view = view;
    }

    @PerComponentScope
    @Provides
    ITemplateUploadView providersUploadView() {
        return view;
    }

    /**
     * Scoped, so each component builds one TemplateModel and every injection within that component
     * shares it.
     */
    @PerComponentScope
    @Provides
    ITemplateModel providersTemplateModel() {
        return new TemplateModel();
    }
}
