/*
 * All five fields are ImageViews, holding ivCollect, ivSave, ivSet, ivBack and ivImg in field
 * order a to e.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import ty.yy.lj.R;

/**
 * Views of activity_wallpaper_detail, found by id.
 */
public class ActivityWallpaperDetailBinding {
    public final ImageView a, b, c, d, e;

    public ActivityWallpaperDetailBinding(View root) {
        a = root.findViewById(R.id.ivCollect);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.ivSet);
        d = root.findViewById(R.id.ivBack);
        e = root.findViewById(R.id.ivImg);
    }
}
