/*
 * Static bitmap helpers. getBitmap decodes a file in two passes to stay within a box, and
 * getCircularBitmapImage draws the centre square as a circle. savePic writes JPEG at quality 90,
 * and saveDrawingCache uses it after drawing a view into a bitmap.
 */
package com.evrano.mami.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: decode scaled, crop to a circle, save as JPEG.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 90;

    /**
     * 裁剪成圆形(取中间的正方形)
     */
    public static Bitmap getCircularBitmapImage(Bitmap src) {
        // The circle's diameter is the shorter side; e.g. 400 by 300 gives a 300 by 300 output.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centre lies under the circle: for 400 by 300 the image moves 50
        // pixels left and 0 up.
        matrix.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        // Pixels outside the circle stay transparent, since a new ARGB_8888 bitmap starts cleared.
        canvas.drawCircle(r, r, r, paint);
        return output;
    }

    /**
     * 读取图片并缩小到 maxWidth x maxHeight 以内(保持比例)，无法解码时返回 null
     */
    public static Bitmap getBitmap(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that cannot be decoded leaves the size unset, so null is returned before any real
        // decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample size while the halved image still covers both limits, so the decode
        // is never smaller than asked; e.g. 4000 by 3000 into 500 by 500 stops at 4 (1000 by 750),
        // since 8 would give 500 by 375.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        // Then scales exactly: 1000 by 750 into 500 by 500 uses 0.5 and gives 500 by 375. An image
        // already inside the box is returned unscaled and never enlarged.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max keeps each side at least 1 pixel for very thin images.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * 保存为 JPEG 文件，bitmap 为 null 时不写
     */
    public static void savePic(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        // Creates missing folders so the stream can open; getParentFile is null for a bare file
        // name, which is then written as is.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Failures are only printed, and the caller is not told whether a file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把 view 当前显示的内容保存为图片
     */
    public static void saveDrawingCache(ViewGroup view, String path) {
        // A view not yet laid out has no size, and a bitmap of size 0 cannot be created, so
        // nothing is saved.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG 没有透明，先铺白底
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        savePic(bitmap, path);
    }
}
