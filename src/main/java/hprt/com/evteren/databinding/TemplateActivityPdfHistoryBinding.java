/*
 * Holds final references to fourteen views of the template_activity_pdf_history layout, from a
 * SwipeRefreshLayout and a RecyclerView to a MagicIndicator and a StatusLayout, and offers static
 * factories for them. The inflate overloads create the layout and return its binding, and the bind
 * overloads wrap an existing root view. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The class is abstract, so it gets
 * its views only through a subclass calling the protected constructor, which assigns each field
 * exactly once.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbelor.lib.mvvm.widget.StatusLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import hprt.com.evteren.R;

public abstract class TemplateActivityPdfHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llImportFromLocal;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final LinearLayout templateLlPdfImportFrom;

  @NonNull
  public final LinearLayout templateLlPdfImportFromQq;

  @NonNull
  public final LinearLayout templateLlPdfImportFromTip;

  @NonNull
  public final LinearLayout templateLlPdfImportFromWechat;

  @NonNull
  public final MagicIndicator templateMiPdfHistory;

  @NonNull
  public final ImageView templatePdfHistoryBack;

  /**
   * Typed as SwipeRefreshLayout, so a screen can attach its refresh listener and stop the
   * refreshing state through this field without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout templatePdfHistoryRefresh;

  @NonNull
  public final RecyclerView templateRvPdfHistory;

  @NonNull
  public final TextView templateTvOpenQqOrWechatTip;

  /**
   * Typed ImageView, so only ImageView and View methods apply here; setText is not available.
   */
  @NonNull
  public final ImageView tvPdfPrintHelp;

  /**
   * Fourteen view arguments follow _bindingComponent, _root and _localFieldCount in alphabetical
   * field order. Six of them are LinearLayouts, so a subclass that passes two of these in swapped
   * positions still compiles but fills the wrong fields.
   */
  protected TemplateActivityPdfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout6,
      LinearLayout llImportFromLocal,
      RelativeLayout relativeLayout,
      StatusLayout statusLayout,
      LinearLayout templateLlPdfImportFrom,
      LinearLayout templateLlPdfImportFromQq,
      LinearLayout templateLlPdfImportFromTip,
      LinearLayout templateLlPdfImportFromWechat,
      MagicIndicator templateMiPdfHistory,
      ImageView templatePdfHistoryBack,
      SwipeRefreshLayout templatePdfHistoryRefresh,
      RecyclerView templateRvPdfHistory,
      TextView templateTvOpenQqOrWechatTip,
      ImageView tvPdfPrintHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout6 = linearLayout6;
    this.llImportFromLocal = llImportFromLocal;
    this.relativeLayout = relativeLayout;
    this.statusLayout = statusLayout;
    this.templateLlPdfImportFrom = templateLlPdfImportFrom;
    this.templateLlPdfImportFromQq = templateLlPdfImportFromQq;
    this.templateLlPdfImportFromTip = templateLlPdfImportFromTip;
    this.templateLlPdfImportFromWechat = templateLlPdfImportFromWechat;
    this.templateMiPdfHistory = templateMiPdfHistory;
    this.templatePdfHistoryBack = templatePdfHistoryBack;
    this.templatePdfHistoryRefresh = templatePdfHistoryRefresh;
    this.templateRvPdfHistory = templateRvPdfHistory;
    this.templateTvOpenQqOrWechatTip = templateTvOpenQqOrWechatTip;
    this.tvPdfPrintHelp = tvPdfPrintHelp;
  }

  @NonNull
  public static TemplateActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates template_activity_pdf_history. With a non-null root and attachToRoot true, the
    // layout is added to root, while the returned binding still refers to the layout's own views.
    return ViewDataBinding.<TemplateActivityPdfHistoryBinding>inflateInternal(inflater, R.layout.template_activity_pdf_history, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityPdfHistoryBinding>inflateInternal(inflater, R.layout.template_activity_pdf_history, null, false, component);
  }

  public static TemplateActivityPdfHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityPdfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated template_activity_pdf_history, because the layout id
    // decides which binding the mapper builds.
    return (TemplateActivityPdfHistoryBinding)bind(component, view, R.layout.template_activity_pdf_history);
  }
}
