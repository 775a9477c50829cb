/*
 * Shows one image in a full-screen ImageView using Glide. It uses the image's local file if that
 * file exists; otherwise it loads the large URL, with the small URL as a thumbnail when one is
 * set.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;

import java.io.File;

public class ImageOnlineViewFragment extends Fragment {

    private ImageView mImageIv;
    private MMImage mImage;
    private int mMode;

    /**
     * onCreateView has already set mImageIv by the time this runs, so Glide has a target.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mImage = bundle.getParcelable("product_image");
        mMode = bundle.getInt("select_count_mode");
        String path = mImage.getLocalPath();
        File file = new File(path);
        // A local copy is preferred over any network load.
        if (file.exists()) {
            Glide.with(this).load(file).crossFade().into(mImageIv);
        } else {
            if (!TextUtils.isEmpty(mImage.getSmall())) {
                // The small image displays first as a thumbnail, cached with
                // DiskCacheStrategy.ALL, until the large one replaces it.
                Glide.with(this).load(mImage.getLarge()).
                        thumbnail(Glide.with(this).load(mImage.getSmall()).diskCacheStrategy(DiskCacheStrategy.ALL)).
                        crossFade().into(mImageIv);
            } else {
                Glide.with(this).load(mImage.getLarge()).crossFade().into(mImageIv);
            }
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        mImageIv = (ImageView) view.findViewById(R.id.iv_picture);
        return view;
    }
}
