/*
 * Loads each bean's url with Glide and chooses the collect icon through collected, which
 * AvatarCollectAdapter overrides to return true for every item.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.bean.StkResBean;

import ty.yy.lj.R;

/**
 * Avatar grid: the picture, square when the grid's layoutManager is set, and the collect icon
 * that follows the bean's selected flag.
 */
public class AvatarAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    /**
     * Set by whatever owns the grid; until it is set and the grid is laid out, images keep the
     * height from the layout.
     */
    public GridLayoutManager layoutManager;

    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        ImageView img = holder.getView(R.id.ivAvatarItemImg);
        if (layoutManager != null && layoutManager.getWidth() > 0) {
            // The height is one column's width, e.g. a grid 480 wide with 3 spans gives 160.
            img.getLayoutParams().height = layoutManager.getWidth() / layoutManager.getSpanCount();
        }
        Glide.with(getContext()).load(item.getUrl()).into(img);
        holder.setImageResource(R.id.ivAvatarItemCollect, collected(item) ? R.drawable.an_sc2 : R.drawable.an_sc1);
    }

    /**
     * Hook for the icon: an_sc2 when it returns true, an_sc1 when it returns false.
     */
    protected boolean collected(StkResBean item) {
        return item.isSelected();
    }
}
