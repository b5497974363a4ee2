/*
 * Typed holder for the views of the dialog_pda_tip layout, which are a check box, a radio group
 * with two radio buttons and a confirm text, together with static factories. The factories without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate or bind R.layout.dialog_pda_tip through ViewDataBinding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class DialogPdaTipBinding extends ViewDataBinding {
  public final CheckBox cbNoMoreTip;

  public final RadioGroup radioGroup;

  public final RadioButton rbCopy;

  public final RadioButton rbMatch;

  public final TextView tvConfirm;

  /**
   * Views are taken by position, so a subclass must pass them in this order. rbCopy and rbMatch
   * share a type, so swapping them would compile but bind each field to the other button.
   */
  protected DialogPdaTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbNoMoreTip, RadioGroup radioGroup, RadioButton rbCopy, RadioButton rbMatch,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNoMoreTip = cbNoMoreTip;
    this.radioGroup = radioGroup;
    this.rbCopy = rbCopy;
    this.rbMatch = rbMatch;
    this.tvConfirm = tvConfirm;
  }

  /**
   * root provides layout params for the inflated views. attachToRoot true also adds the views to
   * root.
   */
  public static DialogPdaTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdaTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPdaTipBinding>inflateInternal(inflater, R.layout.dialog_pda_tip, root, attachToRoot, component);
  }

  public static DialogPdaTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdaTipBinding inflate(LayoutInflater inflater,
      Object component) {
    // Has no parent and does not attach, so the result is a detached root view.
    return ViewDataBinding.<DialogPdaTipBinding>inflateInternal(inflater, R.layout.dialog_pda_tip, null, false, component);
  }

  public static DialogPdaTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdaTipBinding bind(View view, Object component) {
    // The cast is needed because the base bind call returns a general ViewDataBinding for the
    // layout id.
    return (DialogPdaTipBinding)bind(component, view, R.layout.dialog_pda_tip);
  }
}
