package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import hprt.com.evteren.R;

/**
 * Abstract data-binding base for the dialog_bluetooth_list layout. It exposes the app bar,
 * collapsing toolbar, title and action views, the device RecyclerView and a QMUI span-aware
 * TextView, with no bindable variables. Callers create instances only through the static
 * factories. These pass the layout id to ViewDataBinding.inflateInternal or bind, which create the
 * concrete DialogBluetoothListBindingImpl. That class passes the mapped views into this
 * constructor in the order its parameters are declared.
 */
public abstract class DialogBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBluetoothRefresh;

  @NonNull
  public final ImageView ivConnectHelp;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * The list RecyclerView; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvBluetoothList;

  /**
   * QMUISpanTouchFixTextView is used so that clickable spans in this text can respond to touches.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvConnectFoundDevice;

  @NonNull
  public final TextView tvMore;

  /**
   * The parameter order here must match the order of the casts in DialogBluetoothListBindingImpl's
   * super call. A mismatch would put a view in the wrong field or fail at the cast.
   */
  protected DialogBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView centerTitle,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivBack, ImageView ivBluetoothRefresh,
      ImageView ivConnectHelp, RelativeLayout relativeLayout3, RecyclerView rvBluetoothList,
      QMUISpanTouchFixTextView tvConnectFoundDevice, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.centerTitle = centerTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivBluetoothRefresh = ivBluetoothRefresh;
    this.ivConnectHelp = ivConnectHelp;
    this.relativeLayout3 = relativeLayout3;
    this.rvBluetoothList = rvBluetoothList;
    this.tvConnectFoundDevice = tvConnectFoundDevice;
    this.tvMore = tvMore;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which is null unless one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_bluetooth_list and, when attachToRoot is true, adds it to root. The
    // binding's root stays the layout's own top view.
    return ViewDataBinding.<DialogBluetoothListBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is for callers that place the view themselves, such as dialog
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean layout params from the XML root are not resolved against
    // any parent.
    return ViewDataBinding.<DialogBluetoothListBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_list, null, false, component);
  }

  public static DialogBluetoothListBinding bind(@NonNull View view) {
    // Binds to a view hierarchy that was already inflated from dialog_bluetooth_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; the cast narrows the result to this
    // type.
    return (DialogBluetoothListBinding)bind(component, view, R.layout.dialog_bluetooth_list);
  }
}
