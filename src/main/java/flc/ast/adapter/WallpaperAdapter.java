/*
 * Works like AvatarAdapter without the square sizing: Glide loads the url and collected chooses
 * the icon, and WallpaperCollectAdapter overrides collected to return true.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.bean.StkResBean;

import ty.yy.lj.R;

/**
 * Wallpaper grid: the picture and the collect icon that follows the bean's selected flag.
 */
public class WallpaperAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) holder.getView(R.id.ivWallpaperItemImg));
        // icon_sc2b marks a collected wallpaper, icon_sc2a one that is not collected.
        holder.setImageResource(R.id.ivWallpaperItemCollect, collected(item) ? R.drawable.icon_sc2b : R.drawable.icon_sc2a);
    }

    /**
     * Hook that subclasses override.
     */
    protected boolean collected(StkResBean item) {
        return item.isSelected();
    }
}
