/*
 * Lists saved items from AppSpUtil in two grids, c for avatars and d for wallpapers, with view b
 * shown instead when the chosen list is null or empty. Tabs e and f switch between them, and the
 * screen starts on the avatar tab. Both loaders share listShow, clearing and refilling it before
 * passing it to their adapter. Tapping an item's collect icon removes it from the stored list and
 * reloads the same tab.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import e2.AppSpUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AvatarCollectAdapter;
import flc.ast.adapter.WallpaperCollectAdapter;
import flc.ast.databinding.ActivityCollectBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class CollectActivity extends BaseAc<ActivityCollectBinding> {
    /**
     * Shared by both tabs and cleared at the start of each load, so it only ever holds the current
     * tab's items.
     */
    private List<StkResBean> listShow = new ArrayList<>();
    private AvatarCollectAdapter avatarCollectAdapter;
    private WallpaperCollectAdapter wallpaperCollectAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mDataBinding.c.setLayoutManager(layoutManager);
        avatarCollectAdapter = new AvatarCollectAdapter();
        mDataBinding.c.setAdapter(avatarCollectAdapter);
        avatarCollectAdapter.layoutManager = layoutManager;
        avatarCollectAdapter.addChildClickViewIds(R.id.ivAvatarItemCollect);
        avatarCollectAdapter.setOnItemChildClickListener(this);

        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        wallpaperCollectAdapter = new WallpaperCollectAdapter();
        mDataBinding.d.setAdapter(wallpaperCollectAdapter);
        wallpaperCollectAdapter.addChildClickViewIds(R.id.ivWallpaperItemCollect);
        wallpaperCollectAdapter.setOnItemChildClickListener(this);

        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
    }

    /**
     * Both tabs go back to bt_kp2 before the tapped one is set to bt_kp, so after a tab click only
     * that tab carries bt_kp.
     */
    private void clearSelection() {
        mDataBinding.e.setBackgroundResource(R.drawable.bt_kp2);
        mDataBinding.f.setBackgroundResource(R.drawable.bt_kp2);
    }

    @Override
    public void initData() {
        // Opens on the avatar list without changing either tab's background.
        getAvatarData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvAvatar:
                clearSelection();
                getAvatarData();
                mDataBinding.e.setBackgroundResource(R.drawable.bt_kp);
                break;
            case R.id.tvWallpaper:
                clearSelection();
                getWallpaperData();
                mDataBinding.f.setBackgroundResource(R.drawable.bt_kp);
                break;
        }
    }

    /**
     * With saved avatars, c is shown and d and b are hidden; with none, both grids are hidden and
     * b is shown.
     */
    private void getAvatarData() {
        listShow.clear();
        List<StkResBean> list = AppSpUtil.getAvatarCollect();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            avatarCollectAdapter.setList(listShow);
            mDataBinding.c.setVisibility(View.VISIBLE);
            mDataBinding.d.setVisibility(View.GONE);
            mDataBinding.b.setVisibility(View.GONE);
        } else {
            mDataBinding.c.setVisibility(View.GONE);
            mDataBinding.d.setVisibility(View.GONE);
            mDataBinding.b.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors getAvatarData for the wallpaper list: d is shown when items exist, otherwise b.
     */
    private void getWallpaperData() {
        listShow.clear();
        List<StkResBean> list = AppSpUtil.getWallpaperCollect();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            wallpaperCollectAdapter.setList(listShow);
            mDataBinding.c.setVisibility(View.GONE);
            mDataBinding.d.setVisibility(View.VISIBLE);
            mDataBinding.b.setVisibility(View.GONE);
        } else {
            mDataBinding.c.setVisibility(View.GONE);
            mDataBinding.d.setVisibility(View.GONE);
            mDataBinding.b.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Removal writes back through AppSpUtil.setAvatarCollect for avatars and
        // AppSpUtil.setWallpaperCollect for wallpapers, then reloads that tab, which switches to b
        // once the last item is gone.
        if (adapter == avatarCollectAdapter) {
            if (view.getId() == R.id.ivAvatarItemCollect) {
                List<StkResBean> list = AppSpUtil.getAvatarCollect();
                // List.remove(Object) drops the first stored element equal to the tapped row's
                // bean.
                list.remove(avatarCollectAdapter.getItem(position));
                AppSpUtil.setAvatarCollect(list);
                getAvatarData();
            }
        } else if (adapter == wallpaperCollectAdapter) {
            if (view.getId() == R.id.ivWallpaperItemCollect) {
                List<StkResBean> list = AppSpUtil.getWallpaperCollect();
                // The same removal for wallpapers, stored back through setWallpaperCollect.
                list.remove(wallpaperCollectAdapter.getItem(position));
                AppSpUtil.setWallpaperCollect(list);
                getWallpaperData();
            }
        }
    }
}
