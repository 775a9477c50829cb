/*
 * Edits one shop field, chosen by the "edit_type" argument: 0 is the name, 1 is weixin and 2 is
 * the description. onActivityCreated reads the type, loads the shop from ShopDao, sets up the text
 * field for that type and installs a submit button. On submit, blank text is never sent. Otherwise
 * doUpdateShop puts the text under the server field name for that type and passes the map to
 * ShopEditTool.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.ShopEditTool;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

/**
 * 店铺编辑器界面
 * 
 */
public class ShopEditorFragment extends BaseFragment implements View.OnClickListener {

	int mEditType; // 0 shop name 1 weixin 2 shop description
	MaterialEditText mTitleEdit;
	private MMShop mShop;

	private ShopEditTool mShopEditTool;

	/**
	 * Any type other than 0, 1 or 2 leaves the map empty, and the empty map is still passed on.
	 */
	final void doUpdateShop() {
		HashMap<String, String> map = new HashMap<String, String>();
		if (mEditType == 0) {
			map.put("name", mTitleEdit.getText().toString());

		} else if (mEditType == 1) {
			map.put("s_weixin_id", mTitleEdit.getText().toString());
		} else if (mEditType == 2) {
			map.put("description", mTitleEdit.getText().toString());
		}
		mShopEditTool.doUpdateShop(map);
	}

	private void updateEditor() {
		if (mEditType == 0) {
			mTitleEdit.setText(mShop.getName());
			mTitleEdit.setHelperText(getString(R.string.shop_name_hint));
			mTitleEdit.setHelperTextAlwaysShown(true);
			// The name is limited to 16 characters on one line; the description below gets 60
			// characters over a fixed four lines.
			mTitleEdit.setMaxCharacters(16);
			mTitleEdit.setGravity(Gravity.TOP);
			mTitleEdit.setSingleLine();
		} else if (mEditType == 1) {
			mTitleEdit.setText(mShop.getWeixin());
			mTitleEdit.setSingleLine();
		} else if (mEditType == 2) {
			mTitleEdit.setText(mShop.getDescription());
			mTitleEdit.setHelperText(getString(R.string.shop_info_hint));
			mTitleEdit.setHelperTextAlwaysShown(true);
			mTitleEdit.setMaxCharacters(60);
			mTitleEdit.setGravity(Gravity.TOP);
			mTitleEdit.setMinLines(4);
			mTitleEdit.setMaxLines(4);
		}
	}

	private void updateRightBtn() {
		setRightTitle(getString(R.string.submit));
		setRightOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is trimmed first, so whitespace counts as blank. Blank weixin text is
				// dropped with no toast.
				if (TextUtils.isEmpty(mTitleEdit.getText().toString().trim())) {
					if (mEditType == 0) {
						MMUtils.showToastMessage(R.string.shop_name_empty);
					} else if (mEditType == 2) {
						MMUtils.showToastMessage(R.string.shop_description_empty);
					}
				} else {
					doUpdateShop();
				}

			}
		});
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return false;
	}

	@Override
	public void findViews(View view) {
		mTitleEdit = (MaterialEditText) view.findViewById(R.id.editor_content);
		// The watcher is attached when the view is built. Type-specific setup waits for
		// onActivityCreated, once the arguments are read.
		ShopEditTool.MyTextWatcher watcher = new ShopEditTool.MyTextWatcher(mTitleEdit);
		mTitleEdit.addTextChangedListener(watcher);
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_editor;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires arguments; a missing key reads as 0 and gives the name editor.
		mEditType = getArguments().getInt("edit_type");
		mShopEditTool = new ShopEditTool(this);
		mShop = ShopDao.getSingleton().getShop();
		updateEditor();
		updateRightBtn();
	}

	@Override
	public void onClick(View v) {
	}
}
