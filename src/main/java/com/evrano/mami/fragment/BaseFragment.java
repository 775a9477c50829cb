/*
 * Base for the app's fragments. It inflates the content view from getContentLayout once, caches
 * it, and passes it to findViews, so subclasses bind views a single time even when the view is
 * asked for again. onResume and onPause report page start and end to MobclickAgent under the class
 * name. Title and click helpers forward to the host only when it is a BaseActivity, and do nothing
 * otherwise. OnBackPressedListener lets a fragment claim back presses.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.R;
import com.evrano.mami.activity.BaseActivity;
import com.evrano.mami.uiwidget.BottomBar;
import com.umeng.analytics.MobclickAgent;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public abstract class BaseFragment extends Fragment implements CanScrollVerticallyDelegate {

    /**
     * Set by setOnBackPressedListener; left to outside code to consult.
     */
    public BaseFragment.OnBackPressedListener mOnBackPressedListener;
    protected BottomBar mBottomBar;
    private View mContentView;

    public abstract int getContentLayout();

    public abstract void findViews(View view);

    public void checkHasOptionMenu() {
    }

    /**
     * Final, so subclasses set up views through getContentLayout and findViews instead of
     * overriding this method.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // Only the first call inflates. Later calls reuse the same view, so findViews and the
        // bottom bar lookup run once per fragment instance.
        if (mContentView == null) {
            mContentView = inflater.inflate(getContentLayout(), container, false);
            // Runs before findViews, so subclasses can already use mBottomBar there.
            mBottomBar = getBottomBar(mContentView);
            findViews(mContentView);
        }
        /*
         * 缓存的视图可能仍挂在之前的父视图上，先将其移除
         */
        if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void scrollToTop() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics errors are caught so they never break pause. The page name is the class's
        // toString, e.g. "class com.evrano.mami.fragment.AddrFragment".
        try {
            if (!skipUmengAnalytic()) {
                MobclickAgent.onPageEnd(getClass().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of onPause, using the same class-name page key so that start and end calls
     * match.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!skipUmengAnalytic()) {
                MobclickAgent.onPageStart(getClass().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always false here, so analytics runs for every fragment.
     */
    private boolean skipUmengAnalytic() {
        return false;
    }

    /**
     * Returns null when the fragment has no arguments as well as when the key is absent.
     */
    protected String getStringArgument(String name) {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString(name) : null;
    }

    /**
     * Looks up R.id.bottom_bar once and caches it. A layout without that id leaves it null, and
     * the lookup is then tried again on each call.
     */
    public BottomBar getBottomBar(View contentView) {
        if (mBottomBar == null) {
            mBottomBar = (BottomBar) contentView.findViewById(R.id.bottom_bar);
        }
        return mBottomBar;
    }

    /**
     * These four helpers do nothing when the host activity is not a BaseActivity.
     */
    protected void setLeftOnclick(View.OnClickListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLeftOnclick(listener);
        }

    }

    protected void setRightOnclick(View.OnClickListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setRightOnclick(listener);
        }

    }

    protected void setLefTitle(CharSequence title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLeftTitle(title);
        }

    }

    protected void setRightTitle(CharSequence title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setRightTitle(title);
        }

    }

    /**
     * Null when the host is not a BaseActivity, so callers must check.
     */
    protected Toolbar getActionBarToolbar() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getActionBarToolbar() : null;
    }

    public void setOnBackPressedListener(BaseFragment.OnBackPressedListener onBackPressedListener) {
        this.mOnBackPressedListener = onBackPressedListener;
    }

    /**
     * Returning true means the back press was handled here.
     */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }
}
