package com.allavio.print.injection.component;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a screen component that depends on ActivityComponent.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerComponentScope {
}
