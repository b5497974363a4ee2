/*
 * Holds the three views of the variable history layout using plain view binding. inflate inflates
 * the layout unattached, optionally adds it to the parent, and passes the root to bind. bind
 * resolves the header bar, the state view and the list in order. It stops at the first one missing
 * and throws with that id's resource name.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

public final class TemplateActivityVariableHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHeaderBar templateKHeaderBar;

  @NonNull
  public final MultiStateView templateMsvDataList;

  @NonNull
  public final RecyclerView templateRvDataList;

  private TemplateActivityVariableHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull KHeaderBar templateKHeaderBar, @NonNull MultiStateView templateMsvDataList,
      @NonNull RecyclerView templateRvDataList) {
    this.rootView = rootView;
    this.templateKHeaderBar = templateKHeaderBar;
    this.templateMsvDataList = templateMsvDataList;
    this.templateRvDataList = templateRvDataList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityVariableHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityVariableHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. The parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.template_activity_variable_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityVariableHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // A break leaves id set to the lookup that failed. The code after the block runs only then,
    // because the success path returns inside it.
    missingId: {
      // The header bar is checked first, so it is the id reported when several views are missing.
      id = R.id.template_k_header_bar;
      KHeaderBar templateKHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (templateKHeaderBar == null) {
        break missingId;
      }

      id = R.id.template_msv_data_list;
      MultiStateView templateMsvDataList = ViewBindings.findChildViewById(rootView, id);
      if (templateMsvDataList == null) {
        break missingId;
      }

      id = R.id.template_rv_data_list;
      RecyclerView templateRvDataList = ViewBindings.findChildViewById(rootView, id);
      if (templateRvDataList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three lookups succeed.
      return new TemplateActivityVariableHistoryBinding((LinearLayout) rootView, templateKHeaderBar,
          templateMsvDataList, templateRvDataList);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
