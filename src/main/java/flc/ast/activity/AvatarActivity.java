/*
 * Shows a paged two-column grid of items fetched from a tag endpoint chosen by the static hashId,
 * titled by the static type; both must be set before this screen starts. initView builds the
 * adapter and refresh listener, initData sets the title and loads page 1, and getData replaces the
 * list for page 1 and appends for later pages. A row click hands the same bean object to
 * AvatarDetailActivity through its static field, and the collect icon toggles that bean in the
 * list kept by AppSpUtil. onResume redraws every row so flags changed on the detail screen appear
 * here.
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
import flc.ast.adapter.AvatarAdapter;
import flc.ast.databinding.ActivityAvatarBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class AvatarActivity extends BaseAc<ActivityAvatarBinding> {
    /**
     * One-based page number, set to 1 on refresh and increased on load more; getData and its
     * callback both read it.
     */
    private int page = 1;
    /**
     * Appended to the request path, so it selects which tag's items are listed.
     */
    public static String hashId;
    /**
     * Values 0 to 5 pick one of six titles in initData; any other value leaves the title text
     * unchanged.
     */
    public static int type;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore.
     */
    private int refreshTime = 200;
    private AvatarAdapter avatarAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_avatar;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mDataBinding.d.setLayoutManager(layoutManager);
        avatarAdapter = new AvatarAdapter();
        avatarAdapter.layoutManager = layoutManager;
        mDataBinding.d.setAdapter(avatarAdapter);
        // Only taps on ivAvatarItemCollect inside a row reach onItemChildClick; taps elsewhere on
        // the row go to onItemClickCallback.
        avatarAdapter.addChildClickViewIds(R.id.ivAvatarItemCollect);
        avatarAdapter.setOnItemChildClickListener(this);
        avatarAdapter.setOnItemClickListener(this);

        mDataBinding.c.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.c.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.c.setOnRefreshLoadMoreListener(new RefreshListener());

    }

    private void getData() {
        // Asks for 10 items of the current page; the URL is built from hashId on each call, so a
        // changed hashId takes effect on the next request.
        StkResApi.getTagResourceList(null, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(page, 10), true, new l4.a_2() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                // A failed, null or empty result returns without touching the adapter, so a load
                // more past the last page keeps the shown list while page stays increased.
                if (!success || list == null || list.size() <= 0) return;
                // page is read when the result arrives: with page 1 the adapter's list is
                // replaced, and with page 3 the ten new items are appended after the existing
                // ones.
                if (page == 1) {
                    avatarAdapter.setList(list);
                } else {
                    avatarAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (type == 0) {
            mDataBinding.e.setText(R.string.avatar_type1);
        } else if (type == 1) {
            mDataBinding.e.setText(R.string.avatar_type2);
        } else if (type == 2) {
            mDataBinding.e.setText(R.string.avatar_type3);
        } else if (type == 3) {
            mDataBinding.e.setText(R.string.avatar_type4);
        } else if (type == 4) {
            mDataBinding.e.setText(R.string.avatar_type5);
        } else if (type == 5) {
            mDataBinding.e.setText(R.string.avatar_type6);
        }

        getData();

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        StkResBean item = avatarAdapter.getItem(position);
        if (view.getId() == R.id.ivAvatarItemCollect) {
            // A selected item is removed from the list; any other item is appended, and a null or
            // empty list is replaced by a new one. The result goes to AppSpUtil.setAvatarCollect
            // either way, and only this row is redrawn.
            List<StkResBean> list = AppSpUtil.getAvatarCollect();
            if (item.isSelected()) {
                item.setSelected(false);
                list.remove(item);
            } else {
                if (list != null && list.size() > 0) {
                    list.add(item);
                } else {
                    list = new ArrayList<>();
                    list.add(item);
                }
                item.setSelected(true);
            }
            AppSpUtil.setAvatarCollect(list);
            avatarAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Rows share their bean objects with AvatarDetailActivity, which may flip the selected flag
     * there, so all rows are redrawn on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        avatarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean itself is handed over, not a copy, so collect changes made on the detail screen
        // change this row.
        AvatarDetailActivity.avatarBean = avatarAdapter.getItem(position);
        startActivity(AvatarDetailActivity.class);
    }

    // Pull to refresh reloads the first page, load more requests the next one
    class RefreshListener implements OnRefreshLoadMoreListener {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            getData();
            // Called right after the request is sent, so the indicator closes after refreshTime
            // whether or not the response has arrived.
            mDataBinding.c.finishRefresh(refreshTime);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            getData();
            mDataBinding.c.finishLoadMore(refreshTime);
        }
    }
}
