/*
 * Lets the user edit the shop's name, description and logo, then submit name and description
 * through ShopEditTool. A logo can come from the camera or the photo picker, and either path is
 * cropped to a square before ShopEditTool compresses and uploads it. When the shop has no logo,
 * the icon of the stored weixin social account is downloaded and uploaded the same way.
 * EventShopDetail events posted on the EventBus drive screen refreshes: status 0 reloads the
 * fields from ShopDao, and status 1 takes in a new logo.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.events.EventShopDetail;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.RxTask;
import com.evrano.mami.util.ShopEditTool;
import com.evrano.mami.util.StorageUtil;
import com.evrano.mami.util.UiNavigation;
import com.evrano.sharecommon.SocialCommon;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ShopCreateFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The cached shop, loaded again from ShopDao before submitting and on status-0 events.
     */
    MMShop mShop;
    /**
     * The weixin account whose icon can become the default logo; it may be null.
     */
    SocialAccount mSocialAccount;

    MaterialEditText mShopNameEdit;

    MaterialEditText mShopDescEdit;
    ShopEditTool mShopEditTool;


    private ImageView mLogoIv;
    /**
     * The source image handed to the crop screen.
     */
    private File mTmpFile;
    /**
     * The crop output; it must still be set when the crop result arrives, because that result
     * uploads this file.
     */
    private File mCropFile;

    private TextView mTipIconTv;

    /**
     * Built on first use in downloadSocialPic and reused on later calls.
     */
    private RxTask mDownloadTask;


    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View root) {
        mShopNameEdit = (MaterialEditText) root.findViewById(R.id.shop_name_edit);
        // Name and description get limits of 16 and 60 characters, each with its own ShopEditTool
        // text watcher.
        mShopNameEdit.setMaxCharacters(16);
        mShopNameEdit.addTextChangedListener(new ShopEditTool.MyTextWatcher(mShopNameEdit));
        mShopDescEdit = (MaterialEditText) root.findViewById(R.id.shop_intro_edit);
        mTipIconTv = (TextView) root.findViewById(R.id.tip_icon_tv);
        mShopDescEdit.setMaxCharacters(60);
        mShopDescEdit.addTextChangedListener(new ShopEditTool.MyTextWatcher(mShopDescEdit));

        mLogoIv = (ImageView) root.findViewById(R.id.iv_logo);
        mLogoIv.setOnClickListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_create_shop;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShopEditTool = new ShopEditTool(this);
        mShop = ShopDao.getSingleton().getShop();
        mSocialAccount = SocialAccountDao.getSingleton().getSocialAccount(SocialCommon.PlatformType.weixin);
        mShopEditTool.refreshShopInfo();
        updateRightBtn();
        // Paired with the unregister in onDestroy, so events arrive only between the two.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10008: camera, 10009: picker, 10010: crop
        if (requestCode == UiNavigation.REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathList = new ArrayList<String>();
                pathList.add(mShopEditTool.getCameraFile().getAbsolutePath());
                // Camera and picker results both pass through onPickResult, so every photo is
                // cropped before it is uploaded.
                onPickResult(pathList);
            }
        } else if (requestCode == UiNavigation.REQUEST_PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its paths as a string list under the "select_result" key.
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                onPickResult(pathList);
            }
        } else if (requestCode == UiNavigation.REQUEST_CROP_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                mShopEditTool.compressAndUploadPic(mCropFile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_logo) {
            mShopEditTool.showPick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The shop is read again from ShopDao before ShopEditTool sends the map. The name and
     * description go in untrimmed, even though the done button checks their trimmed values.
     */
    final void doUpdateShop() {
        mShop = ShopDao.getSingleton().getShop();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", mShopNameEdit.getText().toString());
        map.put("description", mShopDescEdit.getText().toString());
        mShopEditTool.doUpdateShop(map);
    }

    private void downloadSocialPic() {
        // Returns quietly when there is no account or no icon URL, so no task is created.
        if (mSocialAccount == null || TextUtils.isEmpty(mSocialAccount.getIcon())) {
            return;
        }
        if (mDownloadTask == null) {
            initDownloadTask();
        }
        mDownloadTask.doTask(this);
    }

    private void initDownloadTask() {
        mDownloadTask = new RxTask(new RxTask.OnTaskListener() {
            @Override
            public Object onTask(Object... objs) {
                // A new compress path is made on every run, and the same File is returned whether
                // or not a download took place.
                File file = StorageUtil.createPhotoCompressPath(
                        getActivity());
                // The account is checked again because the task can run later than
                // downloadSocialPic's check.
                if (mSocialAccount != null
                        && !TextUtils.isEmpty(mSocialAccount.getIcon())) {
                    MMUtils.downloadFile(mSocialAccount.getIcon(),
                            file.getAbsolutePath());

                    MMUtils.refreshMediaScanner(getActivity(), file);
                }
                return file;
            }

            @Override
            public void onTaskNext(Object obj) {
                File file = (File) obj;
                // Uploads only a file that exists, so nothing is uploaded when nothing was written
                // to the path.
                if (file != null && file.exists()) {
                    mShopEditTool.compressAndUploadPic(file);
                }
            }

            @Override
            public void onTaskFail() {

            }

            @Override
            public void onTaskFinish() {

            }
        });
    }


    private void onPickResult(ArrayList<String> pathList) {
        // Only the first path is used, and an empty list does nothing. Each pick gets a new crop
        // target file.
        if (!pathList.isEmpty()) {
            mTmpFile = new File(pathList.get(0));
            mCropFile = StorageUtil.createTmpFile(getActivity());
            // Passing this fragment to start sends the crop result back to this fragment's
            // onActivityResult under REQUEST_CROP_PHOTO.
            Crop.of(Uri.fromFile(mTmpFile), Uri.fromFile(mCropFile)).asSquare().start(getActivity(), ShopCreateFragment.this, UiNavigation.REQUEST_CROP_PHOTO);

        }
    }

    /**
     * By EventBus naming, onEventMainThread handlers run on the main thread, so the views can be
     * changed here directly.
     */
    public void onEventMainThread(EventShopDetail event) {
        MMShop shop = event.shop;
        if (shop != null) {
            if (event.status == 1) {
                //改变之前shopLogo 然后更新界面
                if (mShop != null) {
                    mShop.setLogo(shop.getLogo());
                    mTipIconTv.setVisibility(TextUtils.isEmpty(mShop.getLogo()) ? View.VISIBLE : View.GONE);
                } else {
                    mTipIconTv.setVisibility(View.GONE);
                }


            } else if (event.status == 0) {
                //显示界面，检测是否显示提示logo，检测是否下载社会化logo
                updateView();
            }
            // On either status, an event shop with no logo starts the social icon download. The
            // logo view is then refreshed in every case.
            if (TextUtils.isEmpty(shop.getLogo())) {
                downloadSocialPic();
            }
            updateLogo();
        }

    }

    private void updateLogo() {
        mShopEditTool.refreshShopLogo(mLogoIv);
    }

    /**
     * Fills the fields from the stored shop. The tip icon is shown only for a shop that exists but
     * has no logo.
     */
    private void updateView() {
        mShop = ShopDao.getSingleton().getShop();
        if (mShop != null) {
            mShopNameEdit.setText(mShop.getName());
            mShopDescEdit.setText(mShop.getDescription());
            mTipIconTv.setVisibility(TextUtils.isEmpty(mShop.getLogo()) ? View.VISIBLE : View.GONE);
        } else {
            mTipIconTv.setVisibility(View.GONE);
        }
    }

    private void updateRightBtn() {
        setRightTitle(getString(R.string.done));
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: logo, then trimmed name, then trimmed description. Only the
                // first failure is shown, so a name of only spaces is rejected.
                if (TextUtils.isEmpty(mShop.getLogo())) {
                    MMUtils.showToastMessage(R.string.ca_logo_empty_tip);
                } else if (TextUtils.isEmpty(mShopNameEdit.getText().toString().trim())) {
                    MMUtils.showToastMessage(R.string.f_signup_about_shop_name_error_tip);
                } else if (TextUtils.isEmpty(mShopDescEdit.getText().toString().trim())) {
                    MMUtils.showToastMessage(R.string.f_signup_about_shop_description_error_tip);
                } else {
                    doUpdateShop();
                }

            }
        });
    }

}
