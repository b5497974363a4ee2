/*
 * Collects the sixteen views of the align menu layout edit_fragment_menu_align: six ImageView
 * icons, four LongClickImageView operation buttons, two KImageGroupNew groups, three LinearLayout
 * containers and one TextView. The constructor receives them from the concrete binding in
 * alphabetical field order and stores them in final fields. The static inflate and bind overloads
 * resolve the default component and hand this layout's id to ViewDataBinding, so every instance
 * belongs to that one layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class EditFragmentMenuAlignBinding extends ViewDataBinding {
  /**
   * The distribution fields come in threes, a main icon plus add and subtract icons, and each is a
   * plain ImageView from its own id.
   */
  @NonNull
  public final android.widget.ImageView editIvHorizontalLeftDistribution;

  @NonNull
  public final android.widget.ImageView editIvHorizontalLeftDistributionAdd;

  @NonNull
  public final android.widget.ImageView editIvHorizontalLeftDistributionSub;

  /**
   * The four operation fields are LongClickImageView, unlike the distribution icons, which are
   * plain ImageView.
   */
  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editIvOperationDown;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editIvOperationLeft;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editIvOperationRight;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editIvOperationUp;

  @NonNull
  public final android.widget.ImageView editIvVerticalTopDistribution;

  @NonNull
  public final android.widget.ImageView editIvVerticalTopDistributionAdd;

  @NonNull
  public final android.widget.ImageView editIvVerticalTopDistributionSub;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKigAlignArea;

  /**
   * editKigAlignArea2 is a second KImageGroupNew with its own id, not a reference to
   * editKigAlignArea.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKigAlignArea2;

  @NonNull
  public final android.widget.LinearLayout llHorizontalLeftDistribution;

  /**
   * The name follows the id ll_muti_select that the subclass looks up.
   */
  @NonNull
  public final android.widget.LinearLayout llMutiSelect;

  @NonNull
  public final android.widget.LinearLayout llVerticalTopDistribution;

  @NonNull
  public final android.widget.TextView menuAlignSelectAllTv;

  /**
   * This constructor has sixteen positional parameters, six of them ImageView and four
   * LongClickImageView, so the subclass must match this order exactly; the compiler cannot catch
   * two arguments of the same type that have been swapped.
   */
  protected EditFragmentMenuAlignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvHorizontalLeftDistribution, android.widget.ImageView editIvHorizontalLeftDistributionAdd, android.widget.ImageView editIvHorizontalLeftDistributionSub, com.allavio.base.ui.widget.LongClickImageView editIvOperationDown, com.allavio.base.ui.widget.LongClickImageView editIvOperationLeft, com.allavio.base.ui.widget.LongClickImageView editIvOperationRight, com.allavio.base.ui.widget.LongClickImageView editIvOperationUp, android.widget.ImageView editIvVerticalTopDistribution, android.widget.ImageView editIvVerticalTopDistributionAdd, android.widget.ImageView editIvVerticalTopDistributionSub, com.allavio.base.ui.widget.KImageGroupNew editKigAlignArea, com.allavio.base.ui.widget.KImageGroupNew editKigAlignArea2, android.widget.LinearLayout llHorizontalLeftDistribution, android.widget.LinearLayout llMutiSelect, android.widget.LinearLayout llVerticalTopDistribution, android.widget.TextView menuAlignSelectAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvHorizontalLeftDistribution = editIvHorizontalLeftDistribution;
    this.editIvHorizontalLeftDistributionAdd = editIvHorizontalLeftDistributionAdd;
    this.editIvHorizontalLeftDistributionSub = editIvHorizontalLeftDistributionSub;
    this.editIvOperationDown = editIvOperationDown;
    this.editIvOperationLeft = editIvOperationLeft;
    this.editIvOperationRight = editIvOperationRight;
    this.editIvOperationUp = editIvOperationUp;
    this.editIvVerticalTopDistribution = editIvVerticalTopDistribution;
    this.editIvVerticalTopDistributionAdd = editIvVerticalTopDistributionAdd;
    this.editIvVerticalTopDistributionSub = editIvVerticalTopDistributionSub;
    this.editKigAlignArea = editKigAlignArea;
    this.editKigAlignArea2 = editKigAlignArea2;
    this.llHorizontalLeftDistribution = llHorizontalLeftDistribution;
    this.llMutiSelect = llMutiSelect;
    this.llVerticalTopDistribution = llVerticalTopDistribution;
    this.menuAlignSelectAllTv = menuAlignSelectAllTv;
  }

  @NonNull
  public static EditFragmentMenuAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The no-component overloads all resolve DataBindingUtil's default component and then
    // delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_fragment_menu_align and returns this binding with every
    // id-bearing view already assigned.
    return ViewDataBinding.<EditFragmentMenuAlignBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_align, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentMenuAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<EditFragmentMenuAlignBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_align, null, false, component);
  }

  public static EditFragmentMenuAlignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentMenuAlignBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root that is expected to carry this layout's tag.
    return (EditFragmentMenuAlignBinding)bind(component, view, R.layout.edit_fragment_menu_align);
  }
}
