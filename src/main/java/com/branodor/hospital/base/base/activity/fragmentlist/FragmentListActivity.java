/*
 * Hosts a set of fragments stacked in the R.id.fragment_root container, with a row of tab buttons,
 * and shows one fragment at a time. On init it asks the subclass for TabInfo entries through
 * createTabs, adds every fragment and a matching button, then shows the first. A button click
 * reaches FragmentListUiView.selectTab, which calls selectTab here through the listener set in
 * buildUiView. That hides every fragment and shows the chosen one in a new transaction.
 */
package com.branodor.hospital.base.base.activity.fragmentlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentListActivity extends BaseActivity {
    /**
     * The only presenter given to the base class through getPresenters, unless a subclass
     * overrides getPresenters.
     */
    private FragmentListPresenter presenter = new FragmentListPresenter();
    private FragmentListUiView uiView;
    /**
     * Indexed like the tab buttons: entry i is added with position i in onInit, and selectTab uses
     * the same index.
     */
    private List<TabInfo> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Shared pending transaction: onInit fills and commits it, and selectTab replaces it with a
     * fresh one before hideAllTabs queues hides on it.
     */
    private FragmentTransaction transaction;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected FragmentListPresenter[] getPresenters() {
        return new FragmentListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FragmentListUiView(this);
        // Button clicks come back here from FragmentListUiView.selectTab, so the button highlight
        // and the visible fragment change together.
        uiView.setOnTabSelectedListener(new FragmentListUiView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, String title) {
                selectTab(position);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // Begun before the restored fragments are removed; it collects the adds, hides and first
        // show for all the new tabs.
        transaction = fragmentManager.beginTransaction();
        if (shouldInitTabs()) {
            if (savedInstanceState != null) {
                // Tabs restored from the saved state are removed at once, before their views are
                // built.
                FragmentTransaction removal = fragmentManager.beginTransaction();
                List<Fragment> restored = fragmentManager.getFragments();
                if (restored != null) {
                    for (Fragment f : restored) {
                        // Only fragments in the tab container are dropped, so fragments placed
                        // elsewhere in the activity are kept.
                        if (f != null && f.getId() == R.id.fragment_root) {
                            removal.remove(f);
                        }
                    }
                }
                // commitNow applies the removals at once, before the new fragments are queued for
                // the same container.
                removal.commitNow();
            }
            tabs.clear();
            tabs = createTabs();
            for (int i = 0; i < tabs.size(); i++) {
                TabInfo tab = tabs.get(i);
                transaction.add(R.id.fragment_root, tab.fragment);
                uiView.addTab(tab.title, tab.iconRes, tab.selectedIconRes, i);
                // Every tab after the first starts hidden: with three tabs, fragments 1 and 2 are
                // hidden and fragment 0 stays visible.
                if (i > 0) {
                    transaction.hide(tab.fragment);
                }
            }
            if (tabs.size() > 0) {
                TabInfo tab = tabs.get(0);
                if (tab != null) {
                    transaction.show(tab.fragment);
                    // This single commit applies all the adds and hides queued in the loop above.
                    transaction.commit();
                }
                // Highlights the first button, and through the listener this also runs
                // selectTab(0) here.
                uiView.selectTab(0);
            }
        }
    }

    protected abstract List<TabInfo> createTabs();

    public boolean shouldInitTabs() {
        return true;
    }

    public void selectTab(int position) {
        // A new transaction is needed because the previous one has already been committed.
        transaction = fragmentManager.beginTransaction();
        hideAllTabs();
        if (tabs.size() > 0) {
            // position must be a valid index into tabs.
            TabInfo tab = tabs.get(position);
            if (tab != null) {
                transaction.show(tab.fragment);
                transaction.commit();
            }
        }
    }

    /**
     * Queues a hide for every fragment on the current transaction; the caller adds the show and
     * commits.
     */
    private void hideAllTabs() {
        if (tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                TabInfo tab = tabs.get(i);
                transaction.hide(tab.fragment);
            }
        }
    }

    @Override
    public void onDataMessage(Object type) {
        super.onDataMessage(type);

        // Only Integer messages are handled: 0 clears the badge, and any other value, such as 5,
        // shows the badge with the text "5".
        if (type instanceof Integer) {
            int code = (int) type;
            if (code == 0) {
                uiView.clearBadge();
            } else {
                uiView.setBadgeCount(String.valueOf(code));
            }
        }
    }
}
