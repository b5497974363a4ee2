/*
 * Declares typed references to the views of the activity_print_setting layout, two bindable
 * variables and static factories that inflate or bind that layout. Callers use inflate to build
 * the view tree from R.layout.activity_print_setting, or bind to attach to an already inflated
 * view. Either way the result is an instance of a concrete subclass, whose constructor call fills
 * these final fields. The view model and click proxy are set only through abstract setters that
 * the subclass implements, and they are read back through plain getters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.allavio.base.ui.widget.KButtonGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.ui.activity.PrintSettingActivity;
import com.allavio.print.ui.vm.PrintSettingViewModel;

import hprt.com.evteren.R;

public abstract class ActivityPrintSettingBinding extends ViewDataBinding {

    @Bindable
    protected PrintSettingViewModel mVm;
    @Bindable
    protected PrintSettingActivity.PrintSettingClickProxy mClick;
    /**
     * Each final field is assigned once in the constructor, so these references stay tied to the
     * view tree this binding was created with.
     */
    public final ImageView ivBack;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout15;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout llDensity;
    public final LinearLayout llDirection;
    public final LinearLayout llPaperPosition;
    public final LinearLayout llPaperType;
    public final KButtonGroupNew printBgDensity;
    public final KButtonGroupNew printBgDirection;
    public final KButtonGroupNew printBgPaperPosition;
    public final KButtonGroupNew printBgPaperType;
    public final LongClickImageView printLbAddHorizontalOffset;
    public final LongClickImageView printLbReduceHorizontalOffset;
    public final TextView printSettingHeaderBar;
    public final TextView textView6;
    public final DrawableTextView tvPaperType;
    public final TextView tvPrintDeviceStatus;
    public final View view;
    public final View view2;
    public final View view3;

    /**
     * _localFieldCount goes to the superclass as the number of observable fields a subclass will
     * register. The view arguments are stored in the order they arrive, so the caller must pass
     * them in this exact order.
     */
    protected ActivityPrintSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, LinearLayout linearLayout,
        LinearLayout linearLayout10, LinearLayout linearLayout15, LinearLayout linearLayout2,
        LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
        LinearLayout llDensity, LinearLayout llDirection, LinearLayout llPaperPosition,
        LinearLayout llPaperType, KButtonGroupNew printBgDensity, KButtonGroupNew printBgDirection,
        KButtonGroupNew printBgPaperPosition, KButtonGroupNew printBgPaperType,
        LongClickImageView printLbAddHorizontalOffset,
        LongClickImageView printLbReduceHorizontalOffset, TextView printSettingHeaderBar,
        TextView textView6, DrawableTextView tvPaperType, TextView tvPrintDeviceStatus, View view,
        View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.linearLayout10 = linearLayout10;
        this.linearLayout15 = linearLayout15;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.llDensity = llDensity;
        this.llDirection = llDirection;
        this.llPaperPosition = llPaperPosition;
        this.llPaperType = llPaperType;
        this.printBgDensity = printBgDensity;
        this.printBgDirection = printBgDirection;
        this.printBgPaperPosition = printBgPaperPosition;
        this.printBgPaperType = printBgPaperType;
        this.printLbAddHorizontalOffset = printLbAddHorizontalOffset;
        this.printLbReduceHorizontalOffset = printLbReduceHorizontalOffset;
        this.printSettingHeaderBar = printSettingHeaderBar;
        this.textView6 = textView6;
        this.tvPaperType = tvPaperType;
        this.tvPrintDeviceStatus = tvPrintDeviceStatus;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * The subclass decides how storing a view model leads to a rebind.
     */
    public abstract void setVm(@Nullable PrintSettingViewModel vm);

    /**
     * Returns null until a subclass setter has stored a view model, since the field is only
     * assigned there.
     */
    public PrintSettingViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable PrintSettingActivity.PrintSettingClickProxy click);

    public PrintSettingActivity.PrintSettingClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id and the given component straight to inflateInternal, which does the
        // inflation and creates the binding.
        return ViewDataBinding.<ActivityPrintSettingBinding>inflateInternal(inflater, R.layout.activity_print_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrintSettingBinding>inflateInternal(inflater, R.layout.activity_print_setting, null, false, component);
    }
    /**
     * For a view that was already inflated from activity_print_setting; bind looks up or creates
     * the binding for that layout id.
     */
    public static ActivityPrintSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrintSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrintSettingBinding)bind(component, view, R.layout.activity_print_setting);
    }
}
