/*
 * Binds the same two types as TemplateConsumerModule, so one component can install only one of
 * these modules. It takes the consumer view at construction and keeps one view and one model per
 * component.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.model.impl.TemplateModel;
import com.allavio.template.preseneter.view.ITemplateConsumerView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves and a new model.
 */
@Module
public class TemplateCloudModule {
    private final ITemplateConsumerView view;

    public TemplateCloudModule(ITemplateConsumerView view) {
        this.view = view;
    }

    @PerComponentScope
    @Provides
    ITemplateConsumerView providersTemplateConsumerView() {
        return view;
    }

    @PerComponentScope
    @Provides
    ITemplateModel providersTemplateModel() {
        // Makes a fresh model on each call; the scope means the component asks only once.
        return new TemplateModel();
    }
}
