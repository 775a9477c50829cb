/*
 * Base for tabbed screens: a subclass supplies the list of TabItems and a tab layout, or -1 for
 * the library's default tab view. findViews builds one pager page per item from its title and
 * fragment class, in list order, then binds the SmartTabLayout to the ViewPager. A custom tab view
 * looks up the image and text views by id and fills each from the item at that position, hiding
 * either when its resource id is -1.
 */
package com.evrano.mami.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.TabItem;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public abstract class TabFragment extends BaseFragment {

	protected ViewPager mViewPager;
	protected SmartTabLayout mTab;
	protected ViewPagerAdapter mViewPagerAdapter;
	protected List<TabItem> mItems;

	@Override
	public void findViews(View view) {
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mTab = (SmartTabLayout) view.findViewById(R.id.tab);

		// Kept in a field so the tab provider can read the item by position; it uses the same
		// order as the pages built below.
		mItems = getTabItems();

		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		if (getTabLayout() != -1) {
			mTab.setCustomTabView(new SmartTabLayout.TabProvider() {
				@Override
				public View createTabView(ViewGroup container, int position,
						PagerAdapter adapter) {
					ViewGroup tabHolder = (ViewGroup) inflater.inflate(
							getTabLayout(), container, false);
					ImageView imageView = (ImageView) tabHolder
							.findViewById(R.id.drawer_item_image);
					TextView textView = (TextView) tabHolder
							.findViewById(R.id.drawer_item_text);
					TabItem tabItem = mItems.get(position);
					if (imageView != null) {
						// An iconResId of -1 hides the image; any other is the drawable shown.
						if (tabItem.iconResId == -1) {
							imageView.setVisibility(View.GONE);
						} else {
							imageView.setImageResource(tabItem.iconResId);
							imageView.setVisibility(View.VISIBLE);
						}
					}
					if (textView != null) {
						// Same rule as the icon: -1 hides the text.
						if (tabItem.titleResId == -1) {
							textView.setVisibility(View.GONE);
						} else {
							textView.setText(tabItem.titleResId);
							textView.setVisibility(View.VISIBLE);
						}
					}
					return tabHolder;
				}
			});
		}

		FragmentPagerItems pages = new FragmentPagerItems(getActivity());
		for (TabItem tabItem : mItems) {
			// The page title always comes from titleResId, even when a custom tab view shows only
			// the icon.
			pages.add(FragmentPagerItem.of(getString(tabItem.titleResId),
					tabItem.clazz));
		}
		mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),
				pages);
		// Keeps five pages alive on each side of the current one, so with six tabs or fewer every
		// page stays created.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setAdapter(mViewPagerAdapter);
		mTab.setViewPager(mViewPager);
	}

	public abstract List<TabItem> getTabItems();

	public abstract int getTabLayout();

	public static class ViewPagerAdapter extends FragmentPagerItemAdapter {

		public ViewPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
			super(fm, pages);
		}

		/**
		 * Asks the page fragment itself; getItem below returns the page the pager already holds
		 * when there is one.
		 */
		public boolean canScrollVertically(int index, int direction) {
			return ((BaseFragment) getItem(index))
					.canScrollVertically(direction);
		}

		@Override
		public Fragment getItem(int position) {
			// getPage gives the already created fragment for this position, or null. Only then
			// does super.getItem supply one.
			Fragment fragment = super.getPage(position);
			if (fragment == null) {
				fragment = super.getItem(position);
			}
			return fragment;
		}

	}
}
