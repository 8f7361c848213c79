/*
 * Shows one item's image from the static avatarBean, which must be set before this screen starts
 * because initData reads it at once. The collect button flips the bean's selected flag, adds it to
 * or removes it from the list kept by AppSpUtil, and then refreshes the icon through isCollect.
 * The save button downloads the image URL to public storage under a time-based name, showing a
 * dialog until the download completes or fails. The bean is shared with the list screen, so a
 * change made here also shows there once that list redraws.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import e2.AppSpUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAvatarDetailBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class AvatarDetailActivity extends BaseAc<ActivityAvatarDetailBinding> {

    /**
     * Set by the caller before start; a null value fails in initData.
     */
    public static StkResBean avatarBean;

    @Override
    public int onCreate() {
        return R.layout.activity_avatar_detail;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(avatarBean.getUrl()).into(mDataBinding.b);
        // Sets the icon from the flag the bean already carries, so an item already collected opens
        // with the collected icon.
        isCollect();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCollect:
                // Toggles the bean's selected flag and its place in the list, writes the list back
                // through AppSpUtil.setAvatarCollect, then refreshes the icon. A null or empty list
                // is replaced by a new one holding only this bean.
                List<StkResBean> list = AppSpUtil.getAvatarCollect();
                if (avatarBean.isSelected()) {
                    avatarBean.setSelected(false);
                    list.remove(avatarBean);
                    AppSpUtil.setAvatarCollect(list);
                } else {
                    if (list != null && list.size() > 0) {
                        list.add(avatarBean);
                    } else {
                        list = new ArrayList<>();
                        list.add(avatarBean);
                    }
                    AppSpUtil.setAvatarCollect(list);
                    avatarBean.setSelected(true);
                }
                isCollect();
                break;
            case R.id.ivSave:
                // The dialog is closed in both onComplete and onFail; the start and progress
                // callbacks do nothing.
                showDialog(getString(R.string.save_ing));
                Downloader.newTask(mContext)
                        .url(avatarBean.getUrl())
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".jpg")
                        .start(new Downloader.ICallback() {
                            @Override
                            public void onStart(int total) {

                            }

                            @Override
                            public void onProgress(long done, long total, int percent) {

                            }

                            @Override
                            public void onComplete(@NonNull Uri uri) {
                                dismissDialog();
                                ToastUtils.showShort(getString(R.string.save_to_album));
                            }

                            @Override
                            public void onFail(FailCause cause) {
                                dismissDialog();
                                ToastUtils.showShort(R.string.save_failure);
                            }
                        });
                break;
        }
    }

    /**
     * Called at start and after every toggle: a selected bean shows an_sc2, any other bean shows
     * an_sc1.
     */
    private void isCollect() {
        if (avatarBean.isSelected()) {
            mDataBinding.c.setImageResource(R.drawable.an_sc2);
        } else {
            mDataBinding.c.setImageResource(R.drawable.an_sc1);
        }
    }
}
