package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of fragment_font_list, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class FragmentFontListBindingImpl extends RootOnlyBinding {
    public FragmentFontListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
