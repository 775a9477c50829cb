/*
 * Shows the visible items of a MenuBuilder as an icon-and-title list in a ListPopupWindow anchored
 * to a view. getMenu inflates a menu resource into a MenuBuilder. The constructor wires the
 * window, PopupAdapter and the item-click handler. The adapter reads the outer mMenu on every
 * call, so setMenu only has to swap the field and notify.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.support.v7.internal.view.SupportMenuInflater;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;

public class MyPopupMenu {

	public interface OnMenuListener {
		void onMenuClick(MenuItem item);
	}

	Context mContext;

	private int mMenuRes;
	ListPopupWindow mPopupWindow;
	PopupAdapter mAdater;
	MenuBuilder mMenu;
	OnMenuListener mOnMenuListener;

	/**
	 * onMenuListener is called without a null check, so it must be non-null before any item is
	 * tapped.
	 */
	public MyPopupMenu(Context context, MenuBuilder menu, OnMenuListener onMenuListener) {
		mContext = context;
		mPopupWindow = new ListPopupWindow(context);
		mOnMenuListener = onMenuListener;

		mMenu = menu;
		mAdater = new PopupAdapter(this);
		mPopupWindow.setAdapter(mAdater);
		mPopupWindow.setWidth((int) mContext.getResources().getDimension(R.dimen.popup_menu_width));
		// Aligns the popup to the end edge of the anchor view.
		mPopupWindow.setDropDownGravity(Gravity.END);
		mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup is closed before the callback runs, so the listener can open other UI
				// without this popup still showing.
				mPopupWindow.dismiss();
				// Position indexes the visible items, the same list the adapter shows.
				MenuItem menuItem = (MenuItem) mAdater.getItem(position);
				mOnMenuListener.onMenuClick(menuItem);
			}
		});
	}

	public static MenuBuilder getMenu(Context context, int menuRes) {
		SupportMenuInflater inflater = new SupportMenuInflater(context);
		MenuBuilder menu = new MenuBuilder(context);
		inflater.inflate(menuRes, menu);
		return menu;
	}

	public void setMenu(MenuBuilder menu) {
		mMenu = menu;
		mAdater.notifyDataSetChanged();
	}

	public void showMenu(View anchorView) {
		// Refreshes the adapter first, so item visibility changed since the last show is reflected
		// in the list.
		mAdater.notifyDataSetChanged();
		mPopupWindow.setAnchorView(anchorView);
		mPopupWindow.show();
		// Set after show() because ListPopupWindow creates its list view only when shown. Each
		// item starts 0.3 of the animation's duration after the previous one.
		LayoutAnimationController controller = new LayoutAnimationController(
				AnimationUtils.loadAnimation(mContext, R.anim.popup_item_in), 0.3f);
		mPopupWindow.getListView().setLayoutAnimation(controller);
	}

	class PopupAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public PopupAdapter(MyPopupMenu myPopupMenu) {
			super();
			mInflater = LayoutInflater.from(myPopupMenu.mContext);
		}

		@Override
		public int getCount() {
			// Visible items are queried again on each call rather than cached, so hidden items
			// never take a row.
			return mMenu.getVisibleItems().size();
		}

		@Override
		public Object getItem(int position) {
			return mMenu.getVisibleItems().get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id. Ids are not stable across menu changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and its children looked up once. Recycled rows reuse the
			// ViewHolder stored in their tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_popup_menu, null);
				holder.menuIconView = (ImageView) convertView.findViewById(R.id.popup_menu_item_menu_icon);
				holder.menuTitleView = (TextView) convertView.findViewById(R.id.popup_menu_item_menu_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			MenuItem item = (MenuItem) getItem(position);
			// A menu item without an icon gives a null drawable, which leaves the icon view empty.
			holder.menuIconView.setImageDrawable(item.getIcon());
			holder.menuTitleView.setText(item.getTitle());

			return convertView;
		}

		class ViewHolder {
			ImageView menuIconView;
			TextView menuTitleView;
		}
	}
}
