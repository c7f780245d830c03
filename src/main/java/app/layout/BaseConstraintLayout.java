package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_VALUE = 0;

    protected BaseConstraintLayout() {
        // Both arguments are null, so ConstraintLayout receives no context and no attributes.
        super(null, null);
    }
}
