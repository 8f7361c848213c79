/*
 * Field a is the ad1 FrameLayout, b the ivBack image, c the rvList list and d the tvYear text; a
 * missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ty.yy.lj.R;

/**
 * Views of activity_sign_in_record, found by id.
 */
public class ActivitySignInRecordBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final RecyclerView c;
    public final TextView d;

    public ActivitySignInRecordBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.rvList);
        d = root.findViewById(R.id.tvYear);
    }
}
