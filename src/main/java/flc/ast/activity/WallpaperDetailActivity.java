/*
 * Shows one wallpaper full size and offers to collect it, save it to public storage or set it as
 * the wallpaper. The bean arrives through the static wallpaperBean, which must be set before the
 * screen opens; initData loads its image with Glide and sets the collect icon from its selected
 * flag. Clicks on a, b and c go to onClickCallback, which either toggles the collected state in
 * both the bean and AppSpUtil's list, or downloads the image to save it or to apply it. Since the
 * bean is the same object the grid's adapter holds, its flag change shows there when that screen
 * resumes.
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
import flc.ast.databinding.ActivityWallpaperDetailBinding;

import g1.b_2;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

import ty.yy.lj.R;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    /**
     * Shows icon_sc2b when the bean is collected and icon_sc2a otherwise; called after loading and
     * after each toggle.
     */
    private void isCollect() {
        if (wallpaperBean.isSelected()) {
            mDataBinding.a.setImageResource(R.drawable.icon_sc2b);
        } else {
            mDataBinding.a.setImageResource(R.drawable.icon_sc2a);
        }
    }

    @Override
    public void initData() {
        // The image is loaded straight from the bean's URL, without waiting for any download.
        Glide.with(mContext).load(wallpaperBean.getUrl()).into(mDataBinding.e);
        isCollect();
    }

    public static StkResBean wallpaperBean;

    @Override
    public void initView() {
        mDataBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCollect:
                // Same toggle as the wallpaper grid: unselecting removes the bean by equals,
                // selecting adds it and starts a new list when the stored one is null or empty,
                // and both branches save the list.
                List<StkResBean> list = AppSpUtil.getWallpaperCollect();
                if (wallpaperBean.isSelected()) {
                    wallpaperBean.setSelected(false);
                    list.remove(wallpaperBean);
                    AppSpUtil.setWallpaperCollect(list);
                } else {
                    if (list != null && list.size() > 0) {
                        list.add(wallpaperBean);
                    } else {
                        list = new ArrayList<>();
                        list.add(wallpaperBean);
                    }
                    AppSpUtil.setWallpaperCollect(list);
                    wallpaperBean.setSelected(true);
                }
                // Runs after the flag change so the icon shows the new state.
                isCollect();
                break;
            case R.id.ivSave:
                // The dialog stays up until the download reports completion or failure.
                showDialog(getString(R.string.save_ing));
                // The file goes to public storage, named by the current time in milliseconds plus
                // .jpg, so each save gets a name from the moment it started.
                Downloader.newTask(mContext)
                        .url(wallpaperBean.getUrl())
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".jpg")
                        .start(new Downloader.ICallback() {
                            // Start and progress are ignored; only the final outcome closes the
                            // dialog and shows a toast.
                            @Override
                            public void onStart(int downloaderType) {

                            }

                            @Override
                            public void onProgress(long current, long total, int progress) {

                            }

                            @Override
                            public void onComplete(@NonNull Uri fileUri) {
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
            case R.id.ivSet:
                // Setting first downloads the image the same way as saving, and the setting dialog
                // appears only once the file has arrived.
                Downloader.newTask(mContext)
                        .url(wallpaperBean.getUrl())
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".jpg")
                        .start(new Downloader.ICallback() {
                            @Override
                            public void onStart(int downloaderType) {

                            }

                            @Override
                            public void onProgress(long current, long total, int progress) {

                            }

                            @Override
                            public void onComplete(@NonNull Uri fileUri) {
                                // Receives the outcome of applying the wallpaper: the dialog
                                // closes either way, and only a failure is reported by toast.
                                b_2 progressTask = new b_2() {
                                    @Override
                                    public void a(boolean success) {
                                        dismissDialog();
                                        if (!success) ToastUtils.showShort(R.string.setting_failure);
                                    }
                                };
                                showDialog(getString(R.string.setting_wallpaper));
                                // apply the downloaded image as wallpaper in the background
                                RxUtil.create(new g1.a_2(fileUri, progressTask));
                            }

                            // A failed download only shows the failure toast, since no dialog has
                            // been opened yet for this action.
                            @Override
                            public void onFail(FailCause cause) {
                                ToastUtils.showShort(R.string.setting_failure);
                            }
                        });
                break;
        }
    }
}
