/*
 * Gives typed access to the settings screen's views. These are a toolbar, four rows for language,
 * unit, about and account deletion with their labels, a unit value text and a log-out text. Static
 * factories inflate user_settings_activity or attach to a view already inflated from it. The short
 * overloads pass DataBindingUtil's default component on to the deprecated ones. The layout has no
 * bound variable, so there is no view-model field.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserSettingsActivityBinding extends ViewDataBinding {
  /**
   * An AndroidX Toolbar, not the platform one, so it must be given to an AppCompat activity's
   * setSupportActionBar rather than setActionBar.
   */
  @NonNull
  public final Toolbar tbTitle;

  /**
   * Each ll row wraps the tv text after it, for example llLanguage around tvLanguage; use the row
   * when a whole-line touch area is needed.
   */
  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final TextView tvUnit;

  /**
   * Separate from tvUnit, so a screen can set the unit value without touching the label.
   */
  @NonNull
  public final TextView tvUnitValue;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * A TextView on its own rather than inside a row, unlike the other four entries.
   */
  @NonNull
  public final TextView tvLogOut;

  /**
   * The parameter order here is the order a subclass must pass its cast views in; the casts in
   * UserSettingsActivityBindingImpl follow it slot by slot.
   */
  protected UserSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      LinearLayout llLanguage,
      TextView tvLanguage,
      LinearLayout llUnit,
      TextView tvUnit,
      TextView tvUnitValue,
      LinearLayout llAbout,
      TextView tvAbout,
      LinearLayout llDeleteAccount,
      TextView tvDeleteAccount,
      TextView tvLogOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.llLanguage = llLanguage;
    this.tvLanguage = tvLanguage;
    this.llUnit = llUnit;
    this.tvUnit = tvUnit;
    this.tvUnitValue = tvUnitValue;
    this.llAbout = llAbout;
    this.tvAbout = tvAbout;
    this.llDeleteAccount = llDeleteAccount;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogOut = tvLogOut;
  }

  @NonNull
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding by layout id, and the result is typed as this
    // class.
    return ViewDataBinding.<UserSettingsActivityBinding>inflateInternal(inflater, R.layout.user_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout attributes without a parent to resolve against.
    return ViewDataBinding.<UserSettingsActivityBinding>inflateInternal(inflater, R.layout.user_settings_activity, null, false, component);
  }

  public static UserSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from user_settings_activity, because of the cast.
    return (UserSettingsActivityBinding)bind(component, view, R.layout.user_settings_activity);
  }
}
