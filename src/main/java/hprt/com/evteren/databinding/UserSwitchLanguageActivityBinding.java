/*
 * Exposes the language picker's views as final fields: a toolbar with a centre title and one
 * clickable row for each selectable language plus an automatic option. It also holds the
 * LanguageViewModel the layout binds to, read through getVm and supplied through the abstract
 * setVm. Static factories inflate user_switch_language_activity or attach to an inflated view. The
 * component-less overloads pass DataBindingUtil's default component on to the deprecated variants.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evteren.mine.ui.language.LanguageViewModel;

import hprt.com.evteren.R;

public abstract class UserSwitchLanguageActivityBinding extends ViewDataBinding {
  /**
   * An AndroidX Toolbar, to be used with AppCompat's support action bar methods.
   */
  @NonNull
  public final Toolbar tbTitle;

  /**
   * A separate centred title, so a screen can show its text there and leave the toolbar's own
   * title empty.
   */
  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Stands for the automatic language choice, not a named language, so handling it is likely to
   * differ from the other rows.
   */
  @NonNull
  public final LinearLayout userLlLanguageAuto;

  @NonNull
  public final LinearLayout userLlLanguageChinese;

  /**
   * Distinct from userLlLanguageChinese, so each Chinese variant needs its own click handling and
   * selected state.
   */
  @NonNull
  public final LinearLayout userLlLanguageChineseTraditional;

  @NonNull
  public final LinearLayout userLlLanguageEnglish;

  @NonNull
  public final LinearLayout userLlLanguageGerman;

  @NonNull
  public final LinearLayout userLlLanguageJapan;

  @NonNull
  public final LinearLayout userLlLanguageKorean;

  @NonNull
  public final LinearLayout userLlLanguageNepali;

  @NonNull
  public final LinearLayout userLlLanguagePortuguese;

  @NonNull
  public final LinearLayout userLlLanguageRussia;

  @NonNull
  public final LinearLayout userLlLanguageSpanish;

  @NonNull
  public final LinearLayout userLlLanguageVietnam;

  @Bindable
  protected LanguageViewModel mVm;

  /**
   * The views must arrive in this order; _localFieldCount is the observed-field count for
   * ViewDataBinding.
   */
  protected UserSwitchLanguageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      TextView tvCenterTitle,
      LinearLayout userLlLanguageAuto,
      LinearLayout userLlLanguageChinese,
      LinearLayout userLlLanguageChineseTraditional,
      LinearLayout userLlLanguageEnglish,
      LinearLayout userLlLanguageGerman,
      LinearLayout userLlLanguageJapan,
      LinearLayout userLlLanguageKorean,
      LinearLayout userLlLanguageNepali,
      LinearLayout userLlLanguagePortuguese,
      LinearLayout userLlLanguageRussia,
      LinearLayout userLlLanguageSpanish,
      LinearLayout userLlLanguageVietnam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.userLlLanguageAuto = userLlLanguageAuto;
    this.userLlLanguageChinese = userLlLanguageChinese;
    this.userLlLanguageChineseTraditional = userLlLanguageChineseTraditional;
    this.userLlLanguageEnglish = userLlLanguageEnglish;
    this.userLlLanguageGerman = userLlLanguageGerman;
    this.userLlLanguageJapan = userLlLanguageJapan;
    this.userLlLanguageKorean = userLlLanguageKorean;
    this.userLlLanguageNepali = userLlLanguageNepali;
    this.userLlLanguagePortuguese = userLlLanguagePortuguese;
    this.userLlLanguageRussia = userLlLanguageRussia;
    this.userLlLanguageSpanish = userLlLanguageSpanish;
    this.userLlLanguageVietnam = userLlLanguageVietnam;
  }

  /**
   * Abstract, so storing the view model and refreshing the views are left to the concrete binding.
   */
  public abstract void setVm(@Nullable LanguageViewModel vm);

  @Nullable
  public LanguageViewModel getVm() {
    // Null unless the view model has been assigned.
    return mVm;
  }

  @NonNull
  public static UserSwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by layout id, so this call always asks for
    // user_switch_language_activity.
    return ViewDataBinding.<UserSwitchLanguageActivityBinding>inflateInternal(inflater, R.layout.user_switch_language_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserSwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and a null parent to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, which suits an activity that passes the root to setContentView.
    return ViewDataBinding.<UserSwitchLanguageActivityBinding>inflateInternal(inflater, R.layout.user_switch_language_activity, null, false, component);
  }

  public static UserSwitchLanguageActivityBinding bind(@NonNull View view) {
    // Looks up the default component and forwards to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserSwitchLanguageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from user_switch_language_activity.
    return (UserSwitchLanguageActivityBinding)bind(component, view, R.layout.user_switch_language_activity);
  }
}
