package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import d2.a_2;

import ty.yy.lj.R;

/**
 * Calendar cells, seven a row from Sunday: a signed day on bt_kp, today in red.
 */
public class CalendarAdapter extends BaseQuickAdapter<a_2, BaseViewHolder> {

    public CalendarAdapter() {
        super(R.layout.item_calendar);
    }

    public List<a_2> getValidData() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, a_2 item) {
        holder.setText(R.id.tvCalendarItemDay, item.a);
        holder.setTextColor(R.id.tvCalendarItemDay, item.c ? Color.RED : Color.DKGRAY);
        holder.setBackgroundResource(R.id.tvCalendarItemDay, item.b ? R.drawable.bt_kp : 0);
    }
}
