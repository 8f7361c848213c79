/*
 * Shows one of five fixed sets of eight template drawables in a two-column grid and opens the
 * drawing screen for the tapped template. The static type must be set before the activity starts;
 * in initData it selects both the title text and the drawable set. Any value other than 1 to 5
 * leaves the grid empty and the title unchanged. Tapping an item's draw icon passes that item's
 * drawable resource id to DrawActivity through its static fields before starting it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.TemplateAdapter;
import flc.ast.databinding.ActivityTemplateBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import ty.yy.lj.R;

public class TemplateActivity extends BaseAc<ActivityTemplateBinding> {

    private TemplateAdapter templateAdapter;
    /**
     * Static, so the value stays set across instances until it is written again; only initData
     * reads it.
     */
    public static int type;

    /**
     * Each get…Data method fills the adapter with eight drawable resource ids, so the adapter's
     * items are those ids, not positions.
     */
    private void getJsData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.dm1);
        list.add(R.drawable.dm2);
        list.add(R.drawable.dm3);
        list.add(R.drawable.dm4);
        list.add(R.drawable.dm5);
        list.add(R.drawable.dm6);
        list.add(R.drawable.dm7);
        list.add(R.drawable.dm8);
        templateAdapter.setList(list);
    }

    private void getQbData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.qb1);
        list.add(R.drawable.qb2);
        list.add(R.drawable.qb3);
        list.add(R.drawable.qb4);
        list.add(R.drawable.qb5);
        list.add(R.drawable.qb6);
        list.add(R.drawable.qb7);
        list.add(R.drawable.qb8);
        templateAdapter.setList(list);
    }

    private void getZwData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.zw1);
        list.add(R.drawable.zw2);
        list.add(R.drawable.zw3);
        list.add(R.drawable.zw4);
        list.add(R.drawable.zw5);
        list.add(R.drawable.zw6);
        list.add(R.drawable.zw7);
        list.add(R.drawable.zw8);
        templateAdapter.setList(list);
    }

    private void getDwData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.dw1);
        list.add(R.drawable.dw2);
        list.add(R.drawable.dw3);
        list.add(R.drawable.dw4);
        list.add(R.drawable.dw5);
        list.add(R.drawable.dw6);
        list.add(R.drawable.dw7);
        list.add(R.drawable.dw8);
        templateAdapter.setList(list);
    }

    private void getQtData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.qt1);
        list.add(R.drawable.qt2);
        list.add(R.drawable.qt3);
        list.add(R.drawable.qt4);
        list.add(R.drawable.qt5);
        list.add(R.drawable.qt6);
        list.add(R.drawable.qt7);
        list.add(R.drawable.qt8);
        templateAdapter.setList(list);
    }

    /**
     * Despite its name, the parameter receives the drawable resource id of the tapped item, not a
     * position. Both static fields are written before startActivity, so they already hold the new
     * values when DrawActivity is created.
     */
    private void gotoDraw(int selPosition) {
        DrawActivity.kind = 1; // 从模板绘画中进入
        DrawActivity.selImg = selPosition;
        startActivity(DrawActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_template;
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

        mDataBinding.c.setLayoutManager(new GridLayoutManager(mContext, 2));
        templateAdapter = new TemplateAdapter();
        mDataBinding.c.setAdapter(templateAdapter);
        // Only the draw icon inside each item triggers onItemChildClick.
        templateAdapter.addChildClickViewIds(R.id.ivTemplateItemDraw);
        templateAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivTemplateItemDraw:
                gotoDraw(templateAdapter.getItem(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Each type value from 1 to 5 pairs one title string with one drawable set.
        if (type == 1) {
            mDataBinding.d.setText(getString(R.string.template_type1));
            getJsData();
        }else if (type == 2){
            mDataBinding.d.setText(getString(R.string.template_type2));
            getQbData();
        }else if (type == 3){
            mDataBinding.d.setText(getString(R.string.template_type3));
            getZwData();
        }else if (type == 4){
            mDataBinding.d.setText(getString(R.string.template_type4));
            getDwData();
        }else if (type == 5){
            mDataBinding.d.setText(getString(R.string.template_type5));
            getQtData();
        }
    }
}
