/*
 * Hosts three fragments in one container and switches between them by showing one and hiding the
 * rest, never replacing them, so each keeps its views and state. Tab views and fragments share an
 * index: 0 Draw, 1 Library, 2 Sign-in. initView must attach every fragment before its first
 * showTab call. tvChoice opens ChoiceActivity instead of switching tabs.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.ChoiceActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.LibraryFragment;
import flc.ast.fragment.SignInFragment;

import ty.yy.lj.R;

/**
 * Start screen: the Draw, Library and Sign-in tabs, and the entry to the featured list.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * These are fresh instances; initView swaps in any fragment the manager already restored under
     * the same tag.
     */
    private final Fragment[] fragments = {new DrawFragment(), new LibraryFragment(), new SignInFragment()};
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvDraw, mDataBinding.tvLibrary, mDataBinding.tvSignIn};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            // After recreation the fragment manager re-adds the old fragments itself, so adding
            // new ones as well would stack duplicates in flContainer.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.flContainer, fragments[i], "tab" + i);
            }
        }
        // commitNow attaches the fragments right away, so the separate transaction in showTab
        // finds them attached.
        transaction.commitNow();
        mDataBinding.tvChoice.setOnClickListener(this);
        // The screen always opens on tab 0, even after recreation.
        showTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // tvChoice is tested first; any other view is matched by identity against the tab views,
        // and a view matching none of them does nothing.
        if (v.getId() == R.id.tvChoice) {
            startActivity(ChoiceActivity.class);
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) showTab(i);
        }
    }

    /**
     * For example, showTab(2) gives tvSignIn the bt_kp background and shows its fragment, while
     * tabs 0 and 1 get bt_kp2 and their fragments are hidden.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setBackgroundResource(i == index ? R.drawable.bt_kp : R.drawable.bt_kp2);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
