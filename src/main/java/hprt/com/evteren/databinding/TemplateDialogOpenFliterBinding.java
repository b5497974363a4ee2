/*
 * Exposes twenty-two views of the template_dialog_open_fliter layout as final fields. Among them
 * are a NestedScrollView, a QMUIFloatLayout, several LinearLayout rows with their ImageViews and
 * TextViews, and one plain View. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an inflated root with bind. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * class is abstract and is filled only through its protected constructor, which assigns each view
 * once.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import com.allavio.base.ui.widget.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * The library filter: printer series, label size and label categories.
 */
public abstract class TemplateDialogOpenFliterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogFilterExit;

  @NonNull
  public final TextView dialogFilterGroup;

  @NonNull
  public final NestedScrollView dialogFilterScrollView;

  @NonNull
  public final TextView dialogFilterSureSelect;

  @NonNull
  public final TextView dialogFilterTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View dialogIvFilterLine;

  @NonNull
  public final ImageView dialogIvFilterSelectModelHeight;

  @NonNull
  public final ImageView dialogIvFilterSelectModelWidth;

  /**
   * The binding creates no rows inside this LinearLayout, so any children come from the code that
   * holds the binding.
   */
  @NonNull
  public final LinearLayout dialogLlFilterLabels;

  @NonNull
  public final LinearLayout dialogLlFilterSelectModel;

  @NonNull
  public final LinearLayout dialogLlFilterSelectModelHeight;

  @NonNull
  public final LinearLayout dialogLlFilterSelectModelWidth;

  @NonNull
  public final LinearLayout dialogLlFilterSelectSize;

  @NonNull
  public final TextView dialogTvFilterSelectModelHeight;

  @NonNull
  public final TextView dialogTvFilterSelectModelWidth;

  /**
   * QMUIFloatLayout comes from com.allavio.base.ui.widget. The binding adds no children to it, so
   * any entries come from the owning code.
   */
  @NonNull
  public final QMUIFloatLayout qmuiFloatLayoutTemplateSize;

  @NonNull
  public final TextView templateDialogFilterReset;

  /**
   * This field shares its type and name with TemplateDialogItemOpenFilterModelBinding's image, as
   * do the two TextView fields below. They are separate views of this layout, so changing one
   * binding's view does not touch the other's.
   */
  @NonNull
  public final AppCompatImageView templateItemIvFilterSelectModel;

  @NonNull
  public final ImageView templateItemIvFilterSelectSize;

  @NonNull
  public final LinearLayout templateLlOpenFliterSelectModel;

  @NonNull
  public final TextView tvTemplateItemFilterSelectModelList;

  @NonNull
  public final TextView tvTemplateItemFilterSelectModelTitle;

  /**
   * Twenty-two views follow _bindingComponent, _root and _localFieldCount in alphabetical field
   * order. There are eight TextViews, six LinearLayouts and three ImageViews, so a subclass that
   * swaps two views of the same type compiles yet fills the wrong fields.
   */
  protected TemplateDialogOpenFliterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogFilterExit,
      TextView dialogFilterGroup,
      NestedScrollView dialogFilterScrollView,
      TextView dialogFilterSureSelect,
      TextView dialogFilterTitle,
      View dialogIvFilterLine,
      ImageView dialogIvFilterSelectModelHeight,
      ImageView dialogIvFilterSelectModelWidth,
      LinearLayout dialogLlFilterLabels,
      LinearLayout dialogLlFilterSelectModel,
      LinearLayout dialogLlFilterSelectModelHeight,
      LinearLayout dialogLlFilterSelectModelWidth,
      LinearLayout dialogLlFilterSelectSize,
      TextView dialogTvFilterSelectModelHeight,
      TextView dialogTvFilterSelectModelWidth,
      QMUIFloatLayout qmuiFloatLayoutTemplateSize,
      TextView templateDialogFilterReset,
      AppCompatImageView templateItemIvFilterSelectModel,
      ImageView templateItemIvFilterSelectSize,
      LinearLayout templateLlOpenFliterSelectModel,
      TextView tvTemplateItemFilterSelectModelList,
      TextView tvTemplateItemFilterSelectModelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFilterExit = dialogFilterExit;
    this.dialogFilterGroup = dialogFilterGroup;
    this.dialogFilterScrollView = dialogFilterScrollView;
    this.dialogFilterSureSelect = dialogFilterSureSelect;
    this.dialogFilterTitle = dialogFilterTitle;
    this.dialogIvFilterLine = dialogIvFilterLine;
    this.dialogIvFilterSelectModelHeight = dialogIvFilterSelectModelHeight;
    this.dialogIvFilterSelectModelWidth = dialogIvFilterSelectModelWidth;
    this.dialogLlFilterLabels = dialogLlFilterLabels;
    this.dialogLlFilterSelectModel = dialogLlFilterSelectModel;
    this.dialogLlFilterSelectModelHeight = dialogLlFilterSelectModelHeight;
    this.dialogLlFilterSelectModelWidth = dialogLlFilterSelectModelWidth;
    this.dialogLlFilterSelectSize = dialogLlFilterSelectSize;
    this.dialogTvFilterSelectModelHeight = dialogTvFilterSelectModelHeight;
    this.dialogTvFilterSelectModelWidth = dialogTvFilterSelectModelWidth;
    this.qmuiFloatLayoutTemplateSize = qmuiFloatLayoutTemplateSize;
    this.templateDialogFilterReset = templateDialogFilterReset;
    this.templateItemIvFilterSelectModel = templateItemIvFilterSelectModel;
    this.templateItemIvFilterSelectSize = templateItemIvFilterSelectSize;
    this.templateLlOpenFliterSelectModel = templateLlOpenFliterSelectModel;
    this.tvTemplateItemFilterSelectModelList = tvTemplateItemFilterSelectModelList;
    this.tvTemplateItemFilterSelectModelTitle = tvTemplateItemFilterSelectModelTitle;
  }

  @NonNull
  public static TemplateDialogOpenFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogOpenFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root, and the binding
    // still refers to the layout's own views.
    return ViewDataBinding.<TemplateDialogOpenFliterBinding>inflateInternal(inflater, R.layout.template_dialog_open_fliter, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogOpenFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogOpenFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until a container adds the view.
    return ViewDataBinding.<TemplateDialogOpenFliterBinding>inflateInternal(inflater, R.layout.template_dialog_open_fliter, null, false, component);
  }

  public static TemplateDialogOpenFliterBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogOpenFliterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated template_dialog_open_fliter, because the mapper chooses
    // the binding class by this layout id.
    return (TemplateDialogOpenFliterBinding)bind(component, view, R.layout.template_dialog_open_fliter);
  }
}
