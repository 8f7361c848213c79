/*
 * Drives the avatar and wallpaper screens reached from the library tab. It toggles the collect
 * icon in list rows and detail screens and reads the favourites back through AppSpUtil. It also
 * saves a picture to public Pictures, sets the system wallpaper and removes favourites from the
 * collection screen. library() waits for the library fragment's avatar and wallpaper tag lists
 * before any button is tapped. ResourceListTest shows that buttons whose tags have not loaded open
 * nothing.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;

import e2.AppSpUtil;

import flc.ast.AppTest;
import flc.ast.HomeActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.bean.StkResBean;

import ty.yy.lj.R;

/**
 * Collecting, saving and setting avatars and wallpapers, and the collection screen.
 */
public class CollectTest extends AppTest {

    /** Clicks the collect icon of the list's item and returns the icon it then shows. */
    static int collect(Activity list, int position, int iconId) {
        // The row is looked up again after the click because the adapter can rebind the row, so
        // reading the old view could give a stale icon.
        item(list, R.id.rvList, position).findViewById(iconId).performClick();
        return icon(item(list, R.id.rvList, position).findViewById(iconId));
    }

    static HomeActivity library() {
        HomeActivity home = start(HomeActivity.class);
        // Six avatar tags and three wallpaper tags are the sizes the served data is expected to
        // give. The buttons tapped in these tests depend on them.
        ResourceListTest.tags(home, 1, "listAvatar", 6);
        ResourceListTest.tags(home, 1, "listWallpaper", 3);
        return home;
    }

    /** The one file in public Pictures, once it is there. */
    static File savedPicture() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // dir.list() is null while the directory does not exist, so that is checked first. The
        // wait needs exactly one file, so any leftover picture would keep it waiting.
        waitUntil(() -> dir.list() != null && dir.list().length == 1);
        return dir.listFiles()[0];
    }

    @Test
    public void avatarCollectedFromListAndDetailAndSaved() throws IOException {
        AvatarActivity avatars = open(tab(library(), 1, R.id.ivAvatar1));
        waitUntil(() -> count(avatars, R.id.rvList) == 2);
        // The icon toggles. The first click shows an_sc2 and stores one favourite. The second
        // click returns to an_sc1 and removes it, leaving the stored list empty.
        assertEquals(R.drawable.an_sc2, collect(avatars, 0, R.id.ivAvatarItemCollect));
        assertEquals(1, AppSpUtil.getAvatarCollect().size());
        assertEquals(R.drawable.an_sc1, collect(avatars, 0, R.id.ivAvatarItemCollect));
        assertEquals(0, AppSpUtil.getAvatarCollect().size());

        // After the toggle on row 0 nothing is collected, so the detail screen for row 1 opens
        // showing the uncollected icon.
        AvatarDetailActivity detail = open(item(avatars, R.id.rvList, 1));
        assertEquals(R.drawable.an_sc1, icon(detail.findViewById(R.id.ivCollect)));
        detail.findViewById(R.id.ivCollect).performClick();
        assertEquals(R.drawable.an_sc2, icon(detail.findViewById(R.id.ivCollect)));
        // The stored favourite is the item of row 1, the one the detail screen was opened for.
        assertEquals("男生头像2", AppSpUtil.getAvatarCollect().get(0).getName());

        detail.findViewById(R.id.ivSave).performClick();
        File saved = savedPicture();
        waitUntil(() -> detail.getString(R.string.save_to_album).equals(toast()));
        // The saved file must equal the served image byte for byte, so saving may not re-encode
        // it.
        assertArrayEquals(Files.readAllBytes(new File("stubs/resserver/img/a1_2.png").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void wallpaperCollectedAndSetAsTheSystemWallpaper() {
        WallpaperActivity wallpapers = open(tab(library(), 1, R.id.ivWallpaper2));
        waitUntil(() -> count(wallpapers, R.id.rvList) == 2);
        assertEquals(R.drawable.icon_sc2b, collect(wallpapers, 0, R.id.ivWallpaperItemCollect));
        assertEquals("动漫壁纸1", AppSpUtil.getWallpaperCollect().get(0).getName());

        WallpaperDetailActivity detail = open(item(wallpapers, R.id.rvList, 0));
        assertEquals(R.drawable.icon_sc2b, icon(detail.findViewById(R.id.ivCollect)));
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // The id is read before setting, so the wait below can detect any change rather than one
        // particular value.
        int before = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        detail.findViewById(R.id.ivSet).performClick();
        waitUntil(() -> manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) != before);
        // Waiting for the latest dialog to close means setting has finished before the saved
        // picture is checked.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Setting the wallpaper also leaves one file in public Pictures.
        assertNotNull(savedPicture());
    }

    @Test
    public void collectionListsBothKindsAndRemovesThem() {
        HomeActivity home = library();
        AvatarActivity avatars = open(tab(home, 1, R.id.ivAvatar3));
        waitUntil(() -> count(avatars, R.id.rvList) == 2);
        collect(avatars, 0, R.id.ivAvatarItemCollect);
        collect(avatars, 1, R.id.ivAvatarItemCollect);
        WallpaperActivity wallpapers = open(tab(home, 1, R.id.ivWallpaper1));
        waitUntil(() -> count(wallpapers, R.id.rvList) == 2);
        collect(wallpapers, 1, R.id.ivWallpaperItemCollect);

        CollectActivity collection = open(tab(home, 1, R.id.ivCollect));
        // Only the two collected avatars are listed here. The wallpaper favourite belongs to the
        // list behind the other label.
        assertEquals(2, count(collection, R.id.rvAvatar));
        item(collection, R.id.rvAvatar, 0).findViewById(R.id.ivAvatarItemCollect).performClick();
        assertEquals(1, count(collection, R.id.rvAvatar));
        // Removing row 0 leaves the second collected avatar as the only stored one.
        assertEquals("情侣头像2", AppSpUtil.getAvatarCollect().get(0).getName());

        collection.findViewById(R.id.tvWallpaper).performClick();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.rvWallpaper).getVisibility());
        assertEquals(View.GONE, collection.findViewById(R.id.rvAvatar).getVisibility());
        item(collection, R.id.rvWallpaper, 0).findViewById(R.id.ivWallpaperItemCollect).performClick();
        assertEquals(0, AppSpUtil.getWallpaperCollect().size());
        // Removing the last wallpaper empties the stored list and brings up tvEmpty.
        assertEquals(View.VISIBLE, collection.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void failedDownloadShowsTheFailureToast() {
        // The detail screen reads its item from a static field, so the field is set before start.
        // The URL is the server base from the stk.res.server property plus a path that has no
        // file.
        AvatarDetailActivity.avatarBean = new Gson().fromJson(
                "{\"url\":\"" + System.getProperty("stk.res.server") + "/img/missing.png\"}", StkResBean.class);
        AvatarDetailActivity detail = start(AvatarDetailActivity.class);
        detail.findViewById(R.id.ivSave).performClick();
        // A failed download must end in the save_failure toast.
        waitUntil(() -> detail.getString(R.string.save_failure).equals(toast()));
    }
}
