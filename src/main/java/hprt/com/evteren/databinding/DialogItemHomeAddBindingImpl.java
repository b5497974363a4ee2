/*
 * Fills one home add item from a HomeAddPopup.HomeAddItem model. setM, or setVariable with id 9,
 * stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll instead sets bit 0x2.
 * executeBindings takes and clears the dirty bits under a lock and reads the model whenever either
 * bit is set. It then pushes visibility, background, tint, image, alpha, colour and text onto the
 * views through helper adapters. The fixed 1:1 ratio of the add icon is applied only when bit 0x2
 * is set.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.evbelor.lib.mvvm.ktx.ImageViewExtKt;
import com.allavio.template.ui.activity.open.RenderBindingComponent;

import evteren.ui.widget.HomeAddPopup;

import hprt.com.evteren.R;

import java.util.List;

public class DialogItemHomeAddBindingImpl extends DialogItemHomeAddBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the linearLayout container is looked up through this table, into slot 7; mapBindings
    // fills the other slots from the views the layout binds.
    sViewsWithIds.put(R.id.linearLayout, 7);
  }

  public DialogItemHomeAddBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 slots: the root item layout at 0, the six bound views at 1 to 6, and linearLayout at 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogItemHomeAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.youth.banner.Banner) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The tags are cleared on every view the binding writes to, including the root item.
    this.imageView10.setTag(null);
    this.item.setTag(null);
    this.itemBannerConsumables.setTag(null);
    this.ivAddHomeIcon.setTag(null);
    this.ivEnterHomeNext.setTag(null);
    this.tvAddContent.setTag(null);
    this.tvAddTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here. executeBindings still re-reads the model, because its 0x3 mask
        // covers bit 0x2, and it also reapplies the dimension ratio.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id this binding uses for its model variable. Any other id leaves the model
    // untouched and returns false.
    if (9 == variableId) {
      setM((HomeAddPopup.HomeAddItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(HomeAddPopup.HomeAddItem M) {
    // The model is stored before the dirty bit is raised. notifyPropertyChanged(9) then informs
    // observers of this binding, and the rebind is scheduled rather than run immediately.
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. A setM that arrives during this pass
    // therefore sets a bit that triggers the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vip = false;
    float enterAlpha = 0f;
    String title = null;
    int rightIcon = 0;
    String content = null;
    List<String> thumbnails = null;
    boolean hasThumbnails = false;
    boolean noThumbnails = false;
    int contentColor = 0;
    int tintColor = 0;
    int bgIcon = 0;
    int thumbnailCount = 0;
    int titleColor = 0;
    // With a null model every value keeps its default: no VIP badge, zero alpha, null texts, zero
    // resource ids and colours, and a thumbnail count of 0.
    HomeAddPopup.HomeAddItem m = mM;

    if ((dirtyFlags & 0x3L) != 0) {
        if (m != null) {
            vip = m.isVip();
            enterAlpha = m.getEnterAlpha();
            title = m.getTitle();
            bgIcon = m.getBgIcon();
            thumbnails = m.getThumbnails();
            titleColor = m.getTitleColor();
            content = m.getContent();
            rightIcon = m.getRightIcon();
            contentColor = m.getContentColor();
            tintColor = m.getTintColor();
        }
        // Example: two thumbnails give a count of 2, so hasThumbnails is true and noThumbnails is
        // false. Null or empty thumbnails give a count of 0 and the reverse.
        thumbnailCount = 0;
        if (thumbnails != null) {
            thumbnailCount = thumbnails.size();
        }
        // the banner shows the thumbnails; the add icon stands in when there are none
        hasThumbnails = thumbnailCount > 0;
        noThumbnails = thumbnailCount == 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            BindingViewKt.visible(this.imageView10, vip);
            // bgIcon is applied to the root item view. With a null model it is 0.
            ImageViewExtKt.setBackground(this.item, bgIcon);
            BindingViewKt.isVisible2(this.itemBannerConsumables, hasThumbnails);
            BindingViewKt.isVisible2(this.ivAddHomeIcon, noThumbnails);
            ImageViewExtKt.tint(this.ivEnterHomeNext, tintColor);
            RenderBindingComponent.setImageRes(this.ivEnterHomeNext, rightIcon);
            ImageViewExtKt.nAlpha(this.tvAddContent, enterAlpha);
            RenderBindingComponent.setTextColor(this.tvAddContent, contentColor);
            TextViewBindingAdapter.setText(this.tvAddContent, content);
            RenderBindingComponent.setTextColor(this.tvAddTitle, titleColor);
            TextViewBindingAdapter.setText(this.tvAddTitle, title);
    }
    // Bit 0x2 is only set by invalidateAll and by the initial all-ones flags. The constant ratio
    // is therefore applied on the first pass and after a full invalidation, but not on a plain
    // model change.
    if ((dirtyFlags & 0x2L) != 0) {
            BindingViewKt.dimensionRatio(this.ivAddHomeIcon, "1:1");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
