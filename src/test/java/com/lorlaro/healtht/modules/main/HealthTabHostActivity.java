/*
 * Runs one health tab (HealthManagerFragment.newInstance(1)) by itself, so a test can reach the
 * fragments inside it. initContentView sets a bare FrameLayout under a generated id as the
 * content. initView adds the tab to that container at once. classroom() then searches the tab's
 * child fragments for the classroom page.
 */
package com.lorlaro.healtht.modules.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.fragment.HealthManagerFragment;
import com.lorlaro.healtht.modules.main.fragment.HealthRoomTaskFragment;

import androidx.fragment.app.Fragment;

/** Holds MainActivity's tab 1 the way MainActivity does (HealthManagerFragment.newInstance(1)), without the other tabs. */
public class HealthTabHostActivity extends BaseActivity {
    /**
     * The id comes from View.generateViewId, so it cannot collide with an id from the app's
     * layouts; the same value names the container in initContentView and in initView.
     */
    private final int containerId = View.generateViewId();
    HealthManagerFragment healthTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because AppCompat reads it while it sets up its
        // window.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        healthTab = HealthManagerFragment.newInstance(1);
        // commitNow runs the transaction before returning, so the tab is attached by the time
        // initView ends; a plain commit would leave that to a later main-loop pass.
        getSupportFragmentManager().beginTransaction().add(containerId, healthTab).commitNow();
    }

    /** The health-classroom page of the tab. */
    HealthRoomTaskFragment classroom() {
        for (Fragment page : healthTab.getChildFragmentManager().getFragments()) {
            if (page instanceof HealthRoomTaskFragment) {
                return (HealthRoomTaskFragment) page;
            }
        }
        // Null when none of the tab's child fragments is a HealthRoomTaskFragment, for instance
        // before the tab has created its pages.
        return null;
    }
}
