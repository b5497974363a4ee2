/*
 * Holds typed references to seven views of evteren_activity_home, among them an EditorPanel, a
 * BottomNavigationBar, a ViewPager2 and two plain guide views, plus one bindable HomeViewModel
 * named vm. The static inflate and bind methods create or wrap a view tree for that layout. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor and implements setVm, while getVm only returns the
 * stored field.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allavio.base.ui.widget.BottomNavigationBar;
import com.lee.editorpanel.EditorPanel;
import evteren.ui.fragment.HomeViewModel;

import hprt.com.evteren.R;

public abstract class EvterenActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final View addGuide;

  @NonNull
  public final View addGuide2;

  @NonNull
  public final EditorPanel editorPanel;

  @NonNull
  public final BottomNavigationBar evterenBnbBottomBar;

  @NonNull
  public final ViewPager2 evterenVpOperation;

  @NonNull
  public final ConstraintLayout homeView;

  @NonNull
  public final ImageView ivAddCenter;

  /**
   * Null until a value is stored; getVm returns exactly what is held here.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * The parameter order is the contract with the subclass; addGuide and addGuide2 share the plain
   * View type, so swapping them would compile yet bind the wrong view.
   */
  protected EvterenActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addGuide,
      View addGuide2,
      EditorPanel editorPanel,
      BottomNavigationBar evterenBnbBottomBar,
      ViewPager2 evterenVpOperation,
      ConstraintLayout homeView,
      ImageView ivAddCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGuide = addGuide;
    this.addGuide2 = addGuide2;
    this.editorPanel = editorPanel;
    this.evterenBnbBottomBar = evterenBnbBottomBar;
    this.evterenVpOperation = evterenVpOperation;
    this.homeView = homeView;
    this.ivAddCenter = ivAddCenter;
  }

  /**
   * Left to the subclass; this class only reads mVm back through getVm.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EvterenActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.evteren_activity_home fixes the layout used by every inflate and bind here.
    return ViewDataBinding.<EvterenActivityHomeBinding>inflateInternal(inflater, R.layout.evteren_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root detached for the caller to
    // place.
    return ViewDataBinding.<EvterenActivityHomeBinding>inflateInternal(inflater, R.layout.evteren_activity_home, null, false, component);
  }

  public static EvterenActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from evteren_activity_home.
    return (EvterenActivityHomeBinding)bind(component, view, R.layout.evteren_activity_home);
  }
}
