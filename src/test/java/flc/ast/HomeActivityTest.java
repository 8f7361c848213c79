/*
 * Checks under Robolectric that the home screen holds three fragments in a fixed order. The draw
 * tab shows first, and clicking the library and sign-in labels moves visibility between tabs. The
 * choice label starts ChoiceActivity. A second test checks the same three-tab, one-visible rule
 * after the activity is recreated.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import flc.ast.activity.ChoiceActivity;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.LibraryFragment;
import flc.ast.fragment.SignInFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void opensOnDrawTabSwitchesTabsAndOpensChoice() {
        HomeActivity home = start(HomeActivity.class);
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // The index order is relied on below: 0 is the draw tab, 1 the library tab, 2 the sign-in
        // tab.
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof DrawFragment);
        assertTrue(fragments.get(0).isVisible());
        assertFalse(fragments.get(1).isVisible());

        home.findViewById(ty.yy.lj.R.id.tvLibrary).performClick();
        // The visibility change can land only after the fragment transaction runs, so the test
        // polls instead of asserting straight after the click.
        waitUntil(() -> fragments.get(1).isVisible());
        assertTrue(fragments.get(1) instanceof LibraryFragment);
        assertFalse(fragments.get(0).isVisible());

        home.findViewById(ty.yy.lj.R.id.tvSignIn).performClick();
        waitUntil(() -> fragments.get(2).isVisible());
        assertTrue(fragments.get(2) instanceof SignInFragment);

        assertEquals(ChoiceActivity.class.getName(),
                click(home.findViewById(ty.yy.lj.R.id.tvChoice)).getComponent().getClassName());
    }

    @Test
    public void recreatedScreenKeepsThreeTabsWithOneShown() {
        // recreate() tears the activity down and builds it again, so the fragment manager restores
        // the fragments. A count other than three here would mean fragments were added again on
        // top of the restored ones.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        home.findViewById(ty.yy.lj.R.id.tvLibrary).performClick();
        waitUntil(() -> fragments.get(1).isVisible());
        // Exactly one fragment may be visible once the switch has happened.
        assertEquals(1, fragments.stream().filter(Fragment::isVisible).count());
    }
}
