/*
 * Fields a and b are ad1 and ad2, c is the ivRecord text, d the ivSignIn image, e the rvCalendar
 * list and f the tvMonth text. A missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ty.yy.lj.R;

/**
 * Views of fragment_sign_in, found by id.
 */
public class FragmentSignInBinding {
    public final FrameLayout a, b;
    public final TextView c;
    public final ImageView d;
    public final RecyclerView e;
    public final TextView f;

    public FragmentSignInBinding(View root) {
        a = root.findViewById(R.id.ad1);
        b = root.findViewById(R.id.ad2);
        c = root.findViewById(R.id.ivRecord);
        d = root.findViewById(R.id.ivSignIn);
        e = root.findViewById(R.id.rvCalendar);
        f = root.findViewById(R.id.tvMonth);
    }
}
