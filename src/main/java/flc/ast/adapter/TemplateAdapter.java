/*
 * Each item is a drawable resource id, shown directly through setImageResource without an image
 * loader.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ty.yy.lj.R;

/**
 * Templates by drawable id: the picture and its draw button.
 */
public class TemplateAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public TemplateAdapter() {
        super(R.layout.item_template);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer is unboxed here, so items must not be null.
        holder.setImageResource(R.id.ivTemplateItemImg, item);
    }
}
