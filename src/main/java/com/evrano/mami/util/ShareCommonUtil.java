/*
 * Lets the user share an invite, a product, a promotion, a shop or any webpage content to one of
 * two chat platforms chosen from a bottom sheet. Each typed share method builds a
 * ShareContentWebpage and passes it to share(ShareContentWebpage), which stores it in
 * mShareContent and shows the picker. A tap on a picker item calls the private
 * share(PlatformType). Content with no image URL is sent at once; otherwise a background task
 * fetches the image into a temporary file, and its finish callback points the content at that
 * local file and sends it. The picker, the task and the progress dialog are each built once and
 * reused, so they always act on the content passed in last.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.cocosw.bottomsheet.BottomSheet;
import com.evrano.mami.R;
import com.evrano.mami.model.MMInviteCode;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.share.model.ShareContentWebpage;
import com.evrano.sharecommon.SocialCommon.PlatformType;
import com.evrano.sharecommon.SocialUtil;

import java.io.File;

public class ShareCommonUtil {

    /**
     * Hosts the dialogs, supplies the string resources and is the context for creating the
     * temporary image file.
     */
    Activity mActivity;

    /**
     * Shown while the image is fetched and dismissed in both the task's failure callback and its
     * finish callback.
     */
    MyAlertDialog mProgressDialogWrapper;

    SocialUtil mSocialUtil;

    /**
     * Content of the current share, read later by the picker listener and by the task. A new share
     * call replaces it, including for a pick that is still pending.
     */
    ShareContentWebpage mShareContent;

    /**
     * Local copy of the current image. The task body sets it and onTaskFinish reads it.
     */
    File mCompressFile;

    public ShareCommonUtil(Activity activity) {
        this.mActivity = activity;
        mProgressDialogWrapper = new MyAlertDialog(activity);
        mSocialUtil = new SocialUtil(activity);


        // Builds the single task here, so every share with an image reuses it.
        initTask();
    }

    private void initTask() {
        mTask = new RxTask(new RxTask.OnTaskListener() {

            // Keeps the platform passed to doTask, because onTaskFinish receives no parameters and
            // still needs to know where to share.
            PlatformType mPlatformType;

            @Override
            public Object onTask(Object... params) {
                // params[0] is the PlatformType that share(PlatformType) hands to mTask.doTask.
                mPlatformType = (PlatformType) params[0];

                // Names the temporary file after the image URL. The existence check below relies
                // on that name to find an earlier download and skip fetching it again.
                String fileName = MMUtils.getFileName(mShareContent.getImageUrl(),
                        true);

                mCompressFile = StorageUtil.createTmpFile(mActivity, fileName);

                File result = null;

                // 先检查是否已经下载，已经下载了就不用再拉一次Bitmap
                if (mCompressFile.exists()) {
                    result = mCompressFile;
                } else {
                    MMUtils.downloadFile(mShareContent.getImageUrl(),
                            mCompressFile.getAbsolutePath());

                    result = mCompressFile;
                }

                return result;
            }

            @Override
            public void onTaskFail() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onTaskFinish() {
                // Swaps the remote image URL for the local file path on the shared content object
                // before handing it to the social library, so the library receives the downloaded
                // file.
                mShareContent.setImageUrl(mCompressFile.getAbsolutePath());
                mSocialUtil.share(mPlatformType, mShareContent);
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onTaskNext(Object result) {

            }
        });
    }

    private RxTask mTask;

    /**
     * A null image URL skips the download and shares straight away. Otherwise the share happens
     * later, in the task's onTaskFinish, using mShareContent.
     */
    private void share(PlatformType shareType) {
        if (mShareContent.getImageUrl() == null) {
            mSocialUtil.share(shareType, mShareContent);
        } else {
            mProgressDialogWrapper.showProgress(R.string.sharing);
            mTask.doTask(mActivity, shareType);
        }
    }


    /**
     * share invite
     */
    public void share(MMInviteCode inviteCode) {
        // A null argument does nothing and shows no picker. The same holds for the other typed
        // share overloads.
        if (inviteCode != null) {
            // Invite shares use the stored shop's logo as their image.
            MMShop shop = ShopDao.getSingleton().getShop();

            String title = mActivity.getString(R.string.share_invite_title);

            String content = mActivity.getString(R.string.share_invite_content);

            share(new ShareContentWebpage(title, content,
                    inviteCode.getShareUrl(), shop.getLogo()));
        }
    }

    /**
     * share product detail
     */
    public void share(MMProductInfo productInfo) {
        if (productInfo != null) {
            String description = mActivity.getString(
                    R.string.share_goods_desc);

            // Builds the title from the brand and the product name joined by a space, for example
            // brand "Kids" and name "Bib" give "Kids Bib".
            share(new ShareContentWebpage(
                    productInfo.getBrandName() + " " + productInfo.getName(), description,
                    productInfo.getShareUrl(), productInfo.getImageUrl()));
        }
    }

    /**
     * share event
     */
    public void share(MMPromotion promotion) {
        if (promotion != null) {

            String description = mActivity.getString(R.string.share_promotion_desc);

            share(new ShareContentWebpage(promotion.getName(), description,
                    promotion.getUrl(), promotion.getImg()));
        }
    }


    /**
     * share shop detail
     */
    public void share(MMShop shop) {
        if (shop != null) {
            String title = mActivity.getString(R.string.share_shop_title);
            share(new ShareContentWebpage(title, shop.getDescription(),
                    shop.getShopUrl(), shop.getLogo()));
        }
    }

    private BottomSheet mPickShare;

    public void share(ShareContentWebpage shareContentWebpage) {
        mShareContent = shareContentWebpage;

        // Builds the picker on the first call only. Its listener reads mShareContent when it is
        // clicked, so it always shares the content set last.
        if (mPickShare == null) {
            mPickShare = new BottomSheet.Builder(mActivity, R.style.BottomSheet_StyleDialog)
                    .grid().sheet(R.menu.menu_share_platform)
                    .listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the two chat menu items map to a platform; any other item id
                            // does nothing.
                            switch (which) {
                                case R.id.share_platform_wechat:
                                    share(PlatformType.weixin);
                                    break;
                                case R.id.share_platform_friends:
                                    share(PlatformType.weixin_circle);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).build();
        }
        mPickShare.show();
    }
}
