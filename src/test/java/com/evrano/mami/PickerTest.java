/*
 * Drives the image picker and the logo crop under Robolectric, against a gallery kept in an
 * in-memory SQLite table. Before each test a MediaProvider is registered under MediaStore's
 * authority. photo() then writes real PNG files and inserts their rows, and the picker reads that
 * table, so the grid order follows the stored date_added values. The tests launch activities
 * themselves from the intents a screen asked to start, then hand results back through the shadow's
 * receiveResult. The fixed order is: trigger the action, read the next started intent, build the
 * target activity, feed its result to the caller.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridView;

import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.multi_image_selector.MultiImageSelectorActivity;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 picking images from the gallery or the camera, and the logo crop. */
public class PickerTest extends AppTestBase {

    /** MediaStore's image table, answering the picker's query with SQL over real rows. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each provider instance owns its own database, so the gallery rows live only as long as
         * the provider registered for one test.
         */
        private SQLiteDatabase mDb;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite open an in-memory database, so nothing is written to disk
            // and nothing carries over between tests.
            mDb = SQLiteDatabase.create(null);
            // Holds only the columns the tests write or the picker sorts on; rows added through
            // call() leave date_added empty.
            mDb.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored, so every MediaStore query hits this one table. The caller's
            // projection, filter and sort order go straight to SQLite, with no grouping.
            return mDb.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the caller's uri, so the content uri handed back names
            // the inserted row.
            return ContentUris.withAppendedId(uri, mDb.insert("images", null, values));
        }

        /** MediaStore.scanFile (the platform runs it on a camera intent's file output): the file becomes a row. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The path in arg becomes the row's _data and the file's current length its _size; a
            // missing file gives size 0.
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, arg);
            row.put(MediaStore.Images.Media.SIZE, new File(arg).length());
            Bundle out = new Bundle();
            // The uri of the new row goes back under EXTRA_STREAM in the result bundle.
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the generic image type, whatever row it names.
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed; the affected-row count is always 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are never changed; the updated-row count is always 0.
            return 0;
        }
    }

    @Before
    public void gallery() {
        // Runs before every test, so each test gets a freshly created provider, and so an empty
        // table, before photo() adds rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A real picture file, put in the gallery as added at the given second. */
    private static String photo(String name, long added) throws Exception {
        // A 400 x 300 solid blue image, saved as lossless PNG so both the picker and the crop
        // screen can decode it.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Written under the app's external cache directory. The absolute path returned is the same
        // string the picker hands back in its results.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.SIZE, file.length());
        // date_added decides the picker's order: with older.png added at 100 and newer.png at 200,
        // newer is listed first.
        row.put(MediaStore.Images.Media.DATE_ADDED, added);
        // Inserting through the resolver reaches MediaProvider.insert, because the @Before step
        // registered it for this authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    /** The picker as UiNavigation.pickImage starts it, with the given selection mode. */
    private static MultiImageSelectorActivity picker(int mode) {
        // Shows the camera cell and allows at most 9 picks. The mode extra is passed as given: 1
        // in the multi-select test and 0 in the camera test.
        Intent intent = new Intent().putExtra("show_camera", true).putExtra("max_select_count", 9)
                .putExtra("select_count_mode", mode);
        // setup() takes the activity through create, start and resume, so the grid is laid out and
        // filled before the caller touches it.
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
    }

    private static GridView grid(Activity picker) {
        return (GridView) picker.findViewById(com.evrano.multi_image_selector.R.id.grid);
    }

    private static ArrayList<String> result(Activity picker) {
        // A result only counts once the picker is finishing with RESULT_OK; the chosen paths are
        // then read back under EXTRA_RESULT.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
    }

    @Test
    public void logoIsPickedFromTheGalleryAndCroppedSquare() throws Exception {
        login();
        // Two gallery rows, older at second 100 and newer at second 200, to check the newest-first
        // order.
        String older = photo("older.png", 100), newer = photo("newer.png", 200);
        ShopCreateActivity create = Robolectric.buildActivity(ShopCreateActivity.class).setup().get();
        // Tapping the logo opens a bottom sheet dialog whose grid holds the image sources as menu
        // items.
        create.findViewById(R.id.iv_logo).performClick();
        GridView sheet = (GridView) ShadowDialog.getLatestDialog().findViewById(
                com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // Scans every sheet entry for the gallery item's id and clicks it at its position; the
        // loop does not stop after a match.
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (((MenuItem) sheet.getAdapter().getItem(i)).getItemId() == R.id.pick_image_gallery) {
                sheet.performItemClick(null, i, R.id.pick_image_gallery);
            }
        }
        ShadowActivity shadow = shadowOf(create);
        // The gallery choice asks the shop screen to start the picker for a result. Reusing that
        // intent runs the picker with the extras the app set.
        Intent toPicker = shadow.getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, toPicker)
                .setup().get();
        // the camera cell, then the gallery newest first
        GridView grid = grid(picker);
        // Position 0 is the camera cell, which has no path, so with two photos position 1 is newer
        // and position 2 is older.
        assertEquals(Arrays.asList(null, newer, older), Arrays.asList(grid.getAdapter().getItem(0),
                grid.getAdapter().getItem(1), grid.getAdapter().getItem(2)));
        // Tapping older at position 2 must leave a result intent on the picker right away; it is
        // passed back to the shop screen as the picker's answer.
        grid.performItemClick(null, 2, 2);
        shadow.receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent toCrop = shadow.getNextStartedActivityForResult().intent;
        // The shop screen then starts the crop on the chosen file, so its data uri must be older's
        // file uri.
        assertEquals(Uri.fromFile(new File(older)), toCrop.getData());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // The crop screen loads its image asynchronously, so the done button is pressed again on
        // every poll until the screen starts finishing.
        waitFor(() -> {
            crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
            return crop.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the dimensions of the crop's output file,
        // which must be square and non-empty.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Crop.getOutput(toCrop).getPath(), size);
        assertEquals(size.outWidth, size.outHeight);
        assertTrue(size.outWidth > 0);

        // the caller compresses and uploads the cropped logo
        shadow.receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The cropped logo is compressed and uploaded in the background; polling stops once the
        // saved shop's logo is a URL containing /files/.
        waitFor(() -> ShopDao.getSingleton().getShop().getLogo().contains("/files/"));
    }

    @Test
    public void multiSelectStopsAtTheLimitAndReturnsTheChosenInOrder() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        // Ten photos added at seconds 100 down to 91, so p0 is the newest and sits at grid
        // position 1, and p9 at position 10.
        for (int i = 0; i < 10; i++) {
            photos.add(photo("p" + i + ".png", 100 - i));
        }
        MultiImageSelectorActivity picker = picker(1);
        GridView grid = grid(picker);
        Button commit = (Button) picker.findViewById(com.evrano.multi_image_selector.R.id.commit);
        // With nothing chosen, the commit button stays disabled.
        assertFalse(commit.isEnabled());
        // Ten taps against a limit of nine: p0 through p8 are chosen, and the tap on p9 is refused
        // with the limit toast.
        for (int i = 1; i <= 10; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals(picker.getString(com.evrano.multi_image_selector.R.string.msg_amount_limit), lastToast());
        // The commit label reads 9 of 9, built from the same string resource with both counts.
        assertEquals(picker.getString(com.evrano.multi_image_selector.R.string.selected_number, 9, 9), commit.getText());
        // tapping a chosen one again lets it go
        grid.performItemClick(null, 1, 1);
        // Once p0 at position 1 is released, p9 at position 10 fits, so the choice is p1 through
        // p8, then p9.
        grid.performItemClick(null, 10, 10);
        commit.performClick();
        // Results come back in selection order, which here equals photos 1 to 9 in the order they
        // were added.
        ArrayList<String> expected = new ArrayList<>(photos.subList(1, 10));
        assertEquals(expected, result(picker));
    }

    @Test
    public void cameraEntryNeedsACameraAndReturnsTheNewPhoto() throws Exception {
        photo("only.png", 1);
        MultiImageSelectorActivity picker = picker(0);
        // No activity resolves ACTION_IMAGE_CAPTURE yet, so tapping the camera cell only shows the
        // no-camera toast, and the picker stays open.
        grid(picker).performItemClick(null, 0, 0);
        assertEquals(picker.getString(R.string.msg_no_camera), lastToast());
        assertFalse(picker.isFinishing());

        // Registering a resolvable capture activity with the shadow package manager is enough for
        // the picker to launch the camera intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        grid(picker).performItemClick(null, 0, 0);
        Intent toCamera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The capture intent must name an output file, since the result fed back below carries no
        // data intent.
        assertTrue(toCamera.hasExtra(MediaStore.EXTRA_OUTPUT));
        // RESULT_OK with a null intent: the picker returns the file it asked the camera to write,
        // whose name starts with multi_image_.
        shadowOf(picker).receiveResult(toCamera, Activity.RESULT_OK, null);
        ArrayList<String> taken = result(picker);
        assertEquals(1, taken.size());
        assertTrue(new File(taken.get(0)).getName().startsWith("multi_image_"));
    }
}
