/*
 * Builds the drawing home screen and turns taps into screen launches. initData starts a child-tag
 * request whose success callback appends the returned tags to listTutorial, and onClickCallback
 * later reads that list by position. Tutorial and template buttons hand their choice to the next
 * screen by writing static fields on TutorialActivity or TemplateActivity before starting it. The
 * add and record buttons start their screens with no extra state.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.activity.AddDrawActivity;
import flc.ast.activity.DrawRecordActivity;
import flc.ast.activity.TemplateActivity;
import flc.ast.activity.TutorialActivity;
import flc.ast.databinding.FragmentDrawBinding;

import java.util.ArrayList;
import java.util.List;

import l4.a_2;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

import ty.yy.lj.R;

public class DrawFragment extends BaseNoModelFragment<FragmentDrawBinding> {

    /**
     * Filled only by the tag callback. Positions 0, 1 and 2 back the three tutorial buttons, so
     * all three work only once at least three tags have arrived.
     */
    private List<StkTagResBean> listTutorial = new ArrayList<>();

    private void getTutorialData() {
        StkResApi.getChildTagList
                (null, "http://resapi.example/api/tag/getChildTagList/ZQofq1DQ3Tu",
                        StkResApi.createParamMap(0, 10), false,
                        new a_2() {
                            @Override
                            public void onResult(boolean isSucceed, String msg, @Nullable Object obj) {
                                // The result is treated as a list of tags; a failed call, a null
                                // result or an empty list leaves listTutorial unchanged.
                                List<StkTagResBean> list = (List<StkTagResBean>) obj;
                                if (isSucceed && list != null && list.size() > 0) {
                                    listTutorial.addAll(list);
                                }
                            }
                        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_draw;
    }

    @Override
    public void initData() {
        getTutorialData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.b);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.c);
        // All ten views share this fragment as listener, and onClickCallback tells them apart by
        // view id.
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
        mDataBinding.m.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null only on the default branch, which returns before startActivity is reached.
        Class<?> activity = null;
        switch (view.getId()) {
            case R.id.ivAddDraw:
                activity = AddDrawActivity.class;
                break;
            case R.id.ivRecord:
                activity = DrawRecordActivity.class;
                break;
            // A tutorial button whose tag has not loaded (the request has not returned, failed or
            // sent fewer tags) does nothing.
            case R.id.ivBeginner:
                if (listTutorial.size() <= 0) return;
                // Type and index move together: the beginner button sends type 1 with the hash id
                // of element 0, hot sends type 2 with element 1, and like sends type 3 with
                // element 2.
                TutorialActivity.type = 1;
                TutorialActivity.hashId = listTutorial.get(0).getHashid();
                activity = TutorialActivity.class;
                break;
            case R.id.ivHot:
                if (listTutorial.size() <= 1) return;
                TutorialActivity.type = 2;
                TutorialActivity.hashId = listTutorial.get(1).getHashid();
                activity = TutorialActivity.class;
                break;
            case R.id.ivLike:
                if (listTutorial.size() <= 2) return;
                TutorialActivity.type = 3;
                TutorialActivity.hashId = listTutorial.get(2).getHashid();
                activity = TutorialActivity.class;
                break;
            case R.id.ivTemp1:
                // Template buttons need no loaded data, so they always launch, with type 1 to 5
                // following the button number.
                TemplateActivity.type = 1;
                activity = TemplateActivity.class;
                break;
            case R.id.ivTemp2:
                TemplateActivity.type = 2;
                activity = TemplateActivity.class;
                break;
            case R.id.ivTemp3:
                TemplateActivity.type = 3;
                activity = TemplateActivity.class;
                break;
            case R.id.ivTemp4:
                TemplateActivity.type = 4;
                activity = TemplateActivity.class;
                break;
            case R.id.ivTemp5:
                TemplateActivity.type = 5;
                activity = TemplateActivity.class;
                break;
            default:
                return;
        }
        // Only the class is passed here; the choice reaches the target screen through the static
        // fields assigned in the branch above.
        startActivity(activity);
    }
}
