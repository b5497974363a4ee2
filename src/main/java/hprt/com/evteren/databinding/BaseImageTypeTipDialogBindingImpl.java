package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of base_image_type_tip_dialog, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class BaseImageTypeTipDialogBindingImpl extends RootOnlyBinding {
    public BaseImageTypeTipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
