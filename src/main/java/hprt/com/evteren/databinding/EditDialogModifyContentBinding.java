/*
 * View binding for the edit_dialog_modify_content layout. bind looks up two required children, a
 * ClearEditText and a TextView, under a LinearLayout root, and throws naming the first id that is
 * missing. editLlInputArea is the root view itself, so getRoot and that field refer to the same
 * object.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.ClearEditText;

import hprt.com.evteren.R;

public final class EditDialogModifyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editEtInputContent;

  @NonNull
  public final TextView editIvFinish;

  @NonNull
  public final LinearLayout editLlInputArea;

  private EditDialogModifyContentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editEtInputContent, @NonNull TextView editIvFinish,
      @NonNull LinearLayout editLlInputArea) {
    this.rootView = rootView;
    this.editEtInputContent = editEtInputContent;
    this.editIvFinish = editIvFinish;
    this.editLlInputArea = editLlInputArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogModifyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogModifyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand means bind always receives the
    // layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_dialog_modify_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogModifyContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after the break it identifies the child that was not
    // found.
    missingId: {
      id = R.id.edit_et_input_content;
      ClearEditText editEtInputContent = ViewBindings.findChildViewById(rootView, id);
      if (editEtInputContent != null) {
        id = R.id.edit_iv_finish;
        TextView editIvFinish = ViewBindings.findChildViewById(rootView, id);
        if (editIvFinish != null) {
          // editLlInputArea is taken from the root rather than looked up, so this step cannot
          // fail. The cast, however, requires a LinearLayout root.
          LinearLayout editLlInputArea = (LinearLayout) rootView;

          return new EditDialogModifyContentBinding((LinearLayout) rootView, editEtInputContent,
              editIvFinish, editLlInputArea);
        }
      }
      break missingId;
    }
    // The numeric id is resolved to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
