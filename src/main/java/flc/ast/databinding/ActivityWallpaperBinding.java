package flc.ast.databinding;

import android.view.View;

/**
 * Views of activity_wallpaper, the layout of activity_avatar.
 */
public class ActivityWallpaperBinding extends ActivityAvatarBinding {
    public ActivityWallpaperBinding(View root) {
        super(root);
    }
}
