/*
 * Binds one row for adding a consumer: a phone-number EditText, a sort-id TextView and a state
 * TextView inside a LinearLayout root. The inflate overloads inflate user_item_consumer_add and
 * pass the new root to bind. bind finds the three children by id in order and throws, with the
 * id's resource name, at the first one missing. The constructor is private, so each instance comes
 * through bind.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class UserItemConsumerAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText userEtUserTelephone;

  public final TextView userTvConsumerAddSortId;

  public final TextView userTvConsumerState;

  private UserItemConsumerAddBinding(LinearLayout rootView,
      EditText userEtUserTelephone, TextView userTvConsumerAddSortId,
      TextView userTvConsumerState) {
    this.rootView = rootView;
    this.userEtUserTelephone = userEtUserTelephone;
    this.userTvConsumerAddSortId = userTvConsumerAddSortId;
    this.userTvConsumerState = userTvConsumerState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserItemConsumerAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserItemConsumerAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies only layout parameters. The root is added below
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_consumer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserItemConsumerAddBinding bind(View rootView) {
    // Records each id before its lookup, so the error path reports exactly the view that failed.
    int id;
    missingId: {
      id = R.id.user_et_user_telephone;
      EditText userEtUserTelephone = ViewBindings.findChildViewById(rootView, id);
      if (userEtUserTelephone == null) {
        break missingId;
      }

      id = R.id.user_tv_consumer_add_sort_id;
      TextView userTvConsumerAddSortId = ViewBindings.findChildViewById(rootView, id);
      if (userTvConsumerAddSortId == null) {
        break missingId;
      }

      id = R.id.user_tv_consumer_state;
      TextView userTvConsumerState = ViewBindings.findChildViewById(rootView, id);
      if (userTvConsumerState == null) {
        break missingId;
      }

      // The three lookups must all succeed to reach this point. The root must be a LinearLayout
      // for the cast.
      return new UserItemConsumerAddBinding((LinearLayout) rootView, userEtUserTelephone,
          userTvConsumerAddSortId, userTvConsumerState);
    }
    // The resource name makes the exception name the id, for example user_tv_consumer_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
