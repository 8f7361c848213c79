/*
 * Holds the four views that DrawActivity uses: ivBack closes the screen, tvSave saves, flCanvas
 * hosts the DrawView, and llColors holds the swatches.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of activity_draw, found by id.
 */
public class ActivityDrawBinding {
    public final ImageView ivBack;
    public final TextView tvSave;
    public final FrameLayout flCanvas;
    /**
     * DrawActivity casts the background of every child to a ColorDrawable, so each child needs
     * one.
     */
    public final LinearLayout llColors;

    public ActivityDrawBinding(View root) {
        ivBack = root.findViewById(R.id.ivBack);
        tvSave = root.findViewById(R.id.tvSave);
        flCanvas = root.findViewById(R.id.flCanvas);
        llColors = root.findViewById(R.id.llColors);
    }
}
