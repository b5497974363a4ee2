/*
 * Binds activity_product_info, the product information screen's layout, whose views include a
 * CoordinatorLayout, a collapsing app bar, a nested scroll view, a RecyclerView and a
 * StatusLayout. Besides thirteen view fields, it holds four variables: a view model, an adapter, a
 * TextWatcher and a ProductClickProxy. Callers inflate or bind through the static methods, set the
 * variables through abstract setters that the concrete subclass implements, and read them back
 * with the getters.
 */
package hprt.com.evteren.databinding;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.base.ui.widget.KHeaderBar;
import com.evbelor.lib.mvvm.widget.StatusLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import evteren.mine.ui.product.ProductInfoActivity;
import evteren.mine.ui.product.ProductInfoAdapter;
import evteren.mine.ui.product.ProductInfoViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton appCompatButton;

  /**
   * Typed as a plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llProductContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected ProductInfoViewModel mVm;

  @Bindable
  protected ProductInfoAdapter mAdapter;

  /**
   * Watcher handed to the layout as a variable; the layout's expressions decide which view it is
   * attached to, not this class.
   */
  @Bindable
  protected TextWatcher mTextWatcher;

  @Bindable
  protected ProductInfoActivity.ProductClickProxy mClick;

  /**
   * Thirteen views arrive and are assigned as received. textView3 and textView4 share a type, so
   * the argument order must match the subclass's call exactly. _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected ActivityProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      AppBarLayout appBarLayout,
      AppCompatButton appCompatButton,
      View background,
      ClearEditText clearEditText,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout,
      LinearLayout llProductContent,
      NestedScrollView nestedScrollView,
      RecyclerView recyclerView,
      StatusLayout statusLayout,
      TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.appBarLayout = appBarLayout;
    this.appCompatButton = appCompatButton;
    this.background = background;
    this.clearEditText = clearEditText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.llProductContent = llProductContent;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setVm(@Nullable ProductInfoViewModel vm);

  @Nullable
  public ProductInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ProductInfoAdapter adapter);

  @Nullable
  public ProductInfoAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; the concrete subclass stores the watcher, and getTextWatcher returns that stored
   * value or null.
   */
  public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);

  @Nullable
  public TextWatcher getTextWatcher() {
    return mTextWatcher;
  }

  /**
   * Takes ProductInfoActivity.ProductClickProxy; getClick returns null until a handler has been
   * set.
   */
  public abstract void setClick(@Nullable ProductInfoActivity.ProductClickProxy click);

  @Nullable
  public ProductInfoActivity.ProductClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the component passed on is null when none was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_product_info using root's layout parameters and attaches it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, suited to setContentView because the root view returned by
    // getRoot has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, null, false, component);
  }

  public static ActivityProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the library resolving this layout id to a
    // subclass of this class.
    return (ActivityProductInfoBinding)bind(component, view, R.layout.activity_product_info);
  }
}
