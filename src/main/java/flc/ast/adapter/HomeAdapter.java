/*
 * Binds each StkResBean to a picture, loaded by Glide from getUrl, and a caption from getName;
 * TutorialAdapter reuses this unchanged.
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
 * Resource grid: picture and name.
 */
public class HomeAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) holder.getView(R.id.ivHomeItemImg));
        // The caption is set on every bind, so a recycled item never shows a stale name.
        holder.setText(R.id.tvHomeItemName, item.getName());
    }
}
