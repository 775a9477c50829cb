/*
 * Builds the picker into a shared activity layout, loads every image path from the media store
 * into mImages once in onCreate, and shows them in a grid through ImageAdapter. Taps reach
 * onItemClick, which maps a grid position past the camera cell into mImages and then either
 * finishes or updates mSelected, the adapter and the commit button. mSelected alone drives the
 * check marks, the button label and the returned list. The camera target file is kept in
 * mCameraFile between openCamera and onActivityResult.
 */
package com.evrano.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the gallery (MediaStore, newest first), with a camera cell in front when
 * "show_camera" is set. "select_count_mode" 0 returns the first image tapped; 1 toggles up to
 * "max_select_count" images and returns them with the toolbar button. A photo taken with the
 * camera is returned at once. Result: RESULT_OK with the file paths in "select_result".
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mShowCamera;
    private boolean mMultiMode;
    private int mMaxCount;
    private Button mCommitBtn;
    private ImageAdapter mAdapter;
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        // The picker layout is added inside the container of the generic activity layout.
        getLayoutInflater().inflate(R.layout.fragment_multi_image, (ViewGroup) findViewById(R.id.container));
        // one list of all images: no folder or preview buttons
        findViewById(R.id.footer).setVisibility(View.GONE);
        Intent intent = getIntent();
        // Defaults when extras are missing: camera shown, at most 9 images, multi mode. Any mode
        // other than 1 means single selection.
        mShowCamera = intent.getBooleanExtra("show_camera", true);
        mMaxCount = intent.getIntExtra("max_select_count", 9);
        mMultiMode = intent.getIntExtra("select_count_mode", 1) == 1;

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.folder_all);
        mCommitBtn = (Button) findViewById(R.id.commit);
        mCommitBtn.setVisibility(mMultiMode ? View.VISIBLE : View.GONE);
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Starts at 0 of mMaxCount with the button disabled until something is picked.
        updateCommit();

        // Loaded only once, newest first, skipping files of size 0; images added later do not
        // appear until the activity is created again.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is missing are skipped, so every path in mImages pointed to an
                // existing file when loaded.
                if (path != null && new File(path).exists()) {
                    mImages.add(path);
                }
            }
            cursor.close();
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mShowCamera && position == 0) {
            openCamera();
            return;
        }
        // Shifts past the camera cell: with the camera shown, grid position 3 is mImages index 2.
        String path = mImages.get(mShowCamera ? position - 1 : position);
        if (!mMultiMode) {
            // Single mode returns the one tapped image at once.
            mSelected.add(path);
            finishWithResult();
            return;
        }
        // Tapping a checked image unchecks it. A new one when mMaxCount are already picked, e.g. a
        // tenth of 9, only shows the message and changes nothing.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        // Redraws every cell so check marks and masks follow mSelected.
        mAdapter.notifyDataSetChanged();
        updateCommit();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, starting it would throw, so a message is shown
        // instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // External cache when there is one, else internal cache; the time stamp gives each photo
        // its own name.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        mCameraFile = new File(dir, "multi_image_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes the photo to this file; the data of the result is never read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one with no target file recorded, leaves the selection
        // unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null) {
            // The count limit is not checked here, so 9 picked images plus a photo return 10
            // paths.
            mSelected.add(mCameraFile.getAbsolutePath());
            finishWithResult();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateCommit() {
        // Shows the number picked and the limit, e.g. 3 and 9, through the selected_number string.
        mCommitBtn.setText(getString(R.string.selected_number, mSelected.size(), mMaxCount));
        mCommitBtn.setEnabled(!mSelected.isEmpty());
    }

    private void finishWithResult() {
        // In single mode mSelected holds exactly the tapped path or the new photo.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, mSelected));
        finish();
    }

    /**
     * The camera cell (when shown), then one cell per image with its check mark in multi mode.
     */
    class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Null for the camera cell; otherwise the path at the shifted index.
            return mShowCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled camera and image cells apart, so convertView always has
            // the layout its type needs.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mShowCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                // The camera cell binds no data, so a recycled one is returned as it is.
                return convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.list_item_camera, parent, false);
            }
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
            String path = (String) getItem(position);
            // Glide ties the load to this activity, and loading into a recycled ImageView replaces
            // its earlier request.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop()
                    .into((ImageView) view.findViewById(R.id.image));
            boolean selected = mSelected.contains(path);
            CheckBox checkmark = (CheckBox) view.findViewById(R.id.checkmark);
            checkmark.setVisibility(mMultiMode ? View.VISIBLE : View.GONE);
            checkmark.setChecked(selected);
            // The mask marks selected cells; in single mode the activity finishes on the first
            // pick, so it never shows.
            view.findViewById(R.id.mask).setVisibility(selected ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
