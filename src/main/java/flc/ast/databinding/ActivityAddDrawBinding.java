/*
 * Looks up the views of activity_add_draw once, at construction: FrameLayouts for ad1 and ad2, an
 * ImageView for ivBack, and TextViews for the rest. Each id must exist with that view type, or its
 * field is null or the assignment throws a ClassCastException.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of activity_add_draw, found by id.
 */
public class ActivityAddDrawBinding {
    public final FrameLayout a, b;
    public final ImageView c;
    public final TextView d, e, f, g, h, i, j;

    public ActivityAddDrawBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ad2);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.ivAddDrawImport);
        // Fields e to j hold ivDrawSize1 to ivDrawSize6, in order.
        e = root.findViewById(R.id.ivDrawSize1);
        f = root.findViewById(R.id.ivDrawSize2);
        g = root.findViewById(R.id.ivDrawSize3);
        h = root.findViewById(R.id.ivDrawSize4);
        i = root.findViewById(R.id.ivDrawSize5);
        j = root.findViewById(R.id.ivDrawSize6);
    }
}
