package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of activity_guide_2, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class ActivityGuide2BindingImpl extends RootOnlyBinding {
    public ActivityGuide2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
