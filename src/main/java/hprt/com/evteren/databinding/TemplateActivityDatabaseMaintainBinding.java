/*
 * Holds direct references to the views of the database maintenance screen: a LinearLayout root
 * with three ConstraintLayout rows, four icons and five text views. The static inflate methods
 * create the layout and pass the root to bind. bind looks up every required child by id and either
 * builds the holder or throws, naming the first id it could not find. Nothing is observed or
 * refreshed afterwards; callers read the public fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

/**
 * Implements ViewBinding so getRoot can be handed to code that expects the screen's root view.
 */
public final class TemplateActivityDatabaseMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateIvDownload;

  @NonNull
  public final ImageView templateIvDownloadComplete;

  @NonNull
  public final ImageView templateIvMorePrintPrint;

  @NonNull
  public final ImageView templateIvSearchPrint;

  @NonNull
  public final ConstraintLayout templateTvBatchPrint;

  @NonNull
  public final TextView templateTvDownload;

  @NonNull
  public final ConstraintLayout templateTvDownloadDatabase;

  @NonNull
  public final TextView templateTvMorePrintPrint;

  @NonNull
  public final ConstraintLayout templateTvPrintHistory;

  @NonNull
  public final TextView templateTvSearchPrint;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentLabel;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private TemplateActivityDatabaseMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateIvDownload, @NonNull ImageView templateIvDownloadComplete,
      @NonNull ImageView templateIvMorePrintPrint, @NonNull ImageView templateIvSearchPrint,
      @NonNull ConstraintLayout templateTvBatchPrint, @NonNull TextView templateTvDownload,
      @NonNull ConstraintLayout templateTvDownloadDatabase,
      @NonNull TextView templateTvMorePrintPrint, @NonNull ConstraintLayout templateTvPrintHistory,
      @NonNull TextView templateTvSearchPrint, @NonNull TextView tvCurrent,
      @NonNull TextView tvCurrentLabel) {
    this.rootView = rootView;
    this.templateIvDownload = templateIvDownload;
    this.templateIvDownloadComplete = templateIvDownloadComplete;
    this.templateIvMorePrintPrint = templateIvMorePrintPrint;
    this.templateIvSearchPrint = templateIvSearchPrint;
    this.templateTvBatchPrint = templateTvBatchPrint;
    this.templateTvDownload = templateTvDownload;
    this.templateTvDownloadDatabase = templateTvDownloadDatabase;
    this.templateTvMorePrintPrint = templateTvMorePrintPrint;
    this.templateTvPrintHistory = templateTvPrintHistory;
    this.templateTvSearchPrint = templateTvSearchPrint;
    this.tvCurrent = tvCurrent;
    this.tvCurrentLabel = tvCurrentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityDatabaseMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout parameters of the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityDatabaseMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself below only when asked, while still using
    // parent for layout parameters.
    View root = inflater.inflate(R.layout.template_activity_database_maintain, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityDatabaseMaintainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the labeled block leaves id naming the missing
    // view for the code after the block.
    missingId: {
      id = R.id.template_iv_download;
      // Lookups run in declaration order and stop at the first null, so only the first missing
      // view is ever reported.
      ImageView templateIvDownload = ViewBindings.findChildViewById(rootView, id);
      if (templateIvDownload == null) {
        break missingId;
      }

      id = R.id.template_iv_download_complete;
      ImageView templateIvDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (templateIvDownloadComplete == null) {
        break missingId;
      }

      id = R.id.template_iv_more_print_print;
      ImageView templateIvMorePrintPrint = ViewBindings.findChildViewById(rootView, id);
      if (templateIvMorePrintPrint == null) {
        break missingId;
      }

      id = R.id.template_iv_search_print;
      ImageView templateIvSearchPrint = ViewBindings.findChildViewById(rootView, id);
      if (templateIvSearchPrint == null) {
        break missingId;
      }

      id = R.id.template_tv_batch_print;
      // The result is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than a missing-id error.
      ConstraintLayout templateTvBatchPrint = ViewBindings.findChildViewById(rootView, id);
      if (templateTvBatchPrint == null) {
        break missingId;
      }

      id = R.id.template_tv_download;
      TextView templateTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (templateTvDownload == null) {
        break missingId;
      }

      id = R.id.template_tv_download_database;
      ConstraintLayout templateTvDownloadDatabase = ViewBindings.findChildViewById(rootView, id);
      if (templateTvDownloadDatabase == null) {
        break missingId;
      }

      id = R.id.template_tv_more_print_print;
      TextView templateTvMorePrintPrint = ViewBindings.findChildViewById(rootView, id);
      if (templateTvMorePrintPrint == null) {
        break missingId;
      }

      id = R.id.template_tv_print_history;
      ConstraintLayout templateTvPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (templateTvPrintHistory == null) {
        break missingId;
      }

      id = R.id.template_tv_search_print;
      TextView templateTvSearchPrint = ViewBindings.findChildViewById(rootView, id);
      if (templateTvSearchPrint == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvCurrentLabel;
      TextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the cast requires the inflated root to
      // be a LinearLayout.
      return new TemplateActivityDatabaseMaintainBinding((LinearLayout) rootView,
          templateIvDownload, templateIvDownloadComplete, templateIvMorePrintPrint,
          templateIvSearchPrint, templateTvBatchPrint, templateTvDownload,
          templateTvDownloadDatabase, templateTvMorePrintPrint, templateTvPrintHistory,
          templateTvSearchPrint, tvCurrent, tvCurrentLabel);
    }
    // Converts the numeric id to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of these ids fails here at bind time instead of
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
