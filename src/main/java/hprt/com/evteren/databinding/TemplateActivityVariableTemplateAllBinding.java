/*
 * Holds six views of the variable template list layout, including a toolbar, a state view, a
 * refresh layout, a list and two text views, using plain view binding. inflate creates the layout
 * unattached, adds it to the parent only when asked, and delegates to bind. bind finds each
 * required child by id in a fixed order and returns the holder only if all six exist. Otherwise it
 * throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;

import hprt.com.evteren.R;

public final class TemplateActivityVariableTemplateAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final MultiStateView templateMsvState;

  @NonNull
  public final BGARefreshLayout templateRlTemplateFresh;

  @NonNull
  public final RecyclerView templateRvTemplateLocal;

  /**
   * The tvAdd and tvCenterTitle views are looked up last, so they are reported only when all four
   * views before them are present.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCenterTitle;

  private TemplateActivityVariableTemplateAllBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar tbTitle, @NonNull MultiStateView templateMsvState,
      @NonNull BGARefreshLayout templateRlTemplateFresh, @NonNull RecyclerView templateRvTemplateLocal,
      @NonNull TextView tvAdd, @NonNull TextView tvCenterTitle) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.templateMsvState = templateMsvState;
    this.templateRlTemplateFresh = templateRlTemplateFresh;
    this.templateRvTemplateLocal = templateRvTemplateLocal;
    this.tvAdd = tvAdd;
    this.tvCenterTitle = tvCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityVariableTemplateAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityVariableTemplateAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent affects only layout parameters.
    View root = inflater.inflate(R.layout.template_activity_variable_template_all, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityVariableTemplateAllBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Every failed lookup breaks out with id holding that lookup's id. Only the final return
    // leaves the block on success, so the code after it is the failure path.
    missingId: {
      // The toolbar is checked first. If it and tvAdd are both missing, tbTitle is the id
      // reported.
      id = R.id.tbTitle;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.template_msv_state;
      MultiStateView templateMsvState = ViewBindings.findChildViewById(rootView, id);
      if (templateMsvState == null) {
        break missingId;
      }

      id = R.id.template_rl_template_fresh;
      BGARefreshLayout templateRlTemplateFresh = ViewBindings.findChildViewById(rootView, id);
      if (templateRlTemplateFresh == null) {
        break missingId;
      }

      id = R.id.template_rv_template_local;
      RecyclerView templateRvTemplateLocal = ViewBindings.findChildViewById(rootView, id);
      if (templateRvTemplateLocal == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException after the
      // six lookups.
      return new TemplateActivityVariableTemplateAllBinding((LinearLayout) rootView, tbTitle,
          templateMsvState, templateRlTemplateFresh, templateRvTemplateLocal, tvAdd, tvCenterTitle);
    }
    // Reports the resource name of the failed id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
