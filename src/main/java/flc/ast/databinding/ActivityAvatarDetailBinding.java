/*
 * All four fields are ImageViews: a is ivBack, b ivImg, c ivCollect and d ivSave. A missing id
 * leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import ty.yy.lj.R;

/**
 * Views of activity_avatar_detail, found by id.
 */
public class ActivityAvatarDetailBinding {
    public final ImageView a, b, c, d;

    public ActivityAvatarDetailBinding(View root) {
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivImg);
        c = root.findViewById(R.id.ivCollect);
        d = root.findViewById(R.id.ivSave);
    }
}
