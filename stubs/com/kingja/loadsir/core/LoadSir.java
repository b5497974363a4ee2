// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): a set of state pages (callbacks) that register() puts
// around a target view, giving a LoadService that swaps between them and the view itself.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) defaultLoadSir = new LoadSir(new Builder());
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<?> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<Object>(target, builder.getCallbacks(), listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
