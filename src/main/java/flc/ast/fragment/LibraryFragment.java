/*
 * Builds the resource library screen: it shows three random counts, loads two tag lists, and opens
 * the collection, avatar or wallpaper screens on tap. initData fills the count texts and starts
 * two separate child-tag requests, each appending its results to its own list. onClickCallback
 * picks an entry by fixed position and copies its hash id and a matching type into static fields
 * of AvatarActivity or WallpaperActivity. It then starts that screen.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.activity.AvatarActivity;
import flc.ast.activity.CollectActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.databinding.FragmentLibraryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import l4.a_2;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

import ty.yy.lj.R;

public class LibraryFragment extends BaseNoModelFragment<FragmentLibraryBinding> {

    /**
     * Backs the six avatar buttons by position 0 to 5; stays empty until the avatar callback
     * succeeds with at least one tag.
     */
    private List<StkTagResBean> listAvatar = new ArrayList<>();
    /**
     * Backs the three wallpaper buttons by position 0 to 2, filled only by the wallpaper callback.
     */
    private List<StkTagResBean> listWallpaper = new ArrayList<>();

    private void getAvatarData() {
        StkResApi.getChildTagList
                (null, "http://resapi.example/api/tag/getChildTagList/f1FMXzHux6C",
                        StkResApi.createParamMap(0, 10), false,
                        new a_2() {
                            @Override
                            public void onResult(boolean isSucceed, String msg, @Nullable Object obj) {
                                // Failure, a null result or an empty list adds nothing, so the
                                // avatar buttons do nothing when tapped.
                                List<StkTagResBean> list = (List<StkTagResBean>) obj;
                                if (isSucceed && list != null && list.size() > 0) {
                                    listAvatar.addAll(list);
                                }
                            }
                        });
    }

    private void getWallpaperData() {
        StkResApi.getChildTagList
                (null, "http://resapi.example/api/tag/getChildTagList/AuvFfWb0PPl",
                        StkResApi.createParamMap(0, 10), false,
                        new a_2() {
                            @Override
                            public void onResult(boolean isSucceed, String msg, @Nullable Object obj) {
                                // Same rule as the avatar callback; the two requests fill separate
                                // lists, so neither depends on the other's result.
                                List<StkTagResBean> list = (List<StkTagResBean>) obj;
                                if (isSucceed && list != null && list.size() > 0) {
                                    listWallpaper.addAll(list);
                                }
                            }
                        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_library;
    }

    @Override
    public void initData() {
        // Each of the three texts gets its own draw from 0 to 999 inserted into the wallpaper_num
        // string, for example 417. The numbers are drawn anew each time initData runs and are not
        // taken from the loaded tags.
        Random random = new Random();
        mDataBinding.m.setText(getString(R.string.wallpaper_num, random.nextInt(1000)));
        mDataBinding.n.setText(getString(R.string.wallpaper_num, random.nextInt(1000)));
        mDataBinding.o.setText(getString(R.string.wallpaper_num, random.nextInt(1000)));
        // Both requests are started here, after the texts are set; the click handler copes with
        // lists that are still empty.
        getAvatarData();
        getWallpaperData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.b);
        // Ten views route clicks to onClickCallback, which dispatches on view id.
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        Class<?> activity = null;
        switch (view.getId()) {
            case R.id.ivCollect:
                // The collection screen needs no loaded data and opens without setting any static
                // field.
                activity = CollectActivity.class;
                break;
            // Avatar types 0 to 5 match list indices 0 to 5. A button whose tag has not loaded
            // does nothing.
            case R.id.ivAvatar1:
                // The guard size <= n keeps get(n) in range. With four avatar tags loaded, buttons
                // 1 to 4 open and buttons 5 and 6 return silently.
                if (listAvatar.size() <= 0) return;
                AvatarActivity.type = 0;
                AvatarActivity.hashId = listAvatar.get(0).getHashid();
                activity = AvatarActivity.class;
                break;
            case R.id.ivAvatar2:
                if (listAvatar.size() <= 1) return;
                AvatarActivity.type = 1;
                AvatarActivity.hashId = listAvatar.get(1).getHashid();
                activity = AvatarActivity.class;
                break;
            case R.id.ivAvatar3:
                if (listAvatar.size() <= 2) return;
                AvatarActivity.type = 2;
                AvatarActivity.hashId = listAvatar.get(2).getHashid();
                activity = AvatarActivity.class;
                break;
            case R.id.ivAvatar4:
                if (listAvatar.size() <= 3) return;
                AvatarActivity.type = 3;
                AvatarActivity.hashId = listAvatar.get(3).getHashid();
                activity = AvatarActivity.class;
                break;
            case R.id.ivAvatar5:
                if (listAvatar.size() <= 4) return;
                AvatarActivity.type = 4;
                AvatarActivity.hashId = listAvatar.get(4).getHashid();
                activity = AvatarActivity.class;
                break;
            case R.id.ivAvatar6:
                if (listAvatar.size() <= 5) return;
                AvatarActivity.type = 5;
                AvatarActivity.hashId = listAvatar.get(5).getHashid();
                activity = AvatarActivity.class;
                break;
            // Wallpaper types 0 to 2 likewise match indices 0 to 2.
            case R.id.ivWallpaper1:
                // Needs at least one wallpaper tag. For example, ivWallpaper3 requires three, then
                // sends type 2 with the hash id of element 2.
                if (listWallpaper.size() <= 0) return;
                WallpaperActivity.type = 0;
                WallpaperActivity.hashId = listWallpaper.get(0).getHashid();
                activity = WallpaperActivity.class;
                break;
            case R.id.ivWallpaper2:
                if (listWallpaper.size() <= 1) return;
                WallpaperActivity.type = 1;
                WallpaperActivity.hashId = listWallpaper.get(1).getHashid();
                activity = WallpaperActivity.class;
                break;
            case R.id.ivWallpaper3:
                if (listWallpaper.size() <= 2) return;
                WallpaperActivity.type = 2;
                WallpaperActivity.hashId = listWallpaper.get(2).getHashid();
                activity = WallpaperActivity.class;
                break;
            default:
                return;
        }
        // The launch carries only the class; the chosen tag travels through the static type and
        // hashId set just before.
        startActivity(activity);
    }
}
