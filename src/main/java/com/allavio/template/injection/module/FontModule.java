package com.allavio.template.injection.module;

import dagger.Module;

/**
 * Nothing is provided: the screen takes no presenter from its component.
 */
@Module
public class FontModule {
}
