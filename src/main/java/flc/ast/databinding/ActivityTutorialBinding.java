package flc.ast.databinding;

import android.view.View;

/**
 * Views of activity_tutorial, the layout of activity_avatar.
 */
public class ActivityTutorialBinding extends ActivityAvatarBinding {
    public ActivityTutorialBinding(View root) {
        super(root);
    }
}
