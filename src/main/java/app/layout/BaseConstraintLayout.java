package app.layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_VALUE = 0;

    protected BaseConstraintLayout(Context context) {
        // The attributes are null, so ConstraintLayout receives only the context.
        super(context, null);
    }
}
