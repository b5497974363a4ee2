package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of template_activity_variable_template_public, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class TemplateActivityVariableTemplatePublicBindingImpl extends RootOnlyBinding {
    public TemplateActivityVariableTemplatePublicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
