/*
 * Shows a two-column grid of tutorial resources fetched page by page from a tag resource list, and
 * opens a tapped item in a web view. The static type picks the title text in initData, and the
 * static hashId is appended to the request URL, so both must hold their values before the screen
 * starts. initView builds the adapter and the pull-to-refresh listeners, then initData fetches
 * page 1. Refresh resets page to 1 and load-more advances it, and getData's callback either
 * replaces or extends the adapter's list depending on page.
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
import flc.ast.adapter.TutorialAdapter;
import flc.ast.databinding.ActivityTutorialBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class TutorialActivity extends BaseAc<ActivityTutorialBinding> {
    private TutorialAdapter tutorialAdapter;

    /**
     * Page number sent with each request; 1 makes the result replace the list, and any higher
     * value makes it append.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore before the header or footer
     * is closed.
     */
    private int refreshTime = 200;

    private void getData() {
        String url = "http://res.example/api/tag/getTagResourceList/" + hashId;
        // The request carries the current page and a count of 10, built by createParamMap.
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(page, 10), false, new l4.a_2() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                // A failed, null or empty response leaves the adapter as it is, and page keeps
                // whatever value the listener gave it.
                if (!success || list == null || list.size() <= 0) {
                    return;
                }
                // page is read when the result arrives, so the branch follows its value at that
                // moment.
                if (page == 1) {
                    tutorialAdapter.setList(list);
                } else {
                    tutorialAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tutorial;
    }

    @Override
    public void initData() {
        // Values other than 1, 2 and 3 leave the title as it was.
        if (type == 1) {
            mDataBinding.e.setText(getString(R.string.tutorial_type1));
        } else if (type == 2) {
            mDataBinding.e.setText(getString(R.string.tutorial_type2));
        } else if (type == 3) {
            mDataBinding.e.setText(getString(R.string.tutorial_type3));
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
        tutorialAdapter = new TutorialAdapter();
        mDataBinding.d.setAdapter(tutorialAdapter);
        tutorialAdapter.setOnItemClickListener(this);

        mDataBinding.c.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.c.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.c.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. from 1 to 2, whose items getData's callback appends
                // after the existing ones.
                page++;
                getData();
                // The footer is closed after refreshTime ms, whatever the timing of the response
                // callback.
                mDataBinding.c.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.c.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped bean's URL and name are handed to the web view screen.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
