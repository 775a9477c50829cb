/*
 * Encodes text as a QR matrix with ZXing and copies it pixel by pixel into a black and white
 * bitmap. It may draw a logo, decoded through ImageUtils.getBitmap, over the centre.
 * saveQRCodeBitmap hands the result to ImageUtils.savePic, which writes nothing when encoding
 * returned null.
 */
package com.evrano.mami.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmap of a text, with an optional logo in the middle.
 */
public class QRCodeEncode {

    /**
     * Requested side in pixels; the returned bitmap takes its size from the matrix ZXing produces.
     */
    private static final int QR_SIZE = 500;

    /**
     * @param logo 中间的图标，文件不存在或无法解码时不加
     * @return 二维码图片，编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, File logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 高容错，中间被图标挡住的部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of one module around the code instead of the wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index y * width + x, matching setPixels with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // The logo is held to a fifth of each side, e.g. at most 100 by 100 on a 500-pixel code,
        // so most modules stay uncovered.
        Bitmap logoBitmap = logo != null && logo.exists() ? ImageUtils.getBitmap(logo, width / 5, height / 5) : null;
        if (logoBitmap != null) {
            new Canvas(bitmap).drawBitmap(logoBitmap, (width - logoBitmap.getWidth()) / 2f,
                    (height - logoBitmap.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * 生成二维码并保存到 out (JPEG)
     */
    public static void saveQRCodeBitmap(File out, String content, File logo) {
        ImageUtils.savePic(createQRCodeBitmap(content, logo), out.getAbsolutePath());
    }
}
