/*
 * Works out where the app keeps files on the device: a fixed "Mami" folder at the root of external
 * storage for the compressed logo and QR code files, and a cache location for temporary images.
 * Temporary files go to the external cache when external storage is mounted and to the internal
 * cache otherwise. Every method only builds File objects or path strings; none of them writes file
 * contents.
 */
package com.evrano.mami.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageUtil {

	/**
	 * Read once when the class loads, so the folder reflects the external storage directory at
	 * that moment.
	 */
	public static final String MAMI_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/Mami";

	public static File createPhotoCompressPath(Context context) {
		File myPhotoPath = new File(MAMI_PATH + File.separator);
		if (!myPhotoPath.exists()) {
			myPhotoPath.mkdirs();
		}
		// The name is fixed, so every call returns the same file and a new compressed photo
		// overwrites the previous one.
		return new File(myPhotoPath, "logo.jpg");
	}

	public static File createTmpFile(Context context) {
		return createTmpFile(context, null);
	}

	/**
	 * A null or empty customFileName makes this pick a timestamped name; two calls within the same
	 * second therefore get the same file.
	 */
	public static File createTmpFile(Context context, String customFileName) {
		File file = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 已挂载
			File pictureFile = new File(context.getExternalCacheDir()
					+ File.separator);
			if (!pictureFile.getParentFile().exists()) {
				pictureFile.getParentFile().mkdirs();
			}
			// The default name is "tmp_image_" plus the time in yyyyMMdd_HHmmss form plus ".jpg",
			// so names sort by creation time.
			if (TextUtils.isEmpty(customFileName)) {
				// 没有指定文件名
				customFileName = "tmp_image_"
						+ new SimpleDateFormat("yyyyMMdd_HHmmss",
								Locale.CHINA).format(new Date()) + ".jpg";
			}

			file = new File(pictureFile, customFileName);

		} else {
			// Internal cache fallback, used when external storage is not mounted, so callers still
			// get a usable path.
			File cacheDir = context.getCacheDir();
			if (TextUtils.isEmpty(customFileName)) {
				// 没有指定文件名
				customFileName = "tmp_image_"
						+ new SimpleDateFormat("yyyyMMdd_HHmmss",
								Locale.CHINA).format(new Date()) + ".jpg";
			}

			file = new File(cacheDir, customFileName);
		}
		return file;
	}

	public static String getOnlinePath() {
		return MAMI_PATH;
	}

	/**
	 * Only joins the folder and the given name; the folder is not created here.
	 */
	public static String getQrcodePath(String name) {
		return MAMI_PATH + File.separator + name;
	}

}
