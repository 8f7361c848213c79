/*
 * Field a is the ivBack image, b and c are the ivDrawRecordDelete and tvEmpty texts, and d is the
 * rvList list, each found once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ty.yy.lj.R;

/**
 * Views of activity_draw_record, found by id.
 */
public class ActivityDrawRecordBinding {
    public final ImageView a;
    public final TextView b, c;
    public final RecyclerView d;

    public ActivityDrawRecordBinding(View root) {
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivDrawRecordDelete);
        c = root.findViewById(R.id.tvEmpty);
        d = root.findViewById(R.id.rvList);
    }
}
