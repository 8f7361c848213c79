/*
 * Shows a paged two-column grid of items from one fixed tag endpoint and opens a tapped item's URL
 * in a web view titled with its name. Refresh resets page to 1 and reloads, load more increases
 * page, and getData replaces the list for page 1 and appends for any later page.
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

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.ActivityChoiceBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class ChoiceActivity extends BaseAc<ActivityChoiceBinding> {
    private int page = 1;
    private int refreshTime = 200;
    private HomeAdapter homeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_choice;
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

        // Two items per row.
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeAdapter = new HomeAdapter();
        mDataBinding.d.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);

        mDataBinding.c.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.c.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.c.setOnRefreshLoadMoreListener(new RefreshListener());

    }

    @Override
    public void initData() {
        getData();
    }

    // Pull to refresh reloads the first page, load more requests the next one
    class RefreshListener implements OnRefreshLoadMoreListener {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            getData();
            // Closes the indicator after refreshTime without waiting for the response.
            mDataBinding.c.finishRefresh(refreshTime);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            getData();
            mDataBinding.c.finishLoadMore(refreshTime);
        }
    }

    private void getData() {
        // Fixed tag path with 10 items per page; page is read again when the callback runs.
        StkResApi.getTagResourceList(null, "http://resapi.example/api/tag/getTagResourceList/5oHPaFd70kt", StkResApi.createParamMap(page, 10), false, new l4.a_2() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                // A failed, null or empty page is ignored, leaving the current list and the
                // increased page number in place.
                if (!success || list == null || list.size() <= 0) return;
                if (page == 1) {
                    homeAdapter.setList(list);
                } else {
                    homeAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter's item is cast to StkResBean, and its URL and name open the web view.
        StkResBean bean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
    }
}
