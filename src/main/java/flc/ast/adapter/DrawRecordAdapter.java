/*
 * Each item is a file path to a saved drawing, which Glide loads into the row's image view.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ty.yy.lj.R;

/**
 * Saved drawings by path: the picture and its more button.
 */
public class DrawRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrawRecordAdapter() {
        super(R.layout.item_draw_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Glide loads off the main thread, so large saved PNGs do not hold up binding.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.ivDrawRecordItemImg));
    }
}
