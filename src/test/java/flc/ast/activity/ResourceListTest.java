/*
 * Exercises the lists filled from the resource server whose base URL is held in the stk.res.server
 * system property. It covers tutorials and the featured list opening BaseWebviewActivity, paging
 * on the featured list, and the library's avatar and wallpaper lists. tags() reads a fragment's
 * list field and waits for its size, so buttons are tapped only once their tags have arrived. Two
 * tests point the property at an unreachable address and restore it in finally, so later tests
 * reach the server again.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.adapter.AvatarAdapter;

import java.util.List;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import stark.common.basic.base.BaseWebviewActivity;

import ty.yy.lj.R;

/**
 * The tutorial, featured, avatar and wallpaper lists from the stand-in server, with paging.
 */
public class ResourceListTest extends AppTest {

    /**
     * List screens here share a tvTitle view showing the opened tag's name.
     */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Waits until the tab's fragment has loaded that many tags into the list field. */
    static void tags(HomeActivity home, int tab, String field, int size) {
        // tab indexes the home fragments: 0 draw, 1 library, 2 sign-in.
        Fragment fragment = home.getSupportFragmentManager().getFragments().get(tab);
        // The field is read by name, so renaming it in the fragment breaks this wait at run time,
        // not at compile time.
        waitUntil(() -> ((List<?>) field(fragment, field)).size() == size);
    }

    @Test
    public void tutorialButtonOpensItsTagAndAnItemOpensTheWebView() {
        HomeActivity home = start(HomeActivity.class);
        // Three tutorial tags must be loaded before the hot button has a tag to open.
        tags(home, 0, "listTutorial", 3);
        TutorialActivity tutorials = open(tab(home, 0, R.id.ivHot));
        waitUntil(() -> count(tutorials, R.id.rvList) == 2);
        assertEquals("热门教程", title(tutorials));

        Intent intent = click(item(tutorials, R.id.rvList, 1));
        // The second row's title and image URL travel as extras, and the web view later loads that
        // same URL.
        assertEquals("简笔小猫2", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").endsWith("/img/th2.png"));
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        assertEquals("简笔小猫2", page.getTitle());
        // The web view is the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void featuredListOpensItsItemsInTheWebView() {
        ChoiceActivity choice = open(start(HomeActivity.class).findViewById(R.id.tvChoice));
        // The first page holds ten items.
        waitUntil(() -> count(choice, R.id.rvList) == 10);
        Intent intent = click(item(choice, R.id.rvList, 9));
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("精选作品10", intent.getStringExtra("title"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshGoesBackToTheFirst() {
        ChoiceActivity choice = open(start(HomeActivity.class).findViewById(R.id.tvChoice));
        waitUntil(() -> count(choice, R.id.rvList) == 10);
        SmartRefreshLayout refresh = choice.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts. The next page adds two rows, 12 in all, and
        // the wait also needs the layout to be idle again.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> count(choice, R.id.rvList) == 12 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // A refresh reloads page one and replaces the rows, so the count drops back to ten instead
        // of growing.
        waitUntil(() -> count(choice, R.id.rvList) == 10);
    }

    @Test
    public void failedRequestLeavesTheListAsItWas() {
        ChoiceActivity choice = open(start(HomeActivity.class).findViewById(R.id.tvChoice));
        waitUntil(() -> count(choice, R.id.rvList) == 10);
        String server = System.getProperty("stk.res.server");
        // Nothing is expected to listen on port 1 locally, so the next request fails.
        System.setProperty("stk.res.server", "http://127.0.0.1:1");
        try {
            assertTrue(((SmartRefreshLayout) choice.findViewById(R.id.refreshLayout)).autoLoadMore());
            long until = System.currentTimeMillis() + 1000;
            // No event marks the failure, so the test waits a fixed second before checking.
            waitUntil(() -> System.currentTimeMillis() > until);
        } finally {
            System.setProperty("stk.res.server", server);
        }
        // The failed page must leave the ten rows as they were.
        assertEquals(10, count(choice, R.id.rvList));
    }

    @Test
    public void buttonsWhoseTagsHaveNotLoadedOpenNothing() {
        String server = System.getProperty("stk.res.server");
        System.setProperty("stk.res.server", "http://127.0.0.1:1");
        try {
            HomeActivity home = start(HomeActivity.class);
            // A null result means no activity was started.
            assertNull(click(tab(home, 0, R.id.ivLike)));
            assertNull(click(tab(home, 1, R.id.ivAvatar6)));
            assertNull(click(tab(home, 1, R.id.ivWallpaper3)));
        } finally {
            System.setProperty("stk.res.server", server);
        }
    }

    @Test
    public void libraryButtonsOpenTheAvatarAndWallpaperLists() {
        HomeActivity home = start(HomeActivity.class);
        // The count label is a number followed by 张.
        assertTrue(((TextView) tab(home, 1, R.id.tvCount3)).getText().toString().matches("\\d+张"));
        tags(home, 1, "listAvatar", 6);
        tags(home, 1, "listWallpaper", 3);

        AvatarActivity avatars = open(tab(home, 1, R.id.ivAvatar6));
        waitUntil(() -> count(avatars, R.id.rvList) == 2);
        // The title is the tag name, and the first row is that tag's first entry.
        assertEquals("风景头像", title(avatars));
        assertEquals("风景头像1", ((AvatarAdapter) ((RecyclerView) avatars.findViewById(R.id.rvList)).getAdapter()).getItem(0).getName());

        WallpaperActivity wallpapers = open(tab(home, 1, R.id.ivWallpaper3));
        waitUntil(() -> count(wallpapers, R.id.rvList) == 2);
        assertEquals("简约壁纸", title(wallpapers));
    }
}
