/*
 * HomeActivity uses tvDraw, tvLibrary and tvSignIn as tabs 0 to 2, in that order, and tvChoice to
 * open ChoiceActivity.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import ty.yy.lj.R;

/**
 * Views of activity_home, found by id.
 */
public class ActivityHomeBinding {
    public final TextView tvDraw, tvLibrary, tvSignIn, tvChoice;

    public ActivityHomeBinding(View root) {
        tvDraw = root.findViewById(R.id.tvDraw);
        tvLibrary = root.findViewById(R.id.tvLibrary);
        tvSignIn = root.findViewById(R.id.tvSignIn);
        tvChoice = root.findViewById(R.id.tvChoice);
    }
}
