/*
 * Fields a to c hold ad1 to ad3 as FrameLayouts. Fields d to m hold ivAddDraw, ivBeginner, ivHot,
 * ivLike, ivRecord and ivTemp1 to ivTemp5 as TextViews, so a different view type under any of
 * those ids throws at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of fragment_draw, found by id.
 */
public class FragmentDrawBinding {
    public final FrameLayout a, b, c;
    public final TextView d, e, f, g, h, i, j, k, l, m;

    public FragmentDrawBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ad2);
        c = root.findViewById(R.id.ad3);
        d = root.findViewById(R.id.ivAddDraw);
        e = root.findViewById(R.id.ivBeginner);
        f = root.findViewById(R.id.ivHot);
        g = root.findViewById(R.id.ivLike);
        h = root.findViewById(R.id.ivRecord);
        i = root.findViewById(R.id.ivTemp1);
        j = root.findViewById(R.id.ivTemp2);
        k = root.findViewById(R.id.ivTemp3);
        l = root.findViewById(R.id.ivTemp4);
        m = root.findViewById(R.id.ivTemp5);
    }
}
