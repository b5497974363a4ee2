/*
 * Holds typed references to every view of the print screen layout, plus the static entry points
 * that create that holder. Callers get an instance through inflate or bind. Each of these passes
 * the layout resource print_activity_print to the data binding library, which builds the concrete
 * subclass and hands each view to the constructor here. Screen code then reads the public final
 * fields directly. The view model is kept in mVm, written through the abstract setter and read
 * back through getVm.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lee.editorpanel.EditorPanel;
import com.allavio.base.ui.widget.KButtonGroupNew;
import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.ui.vm.PrintViewModel;

import hprt.com.evteren.R;

/**
 * Abstract so that the subclass supplies setVm and all binding logic, while this class only owns
 * the view references and the factory methods.
 */
public abstract class PrintActivityPrintBinding extends ViewDataBinding {
    public final ImageView ivCloseRfidTip;
    public final LinearLayout llDensity;
    public final LinearLayout llDirection;
    public final LinearLayout llHorizontalOffset;
    public final LinearLayout llPaperPosition;
    public final LinearLayout llPaperType;
    public final LinearLayout llPrintBackground;
    public final LinearLayout llVerticalOffset;
    public final KButtonGroupNew printBgDensity;
    public final KButtonGroupNew printBgDirection;
    public final KButtonGroupNew printBgPaperPosition;
    public final KButtonGroupNew printBgPaperType;
    public final DrawableTextView printDtvAdvancedSetting;
    public final EditorPanel printEpToIncrement;
    public final AppCompatImageButton printIbFirstPage;
    public final AppCompatImageButton printIbLastPage;
    public final AppCompatImageButton printIbNextPage;
    public final AppCompatImageButton printIbPrevPage;
    public final ImageView printIvAdvancedSetting;
    public final ImageView printIvPrintCopiesTip;
    /**
     * Preview view that decodes large images in tiles rather than as one bitmap, so a full label
     * image can be zoomed without loading it whole.
     */
    public final SubsamplingScaleImageView printIvPrintPreview;
    public final ImageView printIvPrintPreviewBg;
    public final ImageView printIvPrintRangeNext;
    /**
     * Battery icon for the printer. The implementation sets its image level from device info and
     * its tint from the printer's low-battery flag, and it is the only view the implementation
     * updates after construction.
     */
    public final ImageView printIvPrinterElectricity;
    public final ImageView printIvPrinterNameNext;
    public final LottieAnimationView printLavPaperDirection;
    public final LongClickImageView printLbAddHorizontalOffset;
    public final LongClickImageView printLbAddPrintCopies;
    public final LongClickImageView printLbAddVerticalOffset;
    public final LongClickImageView printLbDecPrintCopies;
    public final LongClickImageView printLbReduceHorizontalOffset;
    public final LongClickImageView printLbReduceVerticalOffset;
    public final LinearLayout printLlAdvancedSetting;
    public final LinearLayout printLlAdvancedSettingContainer;
    public final LinearLayout printLlPage;
    public final LinearLayout printLlPreview;
    public final LinearLayout printLlPrintCopies;
    public final LinearLayout printLlPrintRange;
    public final LinearLayout printLlPrintRangeContent;
    public final LinearLayout printLlPrinterContainer;
    public final LinearLayout printLlPrinterName;
    public final LinearLayout printLlPrinterStatus;
    public final LinearLayout printLlRfidTip;
    /**
     * Root of the layout. The implementation fills it from binding slot 0 and clears its lookup
     * tag after mapping.
     */
    public final LinearLayout printLlRoot;
    public final NestedScrollView printNsAdvancedSetting;
    public final SwitchButton printSwPrintBg;
    public final AppCompatButton printTvBluetoothPrint;
    public final TextView printTvHorizontalOffset;
    public final TextView printTvLabelName;
    public final TextView printTvPageNum;
    public final DrawableTextView printTvPaperType;
    public final TextView printTvPrintCopies;
    public final TextView printTvPrintRange;
    public final TextView printTvPrinterName;
    public final TextView printTvVerticalOffset;
    public final KHeaderBar printViewKHeaderBar;
    public final TextView tvRfidTip;
    /**
     * Marked bindable so the binding library treats vm as a layout variable. The implementation
     * stores it, but no binding expression in this layout reads it.
     */
    @Bindable
    protected PrintViewModel mVm;

    /**
     * Only stores references. Views arrive already cast by the subclass in exactly this parameter
     * order, and many neighbours share a type, such as the LinearLayout rows. Reordering
     * parameters here without changing the subclass's argument list would therefore compile but
     * put views in the wrong fields.
     */
    protected PrintActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCloseRfidTip, LinearLayout llDensity, LinearLayout llDirection,
        LinearLayout llHorizontalOffset, LinearLayout llPaperPosition,
        LinearLayout llPaperType, LinearLayout llPrintBackground, LinearLayout llVerticalOffset,
        KButtonGroupNew printBgDensity, KButtonGroupNew printBgDirection,
        KButtonGroupNew printBgPaperPosition, KButtonGroupNew printBgPaperType,
        DrawableTextView printDtvAdvancedSetting, EditorPanel printEpToIncrement,
        AppCompatImageButton printIbFirstPage, AppCompatImageButton printIbLastPage,
        AppCompatImageButton printIbNextPage, AppCompatImageButton printIbPrevPage,
        ImageView printIvAdvancedSetting, ImageView printIvPrintCopiesTip,
        SubsamplingScaleImageView printIvPrintPreview, ImageView printIvPrintPreviewBg,
        ImageView printIvPrintRangeNext, ImageView printIvPrinterElectricity,
        ImageView printIvPrinterNameNext, LottieAnimationView printLavPaperDirection,
        LongClickImageView printLbAddHorizontalOffset, LongClickImageView printLbAddPrintCopies,
        LongClickImageView printLbAddVerticalOffset, LongClickImageView printLbDecPrintCopies,
        LongClickImageView printLbReduceHorizontalOffset,
        LongClickImageView printLbReduceVerticalOffset, LinearLayout printLlAdvancedSetting,
        LinearLayout printLlAdvancedSettingContainer, LinearLayout printLlPage,
        LinearLayout printLlPreview, LinearLayout printLlPrintCopies,
        LinearLayout printLlPrintRange, LinearLayout printLlPrintRangeContent,
        LinearLayout printLlPrinterContainer, LinearLayout printLlPrinterName,
        LinearLayout printLlPrinterStatus, LinearLayout printLlRfidTip, LinearLayout printLlRoot,
        NestedScrollView printNsAdvancedSetting, SwitchButton printSwPrintBg,
        AppCompatButton printTvBluetoothPrint, TextView printTvHorizontalOffset,
        TextView printTvLabelName, TextView printTvPageNum, DrawableTextView printTvPaperType,
        TextView printTvPrintCopies, TextView printTvPrintRange, TextView printTvPrinterName,
        TextView printTvVerticalOffset, KHeaderBar printViewKHeaderBar, TextView tvRfidTip) {
        // _localFieldCount sizes the base class's table of observed values. The implementation
        // passes 2, one for each LiveData it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseRfidTip = ivCloseRfidTip;
        this.llDensity = llDensity;
        this.llDirection = llDirection;
        this.llHorizontalOffset = llHorizontalOffset;
        this.llPaperPosition = llPaperPosition;
        this.llPaperType = llPaperType;
        this.llPrintBackground = llPrintBackground;
        this.llVerticalOffset = llVerticalOffset;
        this.printBgDensity = printBgDensity;
        this.printBgDirection = printBgDirection;
        this.printBgPaperPosition = printBgPaperPosition;
        this.printBgPaperType = printBgPaperType;
        this.printDtvAdvancedSetting = printDtvAdvancedSetting;
        this.printEpToIncrement = printEpToIncrement;
        this.printIbFirstPage = printIbFirstPage;
        this.printIbLastPage = printIbLastPage;
        this.printIbNextPage = printIbNextPage;
        this.printIbPrevPage = printIbPrevPage;
        this.printIvAdvancedSetting = printIvAdvancedSetting;
        this.printIvPrintCopiesTip = printIvPrintCopiesTip;
        this.printIvPrintPreview = printIvPrintPreview;
        this.printIvPrintPreviewBg = printIvPrintPreviewBg;
        this.printIvPrintRangeNext = printIvPrintRangeNext;
        this.printIvPrinterElectricity = printIvPrinterElectricity;
        this.printIvPrinterNameNext = printIvPrinterNameNext;
        this.printLavPaperDirection = printLavPaperDirection;
        this.printLbAddHorizontalOffset = printLbAddHorizontalOffset;
        this.printLbAddPrintCopies = printLbAddPrintCopies;
        this.printLbAddVerticalOffset = printLbAddVerticalOffset;
        this.printLbDecPrintCopies = printLbDecPrintCopies;
        this.printLbReduceHorizontalOffset = printLbReduceHorizontalOffset;
        this.printLbReduceVerticalOffset = printLbReduceVerticalOffset;
        this.printLlAdvancedSetting = printLlAdvancedSetting;
        this.printLlAdvancedSettingContainer = printLlAdvancedSettingContainer;
        this.printLlPage = printLlPage;
        this.printLlPreview = printLlPreview;
        this.printLlPrintCopies = printLlPrintCopies;
        this.printLlPrintRange = printLlPrintRange;
        this.printLlPrintRangeContent = printLlPrintRangeContent;
        this.printLlPrinterContainer = printLlPrinterContainer;
        this.printLlPrinterName = printLlPrinterName;
        this.printLlPrinterStatus = printLlPrinterStatus;
        this.printLlRfidTip = printLlRfidTip;
        this.printLlRoot = printLlRoot;
        this.printNsAdvancedSetting = printNsAdvancedSetting;
        this.printSwPrintBg = printSwPrintBg;
        this.printTvBluetoothPrint = printTvBluetoothPrint;
        this.printTvHorizontalOffset = printTvHorizontalOffset;
        this.printTvLabelName = printTvLabelName;
        this.printTvPageNum = printTvPageNum;
        this.printTvPaperType = printTvPaperType;
        this.printTvPrintCopies = printTvPrintCopies;
        this.printTvPrintRange = printTvPrintRange;
        this.printTvPrinterName = printTvPrinterName;
        this.printTvVerticalOffset = printTvVerticalOffset;
        this.printViewKHeaderBar = printViewKHeaderBar;
        this.tvRfidTip = tvRfidTip;
    }

    /**
     * Implemented in the subclass, which decides whether setting vm marks anything for rebinding.
     */
    public abstract void setVm(PrintViewModel vm);

    /**
     * Returns null until setVm has been called.
     */
    public PrintViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the component registered as default with DataBindingUtil. When attachToRoot is true the
     * inflated layout is added to root; otherwise root only supplies layout parameters.
     */
    public static PrintActivityPrintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    public static PrintActivityPrintBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and builds its binding. The type argument
        // only fixes the return type.
        return ViewDataBinding.<PrintActivityPrintBinding>inflateInternal(inflater, R.layout.print_activity_print, root, attachToRoot, component);
    }

    /**
     * For inflating with no parent view; the result must be attached by the caller.
     */
    public static PrintActivityPrintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintActivityPrintBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false means no parent layout parameters are applied to
        // the root, and the view stays detached.
        return ViewDataBinding.<PrintActivityPrintBinding>inflateInternal(inflater, R.layout.print_activity_print, null, false, component);
    }

    /**
     * Binds a view that was already inflated from print_activity_print, using the default
     * component.
     */
    public static PrintActivityPrintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintActivityPrintBinding bind(View view, Object component) {
        // The layout id lets the library choose the binding class for this view. The cast relies
        // on the view coming from print_activity_print.
        return (PrintActivityPrintBinding)bind(component, view, R.layout.print_activity_print);
    }
}
