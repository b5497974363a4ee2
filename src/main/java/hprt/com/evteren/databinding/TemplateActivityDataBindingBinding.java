/*
 * Gives typed access to the three views of the template data-binding screen using plain view
 * binding. inflate loads the layout and passes the root to bind, which finds each required child
 * by id and either builds the holder or throws. The holder keeps the LinearLayout root that
 * getRoot returns, plus three public view references.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

public final class TemplateActivityDataBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHeaderBar templateKHeaderBar;

  @NonNull
  public final RecyclerView templateRvDataBinding;

  @NonNull
  public final AppCompatButton templateTvConfirm;

  private TemplateActivityDataBindingBinding(@NonNull LinearLayout rootView,
      @NonNull KHeaderBar templateKHeaderBar, @NonNull RecyclerView templateRvDataBinding,
      @NonNull AppCompatButton templateTvConfirm) {
    this.rootView = rootView;
    this.templateKHeaderBar = templateKHeaderBar;
    this.templateRvDataBinding = templateRvDataBinding;
    this.templateTvConfirm = templateTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards still uses parent for the root's layout params;
    // with attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.template_activity_data_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityDataBindingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view; the checks
    // run header bar, list, then confirm button.
    missingId: {
      id = R.id.template_k_header_bar;
      KHeaderBar templateKHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (templateKHeaderBar == null) {
        break missingId;
      }

      id = R.id.template_rv_data_binding;
      RecyclerView templateRvDataBinding = ViewBindings.findChildViewById(rootView, id);
      if (templateRvDataBinding == null) {
        break missingId;
      }

      id = R.id.template_tv_confirm;
      AppCompatButton templateTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (templateTvConfirm == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another type throws a
      // ClassCastException.
      return new TemplateActivityDataBindingBinding((LinearLayout) rootView, templateKHeaderBar,
          templateRvDataBinding, templateTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by its resource name, for example
    // "hprt.com.evteren:id/template_tv_confirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
