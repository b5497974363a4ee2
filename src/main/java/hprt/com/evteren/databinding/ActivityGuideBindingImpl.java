package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of activity_guide, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class ActivityGuideBindingImpl extends RootOnlyBinding {
    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
