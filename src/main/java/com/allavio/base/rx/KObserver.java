/*
 * Adapts an RxJava Observer so that each emitted item goes to onSuccess and each error becomes one
 * readable message passed to onFailure. The constructor takes a Context from the view when the
 * view is an Activity or a Fragment, and onError uses it for string resources. On error and on
 * completion the view's loading indicator is hidden through onFinish. Subclasses supply onSuccess
 * and onFailure and may override onFinish.
 */
package com.allavio.base.rx;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.allavio.base.data.exception.CustomDynamicDataException;
import com.allavio.base.data.exception.CustomException;
import com.allavio.base.data.exception.CustomNetCodeException;
import com.allavio.base.data.exception.NetCodeException;
import com.allavio.base.data.exception.NetUnAvailableException;
import com.allavio.base.data.exception.NoNetworkException;
import com.allavio.base.data.exception.TokenException;
import com.allavio.base.presenter.view.IBaseView;
import com.allavio.base.utils.StringUtils;

import hprt.com.evteren.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * Description：结束时隐藏加载框的 {@link Observer}，并将异常转换为提示文字
 */
public abstract class KObserver<T> implements Observer<T> {

    /**
     * Stays null when the view is neither an Activity nor a Fragment, or when the Fragment has no
     * context yet; every onError branch that reads a resource needs it set.
     */
    private Context context;
    private IBaseView view;

    public KObserver(IBaseView view) {
        this.view = view;
        if (view instanceof Activity) {
            context = (Activity)view;
        } else if (view instanceof Fragment) {
            context = ((Fragment)view).getContext();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T httpResult) {
        // Loading is not hidden here, only on onComplete or onError, so a stream that emits many
        // items keeps the indicator up until it ends.
        onSuccess(httpResult);
    }

    @Override
    public void onError(Throwable e) {
        // The checks run top to bottom and the first match wins, so an exception that fits several
        // types gets the message of the earliest one. A new type must go above any broader type it
        // extends.
        String msg = "";
        if (e instanceof NoNetworkException) {
            msg = context.getString(R.string.base_un_connect_net);
        } else if (e instanceof NetUnAvailableException) {
            msg = context.getString(R.string.base_un_available_connect_net);
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            msg = context.getString(R.string.base_connect_net_timeout);//连接超时
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = context.getString(R.string.base_connect_net_exception);//连接失败
        } else if (e instanceof HttpException) {
            msg = context.getString(R.string.base_http_exception);//连接服务器异常
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            msg = context.getString(R.string.base_parse_exception);//解析错误
        } else if (e instanceof NoRouteToHostException) {
            msg = context.getString(R.string.base_no_route_to_host_exception);//当前主机无法连接到服务器
        } else if (e instanceof CustomNetCodeException) {
            CustomNetCodeException customNetCodeException = (CustomNetCodeException) e;
            // An empty server message falls back to the exception's string resource id.
            if (StringUtils.isEmpty(customNetCodeException.getMsg())) {
                msg = context.getString(customNetCodeException.getMsgId());
            } else {
                msg = customNetCodeException.getMsg();
            }
        } else if (e instanceof NetCodeException) {
            //接口返回异常
            NetCodeException netCodeException = (NetCodeException) e;
            msg = netCodeException.getMsg();
        } else if (e instanceof CustomException) {
            msg = context.getString(((CustomException)e).getMsgId());
        } else if (e instanceof CustomDynamicDataException){
            CustomDynamicDataException custom = (CustomDynamicDataException) e;
            // With no data, or an empty list, the plain resource is used; otherwise the list items
            // fill the format placeholders in order, e.g. a two-item list fills the first and
            // second.
            if (custom.getData() == null || custom.getData().isEmpty()){
                msg = context.getString(custom.getMsgId());
            } else {
                msg = context.getString(custom.getMsgId(), custom.getData().toArray());
            }
        } else if (e instanceof NullPointerException) {
            //空指针异常
            msg = e.getMessage();
        } else if (e instanceof FileNotFoundException) {
            //文件未找到
            msg = context.getString(R.string.base_file_no_found_exception);
        } else if (e instanceof TokenException) {
            msg = context.getString(R.string.base_login_data_unavailable);
        } else if (e != null) {
            // Any other non-null throwable shows its toString text, which includes the class name.
            msg = e.toString();
        }

        //防止没有处理
        if (StringUtils.isEmpty(msg)) {
            // Catches every case that left msg empty, such as a null throwable (every instanceof
            // test fails and the last branch is skipped) or an empty message from the
            // NullPointerException or NetCodeException branches.
            msg = context.getString(R.string.base_un_know_exception);
        }

        // onFailure runs before onFinish, so the loading indicator is still visible while the
        // subclass handles the failure.
        onFailure(msg);

        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * 请求结束执行
     */
    protected void onFinish() {
        // Needs a non-null view; the constructor stores it without checking.
        view.hideLoading();
    }

    /**
     * 请求成功
     */
    protected abstract void onSuccess(T data);

    /**
     * 请求失败
     */
    protected abstract void onFailure(String msg);

}
