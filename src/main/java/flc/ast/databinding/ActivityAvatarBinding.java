package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of activity_avatar: activity_choice's and the title, found by id.
 */
public class ActivityAvatarBinding extends ActivityChoiceBinding {
    public final TextView e;

    public ActivityAvatarBinding(View root) {
        super(root);
        e = root.findViewById(R.id.tvTitle);
    }
}
