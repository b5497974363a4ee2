package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of login_invalidate_activity, a layout the data-binding mapper names and no code reads: it has only its root.
 */
public class LoginInvalidateActivityBindingImpl extends RootOnlyBinding {
    public LoginInvalidateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
