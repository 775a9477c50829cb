/*
 * Covers creating a shop, editing it from the shop detail screen, and the QR share poster. Each
 * check compares the local ShopDao copy with the shop as the server reports it. serverShop()
 * re-reads the shop from the server for that comparison. image(), pickFromGallery() and
 * pickAndCropLogo() play the picker and crop screens by feeding their results straight back to the
 * calling activity. A logo pick therefore needs the logo's bottom sheet to be open first, and then
 * uses two started-for-result intents in order: the picker's, then the crop's.
 */
package com.evrano.mami;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.QRShareActivity;
import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.activity.ShopDetailActivity;
import com.evrano.mami.activity.ShopEditActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.ShopApi;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ShopInfoDto;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.QRShare;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.StorageUtil;
import com.evrano.mami.util.UiNavigation;
import com.evrano.multi_image_selector.MultiImageSelectorActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 create the shop, J12 shop detail, edit and web page, J13 the QR share poster. */
public class ShopTest extends AppTestBase {
    /** The shop as /shop/xshop/detail has it now. */
    private static MMShop serverShop() {
        // A one-element array lets the callback, which runs later, hand the shop back to this
        // method.
        final MMShop[] shop = new MMShop[1];
        // Asks the server for the current user's shop. Only success is handled, and the method
        // blocks by polling until the shop arrives.
        ShopApi.requestShopInfo(UserDao.getSingleton().getCurrentUser().getShopId(),
                new HttpApiBase.ApiBaseDelegate<ShopInfoDto>() {
                    @Override
                    public void onRequestSuccess(BaseDTO dto) {
                        shop[0] = ((ShopInfoDto) dto).getShop();
                    }
                });
        waitFor(() -> shop[0] != null);
        return shop[0];
    }

    private static File image(String name, int width, int height) throws Exception {
        // A solid red PNG of the given size in the internal cache directory; unlike the picker
        // tests, it is not added to any gallery.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks a picture as the user does: the open sheet's gallery item, then the picker's answer; its path. */
    private static String pickFromGallery(Activity activity, int galleryItem, File picture) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // Taps the sheet item with the given id, which opens the picker; the sheet must already be
        // showing.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MenuItem) grid.getAdapter().getItem(i)).getItemId() == galleryItem) {
                grid.performItemClick(null, i, galleryItem);
            }
        }
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The chosen item must have started the image picker.
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The picker screen is never run; its result is sent back directly, with the one path
        // under select_result.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return paths.get(0);
    }

    /** Picks a logo as the user does: the sheet's gallery item, the picker's answer, then the crop's. */
    private static void pickAndCropLogo(Activity activity) throws Exception {
        // The source is 640 x 480, while the crop output written below is 480 x 480.
        String picked = pickFromGallery(activity, R.id.pick_image_gallery, image("picked.png", 640, 480));
        ShadowActivity shadow = shadowOf(activity);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // After the pick, the caller starts the crop on the picked file.
        assertEquals(Uri.fromFile(new File(picked)), crop.getData());
        // the crop screen writes its square to the output it was handed
        Uri out = Crop.getOutput(crop);
        File cropped = image("cropped.png", 480, 480);
        // The square is moved to the exact path the crop intent names; a failed rename would leave
        // the caller with no file, so it is asserted.
        assertTrue(cropped.renameTo(new File(out.getPath())));
        // The crop result hands back the same uri under output.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", out));
    }

    @Test
    public void createShopWithLogoNameAndDescription() throws Exception {
        newSeller();
        ShopCreateActivity activity = Robolectric.buildActivity(ShopCreateActivity.class).setup().get();
        // The create screen first loads the user's shop, and the test waits until that shop is
        // stored locally.
        waitFor(() -> ShopDao.getSingleton().getSingleById(UserDao.getSingleton().getCurrentUser().getShopId()) != null);
        View done = activity.findViewById(R.id.rightTitle);
        // The tip icon shows while the shop has no logo.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tip_icon_tv).getVisibility());
        done.performClick();
        // Without a logo, the done button only shows a toast.
        assertEquals(activity.getString(R.string.ca_logo_empty_tip), lastToast());

        activity.findViewById(R.id.iv_logo).performClick();
        pickAndCropLogo(activity);
        // The logo is compressed and uploaded asynchronously; once its URL appears locally, it
        // must equal what the server now returns.
        waitFor(() -> !TextUtils.isEmpty(ShopDao.getSingleton().getShop().getLogo()));
        String logo = serverShop().getLogo();
        assertEquals(logo, ShopDao.getSingleton().getShop().getLogo());
        assertEquals(View.GONE, activity.findViewById(R.id.tip_icon_tv).getVisibility());
        // the stand-in serves the compressed logo (at most 200 x 200) at the URL it gave
        try (InputStream in = new URL(logo).openStream()) {
            BufferedImage served = ImageIO.read(in);
            assertTrue(served.getWidth() <= 200 && served.getHeight() <= 200);
        }

        ((EditText) activity.findViewById(R.id.shop_intro_edit)).setText("Toys and books for babies");
        done.performClick();
        // With a logo and a description but no name, done shows the name error.
        assertEquals(activity.getString(R.string.f_signup_about_shop_name_error_tip), lastToast());
        ((EditText) activity.findViewById(R.id.shop_name_edit)).setText("Tiny Steps");
        done.performClick();
        // Saving finishes the screen with RESULT_OK, after which the server holds the name, the
        // description and the same logo.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MMShop shop = serverShop();
        assertEquals("Tiny Steps", shop.getName());
        assertEquals("Toys and books for babies", shop.getDescription());
        assertEquals(logo, shop.getLogo());
    }

    @Test
    public void shopDetailEditsTheNameAndLogoAndShowsThemAgain() throws Exception {
        newSeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Tab", 0)).setup().get();
        RecyclerView home = (RecyclerView) tab(main, "Home").findViewById(R.id.recyclerview);
        // The home list is only tapped once the shop URL is stored, which shows the shop has been
        // loaded.
        waitFor(() -> ShopDao.getSingleton().getShop().getShopUrl() != null);
        // The first home row opens the shop detail.
        row(home, 0).performClick();
        ShopDetailActivity detail = startedActivity(main, ShopDetailActivity.class);
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recyclerview);
        // The detail list is complete at five rows. Row 1 is the header and row 2 the name, which
        // is empty for a new seller.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(detail.getString(R.string.shop_name), text(row(rows, 2), R.id.title));
        assertEquals("", text(row(rows, 2), R.id.value_tv));

        row(rows, 2).performClick();
        // Tapping the name row opens the editor, which refuses an empty name with a toast.
        ShopEditActivity edit = startedActivity(detail, ShopEditActivity.class);
        edit.findViewById(R.id.rightTitle).performClick();
        assertEquals(edit.getString(R.string.shop_name_empty), lastToast());
        ((EditText) edit.findViewById(R.id.editor_content)).setText("Little Stars");
        edit.findViewById(R.id.rightTitle).performClick();
        waitFor(edit::isFinishing);

        // Back on the detail screen, both the name row and the header name refresh without
        // reopening the screen.
        waitFor(() -> "Little Stars".equals(text(row(rows, 2), R.id.value_tv)));
        assertEquals("Little Stars", text(row(rows, 1), R.id.shop_name));
        assertEquals("Little Stars", serverShop().getName());

        // the header takes a new logo
        row(rows, 1).performClick();
        // Tapping the header opens the logo sheet, so the pick and crop go through the detail
        // screen.
        pickAndCropLogo(detail);
        waitFor(() -> !TextUtils.isEmpty(ShopDao.getSingleton().getShop().getLogo()));
        assertEquals(ShopDao.getSingleton().getShop().getLogo(), serverShop().getLogo());
    }

    @Test
    public void editorCapsTheNameAndSavesTheWeixinIdButNotAnEmptyOne() {
        newSeller();
        ShopEditActivity name = Robolectric.buildActivity(ShopEditActivity.class).setup().get();
        // Sixteen chars ok is exactly 16 characters. Inserting a 17th at the end is rejected,
        // leaving the text as it was and showing the length toast.
        EditText nameEdit = (EditText) name.findViewById(R.id.editor_content);
        nameEdit.setText("Sixteen chars ok");
        nameEdit.setSelection(16);
        nameEdit.getText().insert(16, "!");
        assertEquals("Sixteen chars ok", nameEdit.getText().toString());
        assertEquals(name.getString(R.string.text_length_limit), lastToast());

        // With edit_type 1, the editor writes the shop's weixin field, as the checks below show.
        ShopEditActivity edit = Robolectric.buildActivity(ShopEditActivity.class,
                new Intent().putExtra("edit_type", 1)).setup().get();
        edit.findViewById(R.id.rightTitle).performClick();
        // An empty value is refused: even after queued work has run, the screen is still open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.editor_content)).setText("tinysteps_wx");
        edit.findViewById(R.id.rightTitle).performClick();
        // A non-empty value is saved locally and on the server, then the screen finishes.
        waitFor(edit::isFinishing);
        assertEquals("tinysteps_wx", ShopDao.getSingleton().getShop().getWeixin());
        assertEquals("tinysteps_wx", serverShop().getWeixin());
    }

    /** The text of the QR code the image view shows (read as a generated, whole code), or null while it shows none. */
    private static String decode(ImageView qr) {
        // Only a plain BitmapDrawable is read; anything else, such as no image yet, counts as no
        // code.
        if (!(qr.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, which RGBLuminanceSource takes as it
        // is.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // PURE_BARCODE makes the reader treat the whole image as nothing but the code. Any
            // decode failure returns null, so callers can keep polling.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void qrPosterEncodesTheShopUrlAndSaves() throws Exception {
        // No screen in the tree opens the poster; UiNavigation.startQRCodeActivity is its entry.
        login();
        MMShop shop = serverShop();
        QRShare qrShare = new QRShare();
        // The poster's file name is built from the shop id, and the same name is used later to
        // find the saved image.
        qrShare.setQrName("shop_" + shop.getShopId() + ".jpg");
        qrShare.setQrContent(shop.getShopUrl());
        // A 120 x 120 logo and a 300 x 200 focus picture are given up front.
        qrShare.setQrLogoPath(image("logo.png", 120, 120).getAbsolutePath());
        qrShare.setQrImagePath(image("focus.png", 300, 200).getAbsolutePath());
        qrShare.setShop(shop);
        // Started from the application context, so the intent is read back from the application's
        // shadow and built into the poster.
        UiNavigation.startQRCodeActivity(RuntimeEnvironment.getApplication(), qrShare);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QRShareActivity poster = Robolectric.buildActivity(QRShareActivity.class, next).setup().get();

        ImageView qr = (ImageView) poster.findViewById(R.id.iv_cqcd);
        final String[] read = new String[1];
        // The code is drawn asynchronously, so decode is polled until a readable code appears; the
        // array carries the text out of the lambda.
        waitFor(() -> (read[0] = decode(qr)) != null);
        assertEquals(shop.getShopUrl(), read[0]);

        // a picture from the gallery becomes the poster's focus picture
        poster.findViewById(R.id.iv_focus).performClick();
        // The focus picture is changed through the poster's own sheet, whose file item is
        // pick_from_file.
        pickFromGallery(poster, R.id.pick_from_file, image("focus_picked.png", 200, 100));
        ImageView focus = (ImageView) poster.findViewById(R.id.iv_focus);
        waitFor(() -> focus.getDrawable() instanceof GlideBitmapDrawable);
        // the picked 200 x 100 picture, scaled to cover the view (the given one is 300 x 200)
        Bitmap shown = ((GlideBitmapDrawable) focus.getDrawable()).getBitmap();
        // Cover scaling uses the larger of the two ratios. For example, a 400 x 150 bitmap over
        // the 200 x 100 source gives max(2.0, 1.5) = 2.0, so Robolectric's description must record
        // scale=2.0 2.0.
        float scale = Math.max(shown.getWidth() / 200f, shown.getHeight() / 100f);
        assertTrue(shadowOf(shown).getDescription().contains("scale=" + scale + " " + scale));

        File saved = new File(StorageUtil.getQrcodePath(qrShare.getQrName()));
        // Any earlier file is deleted, so a non-zero length proves that this save wrote it.
        saved.delete();
        // The save action writes the poster image to the path for this name.
        shadowOf(poster).clickMenuItem(R.id.action_option_save);
        assertTrue(saved.length() > 0);
    }
}
