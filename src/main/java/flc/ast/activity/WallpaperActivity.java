/*
 * Shows a two-column grid of wallpapers loaded page by page for the tag in the static hashId, lets
 * the user mark each one as collected, and opens a detail screen on tap. The collected state lives
 * both in each bean's selected flag and in the list kept by AppSpUtil, and every toggle rewrites
 * that list and redraws the cell. A tap passes the bean object itself through
 * WallpaperDetailActivity.wallpaperBean, so changes made there land on the same object, and
 * onResume redraws the whole grid to pick them up. Paging works as on the tutorial screen: page 1
 * replaces the list, later pages are appended.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import e2.AppSpUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class WallpaperActivity extends BaseAc<ActivityWallpaperBinding> {
    private WallpaperAdapter wallpaperAdapter;

    /**
     * Page requested next; 1 replaces the adapter's contents, anything larger appends.
     */
    private int page = 1;
    private int refreshTime = 200;

    private void getData() {
        String url = "http://res.example/api/tag/getTagResourceList/" + hashId;
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(page, 10), true, new l4.a_2() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                // A failed, null or empty response changes nothing in the grid.
                if (!success || list == null || list.size() <= 0) {
                    return;
                }
                if (page == 1) {
                    wallpaperAdapter.setList(list);
                } else {
                    wallpaperAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void initData() {
        // type runs from 0 to 2 on this screen; any other value leaves the title as it was.
        if (type == 0) {
            mDataBinding.e.setText(getString(R.string.wallpaper_type1));
        } else if (type == 1) {
            mDataBinding.e.setText(getString(R.string.wallpaper_type2));
        } else if (type == 2) {
            mDataBinding.e.setText(getString(R.string.wallpaper_type3));
        }

        getData();
    }

    public static int type;
    public static String hashId;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        wallpaperAdapter = new WallpaperAdapter();
        mDataBinding.d.setAdapter(wallpaperAdapter);
        // The collect icon must be registered as a child click view, otherwise onItemChildClick is
        // not called for taps on it.
        wallpaperAdapter.addChildClickViewIds(R.id.ivWallpaperItemCollect);
        wallpaperAdapter.setOnItemClickListener(this);
        wallpaperAdapter.setOnItemChildClickListener(this);

        mDataBinding.c.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.c.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.c.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page, e.g. 2 to 3, and the callback appends that page's items.
                page++;
                getData();
                mDataBinding.c.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next result replace the whole list.
                page = 1;
                getData();
                mDataBinding.c.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        StkResBean stkResBean = wallpaperAdapter.getItem(position);
        // Only the collect icon is handled; the toggle keeps the bean's flag and the stored list
        // in step.
        if (view.getId() == R.id.ivWallpaperItemCollect) {
            // stored collection list
            List<StkResBean> list = AppSpUtil.getWallpaperCollect();
            // Already collected: the flag is cleared and the bean removed from the list, which
            // matches it through the bean's equals.
            if (stkResBean.isSelected()) {
                stkResBean.setSelected(false);
                list.remove(stkResBean);
            } else {
                // A null or empty stored list is replaced by a fresh one, so the first collect
                // stores a list of one item.
                if (list != null && list.size() > 0) {
                    list.add(stkResBean);
                } else {
                    list = new ArrayList<>();
                    list.add(stkResBean);
                }
                stkResBean.setSelected(true);
            }
            // Both branches persist the list, and notifyItemChanged redraws just this cell so its
            // icon follows the new flag.
            AppSpUtil.setWallpaperCollect(list);
            wallpaperAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The detail screen reads this static field in initData, so it is assigned before the
        // activity is started.
        WallpaperDetailActivity.wallpaperBean = wallpaperAdapter.getItem(position);
        startActivity(WallpaperDetailActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every cell so collect changes made on the detail screen to the same bean objects
        // appear here.
        wallpaperAdapter.notifyDataSetChanged();
    }
}
