package com.allavio.base.rx;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a request off the main thread, delivers its result on the main thread, and ends it with
 * the lifecycle of the screen that made it.
 */
public class RxHandler {

    private final LifecycleProvider lifecycleProvider;

    public RxHandler(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<T>bindToLifecycle())
                .subscribe(observer);
    }
}
