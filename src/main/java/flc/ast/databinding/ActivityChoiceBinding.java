/*
 * Finds ad1, ivBack, refreshLayout and rvList once. ActivityAvatarBinding extends this class, so
 * the avatar, tutorial and wallpaper layouts must carry these same ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ty.yy.lj.R;

/**
 * Views of activity_choice, found by id.
 */
public class ActivityChoiceBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final SmartRefreshLayout c;
    public final RecyclerView d;

    public ActivityChoiceBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.refreshLayout);
        d = root.findViewById(R.id.rvList);
    }
}
