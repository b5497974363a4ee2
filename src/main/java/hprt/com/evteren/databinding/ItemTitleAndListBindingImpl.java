package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of item_title_and_list, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class ItemTitleAndListBindingImpl extends RootOnlyBinding {
    public ItemTitleAndListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
