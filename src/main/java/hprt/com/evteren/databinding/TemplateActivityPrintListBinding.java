/*
 * Binds the print list screen's layout. inflate builds the view tree from
 * R.layout.template_activity_print_list and hands its root to bind. bind finds a header bar, a
 * multi-state view, a recycler view and a text view by id and keeps them as final fields. bind
 * either returns a binding holding all four views or throws, so every field is non-null once the
 * object exists.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public final class TemplateActivityPrintListBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; bind casts it to LinearLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KHeaderBar templateKHeaderBar;

    @NonNull
    public final MultiStateView templateMsvDataList;

    @NonNull
    public final RecyclerView templateRvDataList;

    @NonNull
    public final TextView templateTvToPrint;

    /**
     * Private so that instances come only from bind, after each view has been found.
     */
    private TemplateActivityPrintListBinding(@NonNull LinearLayout rootView,
            @NonNull KHeaderBar templateKHeaderBar, @NonNull MultiStateView templateMsvDataList,
            @NonNull RecyclerView templateRvDataList, @NonNull TextView templateTvToPrint) {
        this.rootView = rootView;
        this.templateKHeaderBar = templateKHeaderBar;
        this.templateMsvDataList = templateMsvDataList;
        this.templateRvDataList = templateRvDataList;
        this.templateTvToPrint = templateTvToPrint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateActivityPrintListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateActivityPrintListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching so that inflate returns the layout's own root rather
        // than the parent; the root is added by hand below.
        View root = inflater.inflate(R.layout.template_activity_print_list, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateActivityPrintListBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first one that
        // was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the return, reaching the throw
        // below.
        missingId: {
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

            id = R.id.template_tv_to_print;
            TextView templateTvToPrint = ViewBindings.findChildViewById(rootView, id);
            if (templateTvToPrint == null) {
                break missingId;
            }

            return new TemplateActivityPrintListBinding((LinearLayout) rootView,
                    templateKHeaderBar, templateMsvDataList, templateRvDataList, templateTvToPrint
                    );
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
