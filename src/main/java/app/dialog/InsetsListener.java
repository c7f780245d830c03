package app.dialog;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener whose int picks the body. 18: a BaseFragment screen, drawn edge to edge,
 * keeps its content clear of the system bars by taking their insets as padding.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    private final Object target;
    private final int kind;

    public InsetsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
