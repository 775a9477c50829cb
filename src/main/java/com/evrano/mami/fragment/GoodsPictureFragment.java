/*
 * Lets the user pick product pictures from a three-column grid, then saves the picks locally and
 * returns their paths to the calling activity. The product arrives as the serializable "product"
 * argument. On refresh, the loader swaps the product's share URL for a short URL when one is
 * returned, builds a QR code image from it, and requests the product's topic and detail images.
 * Picks are kept in mResultList: they are toggled from the grid or replaced by the result of
 * ImageOnlinePagerActivity. The right "share" button runs the RxTask, which stores each pick
 * locally, and onImageSelected then returns the list and finishes the activity.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.evrano.mami.R;
import com.evrano.mami.activity.ImageOnlinePagerActivity;
import com.evrano.mami.adapter.GoodsPictureAdapter;
import com.evrano.mami.adapter.GoodsPictureAdapter.OnSelectedChangedListener;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.GoodsApi.ImageType;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.api.PlatformApis;
import com.evrano.mami.dto.ProductImagesDto;
import com.evrano.mami.dto.ShortUrlDto;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMProductPictures;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.QRCodeEncode;
import com.evrano.mami.util.RxTask;
import com.evrano.mami.util.RxTask.OnTaskListener;
import com.evrano.mami.util.StorageUtil;
import com.evrano.mami.util.UiNavigation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.util.ArrayList;

public class GoodsPictureFragment extends BaseListFragment implements OnItemClickListener {

    // 传过来
    MMProductInfo mItemInfo;
    /**
     * Same object as mAdapter, cast once in findViews.
     */
    GoodsPictureAdapter mGoodsPictureAdapter;

    /**
     * Created in onActivityCreated; it shows progress while the save task runs.
     */
    MyAlertDialog mProgressDialogWrapper;

    /**
     * Image paths or URLs of the current picks, in the order they were picked. This list is sent
     * to the pager activity and returned to the caller.
     */
    ArrayList<String> mResultList = new ArrayList<>();

    /**
     * Defaults to 1 unless the "select_count_mode" argument overrides it. Mode 1 shows selection
     * indicators and asks for confirmation after saving; any other mode skips both.
     */
    int mMode = 1;
    /**
     * Built in onActivityCreated, so downloadFile must not run before that.
     */
    private RxTask mTask;

    /**
     * Set by the loader on each refresh and handed to the adapter before the image list.
     */
    MMImage mQrImage; //二维码图片

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);
        // mAdapter holds whatever getAdapter returned, so this cast holds as long as getAdapter
        // returns a GoodsPictureAdapter.
        mGoodsPictureAdapter = (GoodsPictureAdapter)mAdapter;
        mGoodsPictureAdapter.setOnItemClickListener(this);
        // Selection markers appear in the grid only in mode 1.
        mGoodsPictureAdapter.showSelectIndicator(mMode == 1);
        // Only the top pull gesture is enabled, so the list is refreshed but not paged with a
        // bottom pull.
        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);

        mGoodsPictureAdapter.setOnSelectedChangedListener(new OnSelectedChangedListener() {
            @Override
            public void onSelectedClicked(MMImage item) {
                selectImageFromGrid(item);
            }
        });
        updateRightBtn();
    }

    final void downloadFile() {
        // The progress dialog is dismissed in onTaskFinish or onTaskFail.
        mProgressDialogWrapper.showProgress(R.string.download_picture);
        mTask.doTask(GoodsPictureFragment.this);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new GoodsPictureAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_online_pictures;
    }

    @Override
    public LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 3);
    }

    @Override
    public ListLoader getLoader() {
        return new ImageLoader(this);
    }

    final MMImage getQRcodeImage() {
        // Both temporary files are named after the product, so two products with the same name
        // share the same files.
        File qrFile = StorageUtil.createTmpFile(getActivity(), mItemInfo.getName() + ".jpg");
        File iconFile = StorageUtil.createTmpFile(getActivity(), mItemInfo.getName() + "_logo.jpg");
        // The product's main image is downloaded as the icon, then the QR code for the share URL
        // is written to qrFile together with that icon file.
        MMUtils.downloadFile(mItemInfo.getImageUrl(), iconFile.getAbsolutePath());
        QRCodeEncode.saveQRCodeBitmap(qrFile, mItemInfo.getShareUrl(), iconFile);
        MMImage image = new MMImage();
        // Only the large path is set, and it points at the local QR file.
        image.setLarge(qrFile.getAbsolutePath());
        return image;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mItemInfo == null) {
            getActivity().finish();
        }
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        mTask = new RxTask(new OnTaskListener() {

            @Override
            public void onTaskNext(Object t) {
            }

            @Override
            public void onTaskFinish() {
                mProgressDialogWrapper.dismissProgress();
                // In mode 1 the user confirms a dialog naming the save folder before the result is
                // returned; other modes return at once.
                if (mMode == 1) {
                    new MyAlertDialog(getActivity()).showNormalDialog(getString(R.string.take_pic_success, StorageUtil.getOnlinePath()), new ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            onImageSelected();

                        }
                    });
                } else {
                    onImageSelected();
                }
            }

            @Override
            public void onTaskFail() {
                mProgressDialogWrapper.dismissProgress();
                // On failure the activity stays open and mResultList is kept, so the user can tap
                // share again.
                MMUtils.showToastMessage(R.string.error_default);
            }

            @Override
            public Object onTask(Object... params) {
                // Files already at their local path are skipped. Paths starting with "http" (https
                // too) are downloaded and the rest are copied as local files. Each new file is
                // passed to the media scanner; one that can't be saved ends the task as failed.
                for (String path : mResultList) {
                    // The local path is derived from the source path, so rerunning the task after
                    // a failure skips pictures that were already saved.
                    File file = new File(MMImage.getLocalPath(path));
                    if (!file.exists()) {
                        boolean saved;
                        if (path.startsWith("http")) {
                            saved = MMUtils.downloadFile(path, MMImage.getLocalPath(path));
                        } else {
                            // A copy counts as saved only when copyFile returns a positive value.
                            saved = MMUtils.copyFile(new File(path), file) > 0;
                        }
                        if (!saved) {
                            // Throwing here stops the loop, so the remaining paths are not
                            // processed; files already saved stay on disk.
                            throw new IllegalStateException("Picture not saved: " + path);
                        }
                        MMUtils.refreshMediaScanner(getActivity(), file);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the result from ImageOnlinePagerActivity, started in onItemClick with this
        // request code.
        if (requestCode == UiNavigation.REQUEST_PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the result list of select image paths
                mResultList = data.getStringArrayListExtra(
                        "select_result");
                //刷新数据列表
                if (mMode == 1) {
                    // In mode 1 the pager's picks only update the grid's selection; in other modes
                    // they are saved and returned at once.
                    mGoodsPictureAdapter.setDefaultSelected(mResultList);
                    // 修改标题栏右边
                    updateRightBtn();
                } else {
                    downloadFile();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mItemInfo = (MMProductInfo)bundle.getSerializable("product");
            if (bundle.containsKey("select_count_mode")) {
                // The default mode is kept when the key is absent.
                mMode =  bundle.getInt("select_count_mode");
            }
        }
    }

    /**
     * 选择了图片是进行回调
     * */
    public void onImageSelected() {
        // The result uses the same "select_result" and "select_count_mode" keys that the pager
        // activity receives.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", mResultList);
        intent.putExtra("select_count_mode", mMode);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the pager at the tapped grid position with all adapter items and the current
        // picks. Its result comes back through onActivityResult.
        Intent intent = new Intent(getActivity(), ImageOnlinePagerActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("select_result", mResultList);
        intent.putParcelableArrayListExtra("image_list", mGoodsPictureAdapter.getItems());
        intent.putExtra("select_count_mode", mMode);
        startActivityForResult(intent, UiNavigation.REQUEST_PICK_PHOTO);
    }

    /**
     * 选定商品图片
     * @param item
     */
    final void selectImageFromGrid(MMImage item) {
        // Picks are toggled by their large path, so tapping the same image twice removes it, and
        // the grid never adds a duplicate.
        if (mResultList.contains(item.getLarge())) {
            mResultList.remove(item.getLarge());
        } else {
            mResultList.add(item.getLarge());
        }
        // The adapter keeps its own selection state, which must stay in step with mResultList.
        mGoodsPictureAdapter.select(item);
    }

    private void updateRightBtn() {
        // The same share action is installed in every mode, and it always starts the save task.
        setRightTitle(getString(R.string.btn_share));
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile();
            }
        });
    }

    class ImageDelegate extends ArrayDelegate<ProductImagesDto> {

        public ImageDelegate(GoodsPictureFragment fragment, LoaderListener loaderListener) {
            super(loaderListener);
        }

        @Override
        protected boolean needShowError() {
            return false;
        }

        @Override
        protected ArrayList getArray(ProductImagesDto result) {
            // Topic URLs come first, each wrapped in an MMImage, followed by the detail images. A
            // null response gives an empty list.
            ArrayList items = null;
            if (result != null && result.images != null && result.images != null) {
                MMProductPictures picture = result.images;
                items = new ArrayList();
                ArrayList<String> topic = picture.getTopic();
                if (topic != null && topic.size() > 0) {
                    for (String item : topic) {
                        items.add(new MMImage(item));
                    }
                }

                ArrayList<MMImage> detail = picture.getDetail();
                if (detail != null && detail.size() > 0) {
                    for (MMImage item : detail) {
                        // The thumbnail path replaces each ".jpg" in the large path; for example
                        // "a/b.jpg" becomes "a/b_small.jpg". A path without ".jpg" keeps the large
                        // path as its thumbnail.
                        item.setSmall(item.getLarge().replace(".jpg", "_small.jpg"));
                        items.add(item);
                    }
                }
            } else {
                items = new ArrayList();
            }
            return items;
        }
    }

    public class ImageLoader extends ListLoader {

        public ImageLoader(GoodsPictureFragment fragment) {
            super(fragment);
        }

        @Override
        protected void refreshDone(ArrayLoadStyle style, ArrayList items) {
            super.refreshDone(style, items);
            // Every refresh, including an empty one, passes the QR image to the adapter before
            // replacing its items.
            if (style == ArrayLoadStyle.REFRESH) {
                mGoodsPictureAdapter.addQrItem(mQrImage);
                mGoodsPictureAdapter.setmItems(items);
            } else if (style == ArrayLoadStyle.LOAD_MORE) {
                // On LOAD_MORE, an empty page shows a completion toast and a non-empty page is
                // appended.
                if (items == null || items.size() == 0) {
                    Toast.makeText(getActivity(), R.string.toast_loadmore_complete,
                            Toast.LENGTH_LONG).show();
                } else {
                    mGoodsPictureAdapter.addItems(items);
                }
            }
        }

        @Override
        public void requestRefresh(LoaderListener loaderListener) {
            MMShop shop = ShopDao.getSingleton().getShop();
            //替换通称链接为短链
            ShortUrlDto shortUrlDto = PlatformApis.requestBlockShortUrl(mItemInfo.getShareUrl());

            //更新分享短链
            if (shortUrlDto != null && shortUrlDto.shortUrlWrapper != null) {
                // Because mItemInfo is changed in place, later refreshes start from the shortened
                // URL. The QR code built next encodes whichever URL is stored at that point.
                mItemInfo.setShareUrl(shortUrlDto.shortUrlWrapper.shortUrl);
            }

            //生产二维码图片
            mQrImage = getQRcodeImage();
            // ImageDelegate merges the topic and detail images returned for this shop and product.
            GoodsApi.requestGoodsImages(shop.getShopId(), mItemInfo.getItemId(),
                    ImageType.ORIGINAL,
                    new ImageDelegate(GoodsPictureFragment.this, loaderListener));
        }
    }
}
