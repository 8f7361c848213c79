/*
 * Fields a to f hold, in order, ivBack, tvEmpty, the rvAvatar and rvWallpaper lists, and the
 * tvAvatar and tvWallpaper texts. Each lookup happens once, so views added later are not seen.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ty.yy.lj.R;

/**
 * Views of activity_collect, found by id.
 */
public class ActivityCollectBinding {
    public final ImageView a;
    public final TextView b;
    public final RecyclerView c, d;
    public final TextView e, f;

    public ActivityCollectBinding(View root) {
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.tvEmpty);
        c = root.findViewById(R.id.rvAvatar);
        d = root.findViewById(R.id.rvWallpaper);
        e = root.findViewById(R.id.tvAvatar);
        f = root.findViewById(R.id.tvWallpaper);
    }
}
