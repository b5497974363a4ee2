/*
 * Holds final references to nine views of the template_activity_history_template layout, among
 * them a ViewPager2, a MagicIndicator and a RecyclerView, and offers static factories for them.
 * inflate creates the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The class is
 * abstract, so its views arrive only through a subclass calling the protected constructor, which
 * assigns each field once.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import hprt.com.evteren.R;

public abstract class TemplateActivityHistoryTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final MagicIndicator templateIndicatorView;

  @NonNull
  public final TextView templateTvCancelSearchList;

  @NonNull
  public final TextView templateTvManager;

  @NonNull
  public final TextView tvEnterHistory;

  @NonNull
  public final ViewPager2 vpTemplate;

  /**
   * The nine views follow _bindingComponent, _root and _localFieldCount in alphabetical field
   * order. Three of them are TextViews, so a subclass that swaps two of these still compiles but
   * fills the wrong fields.
   */
  protected TemplateActivityHistoryTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivBack,
      LinearLayout linearLayout2,
      RecyclerView searchList,
      MagicIndicator templateIndicatorView,
      TextView templateTvCancelSearchList,
      TextView templateTvManager,
      TextView tvEnterHistory,
      ViewPager2 vpTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.linearLayout2 = linearLayout2;
    this.searchList = searchList;
    this.templateIndicatorView = templateIndicatorView;
    this.templateTvCancelSearchList = templateTvCancelSearchList;
    this.templateTvManager = templateTvManager;
    this.tvEnterHistory = tvEnterHistory;
    this.vpTemplate = vpTemplate;
  }

  @NonNull
  public static TemplateActivityHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the layout is added to root. The returned
    // binding still refers to the layout's own views, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityHistoryTemplateBinding>inflateInternal(inflater, R.layout.template_activity_history_template, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until a container adds the view.
    return ViewDataBinding.<TemplateActivityHistoryTemplateBinding>inflateInternal(inflater, R.layout.template_activity_history_template, null, false, component);
  }

  public static TemplateActivityHistoryTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityHistoryTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated template_activity_history_template, because the mapper
    // chooses the binding by this layout id.
    return (TemplateActivityHistoryTemplateBinding)bind(component, view, R.layout.template_activity_history_template);
  }
}
