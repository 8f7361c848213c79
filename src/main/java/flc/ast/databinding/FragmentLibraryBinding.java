/*
 * Fields a and b are the ad1 and ad2 FrameLayouts. Every other field is a TextView: c to h are
 * ivAvatar1 to ivAvatar6, i is ivCollect, j to l are ivWallpaper1 to ivWallpaper3, and m to o are
 * tvCount1 to tvCount3. Each is looked up once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of fragment_library, found by id.
 */
public class FragmentLibraryBinding {
    public final FrameLayout a, b;
    public final TextView c, d, e, f, g, h, i, j, k, l, m, n, o;

    public FragmentLibraryBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ad2);
        c = root.findViewById(R.id.ivAvatar1);
        d = root.findViewById(R.id.ivAvatar2);
        e = root.findViewById(R.id.ivAvatar3);
        f = root.findViewById(R.id.ivAvatar4);
        g = root.findViewById(R.id.ivAvatar5);
        h = root.findViewById(R.id.ivAvatar6);
        i = root.findViewById(R.id.ivCollect);
        j = root.findViewById(R.id.ivWallpaper1);
        k = root.findViewById(R.id.ivWallpaper2);
        l = root.findViewById(R.id.ivWallpaper3);
        m = root.findViewById(R.id.tvCount1);
        n = root.findViewById(R.id.tvCount2);
        o = root.findViewById(R.id.tvCount3);
    }
}
