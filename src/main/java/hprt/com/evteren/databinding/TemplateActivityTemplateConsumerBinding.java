/*
 * Declares the field layout of the consumer template screen's binding: twenty-three final view
 * fields, set once by the protected constructor from views that a subclass passes in that exact
 * order. Among them are two recycler views, a pull-to-refresh layout, a multi-state view, a
 * ClearEditText and eight TextViews. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.template_activity_template_consumer and cast the result to this
 * type. Overloads without a component use DataBindingUtil's default component, and the overloads
 * that take one are deprecated.
 */
package hprt.com.evteren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public abstract class TemplateActivityTemplateConsumerBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivShowMoreGroup;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    /**
     * llManager and linearLayout are both LinearLayout fields from different ids; because they
     * share a type, only argument position keeps them apart.
     */
    @NonNull
    public final android.widget.LinearLayout llManager;
    @NonNull
    public final android.widget.RelativeLayout rlLogin;
    /**
     * Declared with the imported TextView name, which is the same android.widget.TextView type as
     * the fully qualified fields below.
     */
    @NonNull
    public final TextView templateAddToFastList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView templateIvTopShowType;
    /**
     * Its type is ConstraintLayout, so any cast or layout params applied to it must match that
     * class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout templateLlTemplateConsumer;
    @NonNull
    public final android.widget.RelativeLayout templateLlTop;
    @NonNull
    public final com.kennyc.view.MultiStateView templateMsvStateTemplate;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFresh;
    /**
     * templateRvTemplateConsumer and templateRvTemplateStorage are separate RecyclerView fields of
     * one type, so a swapped argument would compile and still bind the wrong list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView templateRvTemplateConsumer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView templateRvTemplateStorage;
    @NonNull
    public final com.allavio.base.ui.widget.ClearEditText templateSearchConsumer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView templateTvTopRightSearch;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvManager;
    @NonNull
    public final android.widget.TextView tvMoveTo;
    /**
     * tvSelectAll and tvSelectAllText are separate TextViews with separate ids.
     */
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvSelectAllText;
    @NonNull
    public final android.widget.TextView tvSelectCount;

    /**
     * The 23 view parameters must follow this order; many share a type, so a misplaced argument
     * compiles and binds the wrong view.
     */
    protected TemplateActivityTemplateConsumerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider2
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivShowMoreGroup
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout llManager
        , android.widget.RelativeLayout rlLogin
        , TextView templateAddToFastList
        , androidx.appcompat.widget.AppCompatImageView templateIvTopShowType
        , androidx.constraintlayout.widget.ConstraintLayout templateLlTemplateConsumer
        , android.widget.RelativeLayout templateLlTop
        , com.kennyc.view.MultiStateView templateMsvStateTemplate
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout templateRlTemplateFresh
        , androidx.recyclerview.widget.RecyclerView templateRvTemplateConsumer
        , androidx.recyclerview.widget.RecyclerView templateRvTemplateStorage
        , com.allavio.base.ui.widget.ClearEditText templateSearchConsumer
        , androidx.appcompat.widget.AppCompatImageView templateTvTopRightSearch
        , android.widget.TextView tvDelete
        , android.widget.TextView tvLogin
        , android.widget.TextView tvManager
        , android.widget.TextView tvMoveTo
        , android.widget.TextView tvSelectAll
        , android.widget.TextView tvSelectAllText
        , android.widget.TextView tvSelectCount
    ) {
        // _localFieldCount is handed to ViewDataBinding as the number of observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider2 = divider2;
        this.ivBack = ivBack;
        this.ivShowMoreGroup = ivShowMoreGroup;
        this.linearLayout = linearLayout;
        this.llManager = llManager;
        this.rlLogin = rlLogin;
        this.templateAddToFastList = templateAddToFastList;
        this.templateIvTopShowType = templateIvTopShowType;
        this.templateLlTemplateConsumer = templateLlTemplateConsumer;
        this.templateLlTop = templateLlTop;
        this.templateMsvStateTemplate = templateMsvStateTemplate;
        this.templateRlTemplateFresh = templateRlTemplateFresh;
        this.templateRvTemplateConsumer = templateRvTemplateConsumer;
        this.templateRvTemplateStorage = templateRvTemplateStorage;
        this.templateSearchConsumer = templateSearchConsumer;
        this.templateTvTopRightSearch = templateTvTopRightSearch;
        this.tvDelete = tvDelete;
        this.tvLogin = tvLogin;
        this.tvManager = tvManager;
        this.tvMoveTo = tvMoveTo;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectAllText = tvSelectAllText;
        this.tvSelectCount = tvSelectCount;
    }

    @NonNull
    public static TemplateActivityTemplateConsumerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateActivityTemplateConsumerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, into root when attachToRoot is true, and casts the binding that
        // inflateInternal returns to this type.
        return (TemplateActivityTemplateConsumerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.template_activity_template_consumer, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateActivityTemplateConsumerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The no-parent form; delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateActivityTemplateConsumerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root is not attached anywhere.
        return (TemplateActivityTemplateConsumerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.template_activity_template_consumer, null, false, component);
    }

    public static TemplateActivityTemplateConsumerBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree instead of inflating one, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateActivityTemplateConsumerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view belongs to; the result is cast
        // to this type.
        return (TemplateActivityTemplateConsumerBinding) bind(component, view, R.layout.template_activity_template_consumer);
    }
}
