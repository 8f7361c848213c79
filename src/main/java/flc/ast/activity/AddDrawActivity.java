/*
 * Screen that offers a picture import and six drawing choices, each wired to a button. Every
 * choice button reaches onClickCallback, which sends the import button to SelPicActivity and each
 * size button to gotoDraw with its number. gotoDraw passes the choice to DrawActivity through that
 * class's static fields before starting it, so the values must be written before the start call.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAddDrawBinding;

import stark.common.basic.event.EventStatProxy;

import ty.yy.lj.R;

public class AddDrawActivity extends BaseAc<ActivityAddDrawBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_add_draw;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.b);

        mDataBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Buttons d through j all go to onClickCallback, which tells them apart by view id rather
        // than by binding field.
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Ids not listed here are ignored, so a new button needs its own case.
        switch (v.getId()) {
            case R.id.ivAddDrawImport:
                startActivity(SelPicActivity.class);
                break;
            case R.id.ivDrawSize1:
                gotoDraw(1);
                break;
            case R.id.ivDrawSize2:
                gotoDraw(2);
                break;
            case R.id.ivDrawSize3:
                gotoDraw(3);
                break;
            case R.id.ivDrawSize4:
                gotoDraw(4);
                break;
            case R.id.ivDrawSize5:
                gotoDraw(5);
                break;
            case R.id.ivDrawSize6:
                gotoDraw(6);
                break;
        }
    }

    /**
     * 开始绘制
     */
    private void gotoDraw(int bili) {
        // Both static fields are assigned before startActivity; for example, the third size button
        // gives kind 2 and bili 3 at the moment DrawActivity is launched.
        DrawActivity.kind = 2;
        DrawActivity.bili = bili;
        startActivity(DrawActivity.class);
    }
}
