package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of template_item_group, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class TemplateItemGroupBindingImpl extends RootOnlyBinding {
    public TemplateItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
