/*
 * Common base for the app's screens. onCreate sets the subclass layout, wires an optional toolbar
 * with title, left and right text views, and tints the system bars from the theme. Subclasses
 * supply getContentLayout and call the title setters after super.onCreate, because the toolbar
 * fields are filled there. Every screen also reports session and page events to Umeng analytics in
 * onResume and onPause.
 */
package com.evrano.mami.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.uiwidget.BottomBar;
import com.evrano.mami.uiwidget.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar mActionBarToolbar;
    protected TextView mActionbarTitleTv;
    protected TextView mActionbarLeftTv;
    protected TextView mActionbarRightTv;
    protected BottomBar mBottomBar;

    /**
     * Looks up R.id.toolbar once and makes it the support action bar. The result stays null for
     * layouts without a toolbar, and the setters below check for that.
     */
    public Toolbar getActionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
            }
        }
        return mActionBarToolbar;
    }

    /**
     * Cached lookup of R.id.bottombar; null when the layout has no bottom bar.
     */
    public BottomBar getBottomBar() {
        if (mBottomBar == null) {
            mBottomBar = (BottomBar) findViewById(R.id.bottombar);
        }
        return mBottomBar;
    }

    public abstract int getContentLayout();

    /**
     * Replaces the configuration with defaults on every call, so resources ignore user settings
     * such as font scale.
     */
    @Override public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public boolean isHome() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set; the overlay lets action
        // modes draw over the content instead of pushing it down.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        mActionBarToolbar = getActionBarToolbar();
        if (mActionBarToolbar != null) {
            // On home screens the navigation icon does nothing; on all other screens a tap closes
            // the screen.
            if (!isHome()) {
                mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        finish();
                    }
                });
            }
            mActionbarTitleTv = (TextView) mActionBarToolbar.findViewById(R.id.title);
            mActionbarLeftTv = (TextView) mActionBarToolbar.findViewById(R.id.leftTitle);
            mActionbarRightTv = (TextView) mActionBarToolbar.findViewById(R.id.rightTitle);
        }

        mBottomBar = getBottomBar();

        mTintManager = new SystemBarTintManager(this);
        // enable status bar tint
        mTintManager.setStatusBarTintEnabled(true);

        mTintManager.setNavigationBarTintEnabled(true);

        // The status bar colour comes from the theme's colorPrimaryDark. When the attribute is
        // missing or cannot be read, base_window_status_bar is used instead, and the TypedArray is
        // recycled in either case.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{
                R.attr.colorPrimaryDark
        });

        try {
            int colorPrimary = a.getColor(0, getResources().getColor(R.color.base_window_status_bar));
            mTintManager.setTintColor(colorPrimary);
        } catch (Exception e) {
            mTintManager.setTintColor(getResources().getColor(R.color.base_window_status_bar));
        } finally {
            a.recycle();
        }
    }

    @Override public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes non-home screens, matching the toolbar navigation click.
        if (item.getItemId() == android.R.id.home && !isHome()) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onPause() {
        // Exceptions from the lifecycle call or from analytics are printed and swallowed.
        try {
            super.onPause();

            // skipUmengAnalytic always returns false, so page tracking runs. The page name is
            // getClass().toString(), for example "class com.evrano.mami.activity.BankActivity".
            if (skipUmengAnalytic()) {
                MobclickAgent.onPause(this);
            } else {
                MobclickAgent.onPageEnd(getClass().toString());
                MobclickAgent.onPause(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onResume() {
        try {
            super.onResume();

            statisticsAppLaunchExitIfNeed();

            if (skipUmengAnalytic()) {
                MobclickAgent.onResume(this);
            } else {
                // The session resumes before the page starts, mirroring onPause, which ends the
                // page before pausing the session.
                MobclickAgent.onResume(this);
                MobclickAgent.onPageStart(getClass().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void statisticsAppLaunchExitIfNeed() {
    }

    private boolean skipUmengAnalytic() {
        return false;
    }

    /**
     * Does nothing when the layout has no toolbar; a toolbar that exists must contain leftTitle
     * and rightTitle views.
     */
    public void setLeftOnclick(View.OnClickListener onClickListener) {
        if (mActionBarToolbar != null) {
            mActionbarLeftTv.setOnClickListener(onClickListener);
        }
    }

    public void setLeftTitle(CharSequence title) {
        if (mActionBarToolbar != null) {
            mActionbarLeftTv.setText(title);
        }
    }

    public void setRightOnclick(View.OnClickListener onClickListener) {
        if (mActionBarToolbar != null) {
            mActionbarRightTv.setOnClickListener(onClickListener);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (mActionBarToolbar != null) {
            mActionbarRightTv.setText(title);
        }
    }

    @Override public void setTitle(CharSequence title) {
        // Clears the framework title so the toolbar does not draw it; the custom title view
        // receives the text instead.
        super.setTitle("");
        if (mActionBarToolbar != null) {
            mActionbarTitleTv.setText(title);
        }
    }

    @Override public void setTitle(int titleId) {
        super.setTitle("");
        if (mActionBarToolbar != null) {
            mActionbarTitleTv.setText(titleId);
        }
    }

    /**
     * Created in onCreate, so subclasses can change the tint after calling super.onCreate.
     */
    protected SystemBarTintManager mTintManager;
}
