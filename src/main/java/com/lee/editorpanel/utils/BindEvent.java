/*
 * Pairs a context key with an entity id in an immutable event; the Context constructor keeps only
 * the context's identity hash code, so the event holds no reference to the context.
 */
package com.lee.editorpanel.utils;

import android.content.Context;

public class BindEvent {

    private final int contextKey;
    private final long id;

    public BindEvent(Context context , long id) {
        this(System.identityHashCode(context),id);
    }

    public int getContextKey() {
        return contextKey;
    }

    public long getId() {
        return id;
    }

    public BindEvent(int contextKey, long id) {

        this.contextKey = contextKey;
        this.id=id;
    }



}
