/*
 * The real SmartRefreshLayout under the obfuscated method names the code calls: t header,
 * s footer, r listener, j finish refresh, h finish load more.
 */
package y0;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class StkRefreshLayout extends SmartRefreshLayout implements i_2 {

    public StkRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void t(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void s(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    public void r(e1.b_2 listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.a(StkRefreshLayout.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.b(StkRefreshLayout.this);
            }
        });
    }

    public void j(int delayed) {
        finishRefresh(delayed);
    }

    public void h(int delayed) {
        finishLoadMore(delayed);
    }
}
