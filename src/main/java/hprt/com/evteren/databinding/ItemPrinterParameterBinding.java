/*
 * Holds the views of the item_printer_parameter row together with the SettingData it shows. The
 * row carries several kinds of control at once: a switch, a pair of long-click step buttons around
 * a value text, a button group, a seek bar, and left and right icons with two texts on each side.
 * The static inflate and bind methods return a binding for that layout, and a subclass implements
 * setM to push the setting into these controls. Nothing in this class decides which of the
 * controls a given row shows.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.IndicatorSeekBarFix;
import com.allavio.base.ui.widget.KButtonGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.data.bean.SettingData;
import com.kyleduo.switchbutton.SwitchButton;

import hprt.com.evteren.R;

public abstract class ItemPrinterParameterBinding extends ViewDataBinding {
  /**
   * A toggle switch, for settings that are on or off.
   */
  @NonNull
  public final SwitchButton btnCheck;

  /**
   * The step-up control; it pairs with btnIncreaseSub, and the value between them is shown in
   * tvIncreaseValue.
   */
  @NonNull
  public final LongClickImageView btnIncreaseAdd;

  @NonNull
  public final LongClickImageView btnIncreaseSub;

  /**
   * The row's root container.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * A button group, for settings with a choice among several options.
   */
  @NonNull
  public final KButtonGroupNew kButtonGroupNew;

  @NonNull
  public final LinearLayout linearLayout30;

  /**
   * A seek bar, for settings that take a value from a range.
   */
  @NonNull
  public final IndicatorSeekBarFix seekBar;

  @NonNull
  public final TextView tvIncreaseValue;

  /**
   * The left side has two texts and an icon, and the right side mirrors it with tvRight1, tvRight2
   * and ivRight.
   */
  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  /**
   * The setting the row shows, returned by getM; it may be null until setM stores one.
   */
  @Bindable
  protected SettingData mM;

  protected ItemPrinterParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnCheck,
      LongClickImageView btnIncreaseAdd,
      LongClickImageView btnIncreaseSub,
      ConstraintLayout item,
      ImageView ivLeft,
      ImageView ivRight,
      KButtonGroupNew kButtonGroupNew,
      LinearLayout linearLayout30,
      IndicatorSeekBarFix seekBar,
      TextView tvIncreaseValue,
      TextView tvLeft1,
      TextView tvLeft2,
      TextView tvRight1,
      TextView tvRight2) {
    // The fourteen view references are assigned once, in parameter order, and are final
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnIncreaseAdd = btnIncreaseAdd;
    this.btnIncreaseSub = btnIncreaseSub;
    this.item = item;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.kButtonGroupNew = kButtonGroupNew;
    this.linearLayout30 = linearLayout30;
    this.seekBar = seekBar;
    this.tvIncreaseValue = tvIncreaseValue;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
  }

  /**
   * Subclasses store the setting and schedule a rebind; null is accepted.
   */
  public abstract void setM(@Nullable SettingData m);

  @Nullable
  public SettingData getM() {
    return mM;
  }

  @NonNull
  public static ItemPrinterParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_printer_parameter into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemPrinterParameterBinding>inflateInternal(inflater, R.layout.item_printer_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrinterParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so it gets no layout params from a parent.
    return ViewDataBinding.<ItemPrinterParameterBinding>inflateInternal(inflater, R.layout.item_printer_parameter, null, false, component);
  }

  public static ItemPrinterParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrinterParameterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_printer_parameter; the layout id chooses this
    // binding type, so the cast matches.
    return (ItemPrinterParameterBinding)bind(component, view, R.layout.item_printer_parameter);
  }
}
