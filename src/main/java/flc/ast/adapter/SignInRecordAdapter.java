/*
 * Each month row holds a nested grid of seven columns, filled with that month's DayBean cells by
 * its own CalendarAdapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MySignInRecordBean;

import ty.yy.lj.R;

/**
 * One month a row: its name over its calendar.
 */
public class SignInRecordAdapter extends BaseQuickAdapter<MySignInRecordBean, BaseViewHolder> {

    public SignInRecordAdapter() {
        super(R.layout.item_sign_in_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MySignInRecordBean item) {
        holder.setText(R.id.tvSignInRecordItemMonth, item.month);
        RecyclerView days = holder.getView(R.id.rvSignInRecordItemDays);
        // A new layout manager and a new adapter on every bind replace whatever the recycled row
        // held, so a row never shows another month's days.
        days.setLayoutManager(new GridLayoutManager(getContext(), 7));
        CalendarAdapter adapter = new CalendarAdapter();
        days.setAdapter(adapter);
        adapter.setList(item.days);
    }
}
