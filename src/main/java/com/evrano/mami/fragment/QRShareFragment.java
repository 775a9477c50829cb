/*
 * Shows a QR code built from a QRShare argument, next to a focus image the user can replace.
 * onActivityCreated reads the argument, builds the QR bitmap through an RxTask and loads the image
 * path with Glide. Tapping the image opens a bottom sheet for the camera or an image picker. The
 * result comes back through onActivityResult to onPickResult, which stores the new path and
 * reloads the image. The save menu item writes the drawing cache of the whole share view group to
 * a file named from the QR name.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.evrano.mami.R;
import com.evrano.mami.model.QRShare;
import com.evrano.mami.util.ImageUtils;
import com.evrano.mami.util.QRCodeEncode;
import com.evrano.mami.util.RxTask;
import com.evrano.mami.util.StorageUtil;
import com.evrano.mami.util.UiNavigation;

import java.io.File;
import java.util.ArrayList;

public class QRShareFragment extends BaseFragment implements View.OnClickListener {

    /**
     * For the camera, this file is created before launch and read back when the result arrives.
     * After a pick, it holds the first chosen path.
     */
    File mTmpFile;
    ImageView mQRCodeIv;
    private ViewGroup mShareVg;
    private ImageView mFocusIv;
    /**
     * Starts as the QRShare image path and is replaced by each successful pick.
     */
    private String mImagePath;
    /**
     * Built on first use and reused, so the sheet and its listener are created only once.
     */
    private BottomSheet mPickImage;
    /**
     * Created once; each updateQrCodeImage call runs the same task again.
     */
    private RxTask mRxTask;
    private QRShare mQRShare;

    public QRShareFragment() {
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View view) {
        mFocusIv = (ImageView) view.findViewById(R.id.iv_focus);
        mFocusIv.setOnClickListener(this);
        mQRCodeIv = (ImageView) view.findViewById(R.id.iv_cqcd);
        mShareVg = (ViewGroup) view.findViewById(R.id.vg_qr_share);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_cqcd;
    }

    /**
     * Encodes the QR content with the logo file; it needs mQRShare, which is set in
     * onActivityCreated.
     */
    final Bitmap getQRCodeBitmap() {
        return QRCodeEncode.createQRCodeBitmap(mQRShare.getQrContent(), new File(mQRShare.getQrLogoPath()));
    }


    /**
     * Only the first path is used, and an empty list leaves the current image unchanged.
     */
    private void onPickResult(ArrayList<String> data) {
        if (!data.isEmpty()) {
            mTmpFile = new File(data.get(0));
            mImagePath = mTmpFile.getAbsolutePath();
            updateFocusImage();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must carry a QRShare under "qr_share", read here before both image updates
        // that use it.
        mQRShare = (QRShare) arguments.getSerializable("qr_share");
        mImagePath = mQRShare.getQrImagePath();
        updateQrCodeImage();
        updateFocusImage();
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no path, so the mTmpFile set in showPick is wrapped in a list,
        // and both sources share onPickResult.
        if (requestCode == UiNavigation.REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> result = new ArrayList<>();
                result.add(mTmpFile.getAbsolutePath());
                onPickResult(result);
            }
        } else if (requestCode == UiNavigation.REQUEST_PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its chosen paths under "select_result".
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                onPickResult(result);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_focus:
                showPick();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.option_menu_cqcd_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_option_save) {


            // Captures everything drawn in mShareVg, including the QR code and focus image, into
            // the path derived from the QR name.
            ImageUtils.saveDrawingCache(mShareVg,
                    StorageUtil.getQrcodePath(mQRShare.getQrName()));
        }
        // The superclass result is returned even after a save.
        return super.onOptionsItemSelected(item);
    }


    private void showPick() {
        if (mPickImage == null) {
            mPickImage = new BottomSheet.Builder(getActivity(), R.style.BottomSheet_Dialog).grid()
                    .sheet(R.menu.menu_pick_img)
                    .listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.id.pick_camera:
                                    // Each camera launch gets a new temporary file, and
                                    // onActivityResult later reads it back through mTmpFile.
                                    mTmpFile = StorageUtil.createTmpFile(getActivity());
                                    UiNavigation.showCameraAction(QRShareFragment.this, mTmpFile);
                                    break;
                                case R.id.pick_from_file:
                                    UiNavigation.pickImage(QRShareFragment.this, 0);
                                    break;
                            }
                        }
                    }).build();
        }
        mPickImage.show();
    }

    private void updateFocusImage() {
        // Glide loads the current path and cross-fades into the view, so a new pick replaces the
        // shown image.
        Glide.with(this).load(mImagePath).crossFade().into(mFocusIv);
    }


    private void updateQrCodeImage() {
        if (mRxTask == null) {
            mRxTask = new RxTask(new RxTask.OnTaskListener() {
                @Override
                public Object onTask(Object... params) {
                    return getQRCodeBitmap();
                }

                @Override
                public void onTaskFinish() {

                }

                @Override
                public void onTaskFail() {

                }

                @Override
                public void onTaskNext(Object o) {
                    // The object is cast to Bitmap to match what onTask returns.
                    mQRCodeIv.setImageBitmap((Bitmap) o);
                }
            });
        }
        mRxTask.doTask(this);
    }


}
