package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of base_dialog_picker, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class BaseDialogPickerBindingImpl extends RootOnlyBinding {
    public BaseDialogPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
