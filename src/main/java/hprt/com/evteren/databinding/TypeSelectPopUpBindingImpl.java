package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of type_select_pop_up, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class TypeSelectPopUpBindingImpl extends RootOnlyBinding {
    public TypeSelectPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
