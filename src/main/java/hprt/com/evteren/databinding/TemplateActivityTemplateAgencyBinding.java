/*
 * Binds the template agency screen's layout, which holds a header bar, two multi-state views, a
 * pull-to-refresh layout and two recycler views. inflate creates the tree from
 * R.layout.template_activity_template_agency and passes its root to bind. bind looks up all six
 * views by id in a fixed order and either builds a binding holding them or throws, naming the
 * first view it could not find. The fields are final and set once, so each binding stays tied to
 * one inflated tree.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public final class TemplateActivityTemplateAgencyBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout or the
     * cast fails.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KHeaderBar templateKHeaderBar;

    /**
     * The two MultiStateView fields come from different ids and share one type, so the
     * constructor's argument order is what keeps them apart.
     */
    @NonNull
    public final MultiStateView templateMsvStateParent;

    @NonNull
    public final MultiStateView templateMsvStateTemplate;

    @NonNull
    public final BGARefreshLayout templateRlTemplateFresh;

    @NonNull
    public final RecyclerView templateRvTemplateAgency;

    @NonNull
    public final RecyclerView templateRvTemplateGroup;

    /**
     * Takes every view already found; private so bind's checks run before any instance exists.
     */
    private TemplateActivityTemplateAgencyBinding(@NonNull LinearLayout rootView,
            @NonNull KHeaderBar templateKHeaderBar, @NonNull MultiStateView templateMsvStateParent,
            @NonNull MultiStateView templateMsvStateTemplate,
            @NonNull BGARefreshLayout templateRlTemplateFresh,
            @NonNull RecyclerView templateRvTemplateAgency,
            @NonNull RecyclerView templateRvTemplateGroup) {
        this.rootView = rootView;
        this.templateKHeaderBar = templateKHeaderBar;
        this.templateMsvStateParent = templateMsvStateParent;
        this.templateMsvStateTemplate = templateMsvStateTemplate;
        this.templateRlTemplateFresh = templateRlTemplateFresh;
        this.templateRvTemplateAgency = templateRvTemplateAgency;
        this.templateRvTemplateGroup = templateRvTemplateGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateActivityTemplateAgencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateActivityTemplateAgencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root instead of the parent; attaching happens on
        // the next line when asked for.
        View root = inflater.inflate(R.layout.template_activity_template_agency, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateActivityTemplateAgencyBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error below names the missing view; for example, if
        // the header bar is found but template_msv_state_parent is not, the message names
        // template_msv_state_parent.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw.
        missingId: {
            id = R.id.template_k_header_bar;
            KHeaderBar templateKHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (templateKHeaderBar == null) {
                break missingId;
            }

            id = R.id.template_msv_state_parent;
            MultiStateView templateMsvStateParent = ViewBindings.findChildViewById(rootView, id);
            if (templateMsvStateParent == null) {
                break missingId;
            }

            id = R.id.template_msv_state_template;
            MultiStateView templateMsvStateTemplate = ViewBindings.findChildViewById(rootView, id);
            if (templateMsvStateTemplate == null) {
                break missingId;
            }

            id = R.id.template_rl_template_fresh;
            BGARefreshLayout templateRlTemplateFresh = ViewBindings.findChildViewById(rootView, id);
            if (templateRlTemplateFresh == null) {
                break missingId;
            }

            id = R.id.template_rv_template_agency;
            RecyclerView templateRvTemplateAgency = ViewBindings.findChildViewById(rootView, id);
            if (templateRvTemplateAgency == null) {
                break missingId;
            }

            id = R.id.template_rv_template_group;
            RecyclerView templateRvTemplateGroup = ViewBindings.findChildViewById(rootView, id);
            if (templateRvTemplateGroup == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new TemplateActivityTemplateAgencyBinding((LinearLayout) rootView,
                    templateKHeaderBar, templateMsvStateParent, templateMsvStateTemplate,
                    templateRlTemplateFresh, templateRvTemplateAgency, templateRvTemplateGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException carrying the resource name of the first id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
