/*
 * Declares the field layout of the consumables template screen's binding: twelve final view
 * fields, set once by the protected constructor. A subclass calls that constructor with views it
 * has pulled from the inflated tree. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.template_activity_template_consumables and cast the result to this
 * type. Overloads without a component argument supply DataBindingUtil's default component, and the
 * overloads that take one are deprecated.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public abstract class TemplateActivityTemplateConsumablesBinding extends ViewDataBinding {
    /**
     * Each view field is public and final, so callers read it directly but cannot replace it after
     * construction.
     */
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final com.allavio.base.ui.widget.KHeaderBar kHeaderBar;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView templateIvTopShowType;
    @NonNull
    public final com.kennyc.view.MultiStateView templateMsvStateParent;
    @NonNull
    public final com.kennyc.view.MultiStateView templateMsvStateTemplate;
    /**
     * templateRlTemplateFresh and templateRlTemplateFreshLeft come from different ids but share a
     * type, so only argument order keeps them apart.
     */
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFresh;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFreshLeft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView templateRvTemplateGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView templateRvTemplateOpen;
    @NonNull
    public final com.allavio.base.ui.widget.ClearEditText templateSearchDownload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView templateTvTopRightSearch;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the views
     * must arrive in this parameter order.
     */
    protected TemplateActivityTemplateConsumablesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivScan
        , com.allavio.base.ui.widget.KHeaderBar kHeaderBar
        , android.widget.LinearLayout linearLayout
        , androidx.appcompat.widget.AppCompatImageView templateIvTopShowType
        , com.kennyc.view.MultiStateView templateMsvStateParent
        , com.kennyc.view.MultiStateView templateMsvStateTemplate
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFresh
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFreshLeft
        , androidx.recyclerview.widget.RecyclerView templateRvTemplateGroup
        , androidx.recyclerview.widget.RecyclerView templateRvTemplateOpen
        , com.allavio.base.ui.widget.ClearEditText templateSearchDownload
        , androidx.appcompat.widget.AppCompatImageView templateTvTopRightSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScan = ivScan;
        this.kHeaderBar = kHeaderBar;
        this.linearLayout = linearLayout;
        this.templateIvTopShowType = templateIvTopShowType;
        this.templateMsvStateParent = templateMsvStateParent;
        this.templateMsvStateTemplate = templateMsvStateTemplate;
        this.templateRlTemplateFresh = templateRlTemplateFresh;
        this.templateRlTemplateFreshLeft = templateRlTemplateFreshLeft;
        this.templateRvTemplateGroup = templateRvTemplateGroup;
        this.templateRvTemplateOpen = templateRvTemplateOpen;
        this.templateSearchDownload = templateSearchDownload;
        this.templateTvTopRightSearch = templateTvTopRightSearch;
    }

    @NonNull
    public static TemplateActivityTemplateConsumablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateActivityTemplateConsumablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, into root when attachToRoot is true, and returns
        // the binding created for it, which is cast to this type.
        return (TemplateActivityTemplateConsumablesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.template_activity_template_consumables, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateActivityTemplateConsumablesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateActivityTemplateConsumablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root is not added to any container.
        return (TemplateActivityTemplateConsumablesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.template_activity_template_consumables, null, false, component);
    }

    public static TemplateActivityTemplateConsumablesBinding bind(@NonNull android.view.View view) {
        // Binds a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateActivityTemplateConsumablesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding binds the view as that layout; the result is
        // cast to this type.
        return (TemplateActivityTemplateConsumablesBinding) bind(component, view, R.layout.template_activity_template_consumables);
    }
}
