/*
 * Edits the locally stored shop. It covers choosing a logo image from the camera or the gallery,
 * shrinking it, uploading it and recording the returned URL, updating text fields, and reloading
 * the shop from the server. The logo flow is a chain of callbacks: compressAndUploadPic runs a
 * background task that writes a reduced copy into mCompressFile, the task's finish starts
 * uploadPic, and a successful upload calls updateShopLogo with the returned URL. Each server
 * success writes the shop through ShopDao and posts an EventShopDetail on the default EventBus so
 * that views can refresh. MyTextWatcher separately trims input that goes past an edit field's
 * character limit.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cocosw.bottomsheet.BottomSheet;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.ShopApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ShopInfoDto;
import com.evrano.mami.dto.UploadDto;
import com.evrano.mami.events.EventShopDetail;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.sharecommon.SocialCommon.PlatformType;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

public class ShopEditTool {

    public static final int BitmapQualityDefault = 95;

    public static final int BitmapQualityMin = 30;

    public static final int PhotoMaxSize = 1024 * 1024;

    public static final int PhotoMinSize = 300 * 1024;

    /**
     * The fragment's activity, captured at construction. It builds the dialogs and is finished by
     * doUpdateShop.
     */
    Activity mContext;

    MyAlertDialog mProgressDialogWrapper;

    Fragment mFragment;

    /**
     * Working copy of the shop. It is re-read from ShopDao in the success callbacks and in
     * refreshShopLogo before it is changed or displayed.
     */
    MMShop mShop;

    /**
     * Target file for a camera capture, created when the camera item is picked. Callers reach it
     * through getCameraFile when they handle the camera result.
     */
    File mCameraFile;

    /**
     * Reduced image written by the compress task and sent by uploadPic. Being non-null also tells
     * compressAndUploadPic that the task already exists.
     */
    File mCompressFile;

    /**
     * Source image for the compress task; onTask reads it.
     */
    File mTmpFile;

    /**
     * Upload shop logo
     */
    private RxTask mCompressTask;

    public ShopEditTool(Fragment fragment) {
        mFragment = fragment;
        // Calls getActivity() once here, so the fragment must already be attached when this tool
        // is constructed.
        mContext = fragment.getActivity();

        mShop = ShopDao.getSingleton().getShop();
        mProgressDialogWrapper = new MyAlertDialog(mContext);
    }

    private void initCompressTask() {
        mCompressTask = new RxTask(new RxTask.OnTaskListener() {
            @Override
            public Object onTask(Object... params) {
                // Each run gets a fresh compress path, and uploadPic later sends whatever file
                // this field points to.
                mCompressFile = StorageUtil.createPhotoCompressPath(mContext);

                // Passes 200 and 200 to ImageUtils.getBitmap for the image at mTmpFile, then saves
                // the result to the compress path.
                ImageUtils.savePic(ImageUtils.getBitmap(mTmpFile,
                        200, 200), mCompressFile.getAbsolutePath());
                return mCompressFile;
            }

            @Override
            public void onTaskNext(Object result) {

            }

            @Override
            public void onTaskFail() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onTaskFinish() {
                // the upload shows its own progress
                mProgressDialogWrapper.dismissProgress();
                // Starts the upload only after the compressed file exists. uploadPic shows the
                // progress dialog again.
                uploadPic();
            }
        });
    }

    /**
     * Runs after the upload has returned a URL and records that URL as the shop logo on the
     * server. Only on success is the URL saved into the stored shop.
     */
    final void updateShopLogo(final String url) {
        mProgressDialogWrapper.showProgress(R.string.requesting_upload);
        ShopApi.updateShopLogo(url, new HttpApiBase.ApiBaseDelegate<ShopInfoDto>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                super.onNetworkFailure(error);
                MMUtils.showToastMessage(R.string.error_network);
            }

            @Override
            public void onRequestError(BaseDTO requestObj) {
                super.onRequestError(requestObj);
                MMUtils.showToastMessage(R.string.upload_failed);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO requestObj) {
                super.onRequestSuccess(requestObj);
                // 更新后将新图片传回
                mShop = ShopDao.getSingleton().getShop();
                mShop.setLogo(url);
                ShopDao.getSingleton().saveOrUpdate(mShop);

                // STATUS_LOGO marks the event as a logo change, as opposed to the STATUS_INFO used
                // for text fields.
                EventBus.getDefault().post(new EventShopDetail(EventShopDetail.STATUS_LOGO, mShop));

                MMUtils.showToastMessage(R.string.upload_success);
            }
        });
    }

    public void compressAndUploadPic(File file) {
        mProgressDialogWrapper.showProgress(R.string.requesting_upload);
        // mCompressFile stays null until the task first runs, so every call before then builds a
        // fresh task.
        if (mCompressFile == null) {
            initCompressTask();
        }
        // Must be set before doTask, because onTask reads it on the task side.
        mTmpFile = file;
        mCompressTask.doTask(mFragment);
    }

    /**
     * Sends every key to the server. On success only "name", "s_weixin_id" and "description" are
     * copied into the stored shop; any other key changes the server but not the local copy.
     */
    public void doUpdateShop(final HashMap<String, String> keyValues) {
        mProgressDialogWrapper.showProgress(R.string.requesting_data);
        ShopApi.updateShopInfo(UserDao.getSingleton().getCurrentUser().getShopId(),
                keyValues, new HttpApiBase.ApiBaseDelegate<ShopInfoDto>() {
                    @Override
                    public void onNetworkFailure(VolleyError error) {
                        MMUtils.showToastMessage(R.string.error_network);
                    }

                    @Override
                    public void onRequestFinish() {
                        mProgressDialogWrapper.dismissProgress();
                    }

                    @Override
                    public void onRequestSuccess(BaseDTO requestObj) {
                        if (requestObj.isSucceeded()) {
                            // the stored shop, which a refresh from the server may have replaced
                            mShop = ShopDao.getSingleton().getShop();
                            if (keyValues.containsKey("name")) {
                                mShop.setName(keyValues.get("name"));
                            }
                            if (keyValues.containsKey("s_weixin_id")) {
                                mShop.setWeixin(keyValues.get("s_weixin_id"));
                            }
                            if (keyValues.containsKey("description")) {
                                mShop.setDescription(keyValues.get("description"));
                            }
                            ShopDao.getSingleton().saveOrUpdate(mShop);
                            EventBus.getDefault().post(new EventShopDetail(EventShopDetail.STATUS_INFO, mShop));
                        }

                        // Runs whether or not isSucceeded() is true, so the activity closes with
                        // RESULT_OK in both cases once a reply arrives.
                        mContext.setResult(Activity.RESULT_OK);
                        mContext.finish();
                    }
                });
    }

    public File getCameraFile() {
        return mCameraFile;
    }

    public MyAlertDialog getProgressDialogWrapper() {
        return mProgressDialogWrapper;
    }

    /**
     * Requests the current user's shop by its shop id. A shop in the reply replaces the stored one
     * and is announced with STATUS_INFO; a reply without a shop changes nothing locally.
     */
    public void refreshShopInfo() {
        MMUser user = UserDao.getSingleton().getCurrentUser();
        mProgressDialogWrapper.showProgress(R.string.requesting_data);
        ShopApi.requestShopInfo(user.getShopId(), new HttpApiBase.ApiBaseDelegate<ShopInfoDto>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                super.onNetworkFailure(error);
                MMUtils.showToastMessage(R.string.error_network);
            }

            @Override
            public void onRequestError(BaseDTO requestObj) {
                super.onRequestError(requestObj);

            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO requestObj) {
                super.onRequestSuccess(requestObj);

                ShopInfoDto dto = (ShopInfoDto) requestObj;
                MMShop shop = dto.getShop();
                if (shop != null) {
                    ShopDao.getSingleton().saveOrUpdate(shop);
                    EventBus.getDefault().post(new EventShopDetail(EventShopDetail.STATUS_INFO,
                            shop));
                }
            }
        });
    }

    /**
     * Shows the stored logo if there is one. Otherwise it shows the icon of the linked weixin
     * account. With neither, or with no stored shop, the ImageView is left as it is.
     */
    public void refreshShopLogo(ImageView imageView) {
        mShop = ShopDao.getSingleton().getShop();
        if (mShop != null) {
            if (!TextUtils.isEmpty(mShop.getLogo())) {
                Glide.with(mFragment).load(mShop.getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                SocialAccount account = SocialAccountDao.getSingleton().getSocialAccount(PlatformType.weixin);
                if (account != null && !TextUtils.isEmpty(account.getIcon())) {
                    Glide.with(mFragment).load(account.getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }
            }
        }
    }

    public void setmCameraFile(File mCameraFile) {
        this.mCameraFile = mCameraFile;
    }

    private BottomSheet mPickImage;

    /**
     * Builds the picker on the first call only. The camera item first creates mCameraFile so that
     * the capture and the later getCameraFile call refer to the same file.
     */
    public void showPick() {
        if (mPickImage == null) {
            mPickImage = new BottomSheet.Builder(mContext, R.style.BottomSheet_StyleDialog)
                    .grid().sheet(R.menu.menu_pick_image)
                    .listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.id.pick_image_camera:
                                    mCameraFile = StorageUtil.createTmpFile(mContext);
                                    UiNavigation.showCameraAction(mFragment, mCameraFile);
                                    break;
                                case R.id.pick_image_gallery:
                                    UiNavigation.pickImage(mFragment, 0);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).build();
        }
        mPickImage.show();
    }

    /**
     * Sends the file left in mCompressFile by the compress task. A successful reply carrying a URL
     * leads to a second request, updateShopLogo.
     */
    public void uploadPic() {
        mProgressDialogWrapper.showProgress(R.string.requesting_upload);
        ShopApi.uploadShopLogo(mCompressFile, new HttpApiBase.ApiBaseDelegate<UploadDto>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                super.onNetworkFailure(error);
                MMUtils.showToastMessage(R.string.error_network);
            }

            @Override
            public void onRequestError(BaseDTO requestObj) {
                super.onRequestError(requestObj);
                MMUtils.showToastMessage(R.string.upload_failed);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();

                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO requestObj) {
                super.onRequestSuccess(requestObj);

                UploadDto dto = (UploadDto) requestObj;
                // Only a reply marked as succeeded goes on to record the URL; anything else leaves
                // the logo unchanged.
                if (dto != null && dto.isSucceeded()) {
                    final String url = dto.content.getUrl();

                    updateShopLogo(url);
                }
            }
        });
    }

    /**
     * Stops a MaterialEditText from growing past its maximum character count by removing the
     * character that crossed the limit and warning with a toast.
     */
    public static class MyTextWatcher implements TextWatcher {

        private CharSequence mTemp;

        private int mEditStart , mEditEnd;

        private MaterialEditText mTitleEdit;

        public MyTextWatcher(MaterialEditText titleEdit) {
            super();
            mTitleEdit= titleEdit;
        }

        @Override
        public void beforeTextChanged(CharSequence s , int start , int count ,
                                      int after) {
            // Keeps the sequence seen before the change; afterTextChanged compares its length with
            // the limit.
            mTemp = s;
        }

        @Override
        public void onTextChanged(CharSequence s , int start , int before , int
                count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mEditStart = mTitleEdit.getSelectionStart();
            mEditEnd = mTitleEdit.getSelectionEnd();

            // A maximum of zero or less is treated as no limit, so nothing is trimmed.
            if (mTitleEdit.getMaxCharacters() > 0 && mTemp.length() >
                    mTitleEdit.getMaxCharacters()) {
                Toast.makeText(mTitleEdit.getContext(), R.string.text_length_limit,
                        Toast.LENGTH_SHORT).show();
                // Deletes from one character before the selection start up to the selection end.
                // For example, with a limit of 20 and the cursor at 21 after typing, start and end
                // are both 21, so the range from 20 to 21 goes, which is the character just typed.
                s.delete(mEditStart - 1 , mEditEnd);
                // Saves the cursor position first because setText resets the cursor, and the saved
                // start is then restored.
                int tempSelection = mEditStart;
                mTitleEdit.setText(s);

                mTitleEdit.setSelection(tempSelection);
            }
        }
    }

}
