/*
 * Holds the views of one inflated template_item_consumer_sort_storage layout: a LinearLayout root
 * with an ImageView and a TextView inside it. Either inflate method creates the tree and passes it
 * to bind. bind resolves both children by ID and only then builds the object, so callers receive
 * the root and both children together or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class TemplateItemConsumerSortStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateIvSortExpand;

  @NonNull
  public final TextView templateTvSortName;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private TemplateItemConsumerSortStorageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateIvSortExpand, @NonNull TextView templateTvSortName) {
    this.rootView = rootView;
    this.templateIvSortExpand = templateIvSortExpand;
    this.templateTvSortName = templateTvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemConsumerSortStorageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied, so a caller adding the
    // root later must supply its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemConsumerSortStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Otherwise the inflater would return
    // the parent rather than the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.template_item_consumer_sort_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemConsumerSortStorageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.template_iv_sort_expand;
      ImageView templateIvSortExpand = ViewBindings.findChildViewById(rootView, id);
      if (templateIvSortExpand == null) {
        break missingId;
      }

      id = R.id.template_tv_sort_name;
      TextView templateTvSortName = ViewBindings.findChildViewById(rootView, id);
      if (templateTvSortName == null) {
        break missingId;
      }

      return new TemplateItemConsumerSortStorageBinding((LinearLayout) rootView,
          templateIvSortExpand, templateTvSortName);
    }
    // getResourceName turns the failing int ID into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
