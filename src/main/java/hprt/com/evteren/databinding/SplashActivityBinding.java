/*
 * Holds typed references to the views of the splash_activity layout and a bindable view-model
 * slot, and supplies the static entry points that create the binding. Every inflate overload ends
 * in inflateInternal with R.layout.splash_activity, either using DataBindingUtil's default
 * component or the one passed in. The bind overloads instead wrap a view tree that was already
 * inflated from that layout. The view fields are final and set once by the constructor, while mVm
 * changes only through the abstract setVm.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evteren.ui.splash.main.SplashViewModel;

import hprt.com.evteren.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final FrameLayout flLauncher;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView splashAppIcon;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stays null until setVm stores a model, and getVm hands back whatever was stored last; the
   * Bindable mark gives it an id in the generated BR table for change notification.
   */
  @Bindable
  protected SplashViewModel mVm;

  /**
   * Passes component, root and the count of observed local fields up to ViewDataBinding before
   * storing each view. Arguments bind by position and five of them are TextViews, so passing two
   * of them in the wrong order would compile and attach the wrong views.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView5,
      FrameLayout flLauncher,
      ImageView ivPreview,
      ImageView splashAppIcon,
      View statusDivider,
      TextView textView16,
      TextView textView17,
      TextView textView18,
      TextView tvDetail,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView5 = appCompatImageView5;
    this.flLauncher = flLauncher;
    this.ivPreview = ivPreview;
    this.splashAppIcon = splashAppIcon;
    this.statusDivider = statusDivider;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvDetail = tvDetail;
    this.tvSkip = tvSkip;
  }

  /**
   * Abstract, so storing the model and reacting to it are left to a subclass.
   */
  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered globally and may be null; forwarding it
    // makes this overload behave like the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is built without parent layout params and is not
    // attached; the caller must add it to a window or container.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id, so the binding built for the
    // existing view is the splash one before the cast.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
