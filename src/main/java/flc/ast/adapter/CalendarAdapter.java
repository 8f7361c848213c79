/*
 * Each bind sets the text color and the background in both cases, so a recycled cell never keeps
 * the look of its previous day.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d2.DayBean;

import java.util.List;

import ty.yy.lj.R;

/**
 * Calendar cells, seven a row from Sunday: a signed day on bt_kp, today in red.
 */
public class CalendarAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public CalendarAdapter() {
        super(R.layout.item_calendar);
    }

    /**
     * Returns the list from getData unchanged, padding cells included.
     */
    public List<DayBean> getValidData() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DayBean item) {
        holder.setText(R.id.tvCalendarItemDay, item.day);
        holder.setTextColor(R.id.tvCalendarItemDay, item.today ? Color.RED : Color.DKGRAY);
        // Resource 0 clears the background, so days without a sign-in show none.
        holder.setBackgroundResource(R.id.tvCalendarItemDay, item.signedIn ? R.drawable.bt_kp : 0);
    }
}
