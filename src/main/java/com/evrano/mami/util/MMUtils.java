/*
 * Static helpers used across the app: list scrolling and a shake animation, call and SMS intents,
 * reflective field copying, file copy, recursive delete and HTTP download, app version and
 * manifest meta-data lookups, device identifiers, a sorted key-value signing string, MD5 hex, list
 * merging, media scanning and toasts. Several of them get the application context from
 * MyApplication.getInstance() instead of taking a Context, so that instance must exist before they
 * are called. The only shared state is the cached device identifier behind getIMEI.
 * getVersionForServer and getVersionNum build on getAppVersion, and isSDCardAvailable reports
 * failure through showToastMessage.
 */
package com.evrano.mami.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velletro.intents.PhoneIntents;
import com.evrano.mami.MyApplication;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSink;
import okio.Okio;

@SuppressLint("DefaultLocale")
public class MMUtils {
	private static String Imei;

	/**
	 * Builds a sideways shake: the delta runs from 0 to 20 px on x, and a one-cycle
	 * CycleInterpolator swings it right, back through the start to the left, and home over 400 ms;
	 * a repeat count of 1 plays it twice, 800 ms in all.
	 */
	public static TranslateAnimation CycleTranslateAnim() {
		TranslateAnimation translateAnim = new TranslateAnimation(0, 20, 0, 0);
		translateAnim.setInterpolator(new CycleInterpolator(1));
		translateAnim.setDuration(400);
		translateAnim.setRepeatCount(1);
		return translateAnim;
	}

	/**
	 * Keeps the visible rows in place after count items were added ahead of them: the first
	 * visible position shifts by count and the first child's top offset is kept, e.g. row 3 at -15
	 * px with 10 new items becomes row 13 at -15 px. Position and offset are read before
	 * notifyDataSetChanged, and the selection is posted so it runs after the list has laid out
	 * again.
	 */
	public static void ScrollUpAddMore(final ListView view, BaseAdapter adapter, int count) {
		final int index = view.getFirstVisiblePosition() + count;
		View v = view.getChildAt(0);
		// An empty list has no child 0, so the offset falls back to 0.
		final int top = (v == null) ? 0 : v.getTop();
		adapter.notifyDataSetChanged();
		view.post(new Runnable() {
			@Override
			public void run() {
				view.setSelectionFromTop(index, top);
			}
		});
	}

	/**
	 * callAction: call the mobile.
	 * 
	 */
	public static void callMoblie(final Context context, String number) {
		Intent intent = PhoneIntents.newCallNumberIntent(number);
		// Needed because the context may not be an Activity; starting an activity from any other
		// context without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// 从clone复制数据到target, 目前copy数据的范围是所有非transient或存静态属性,字段的类型可以是
	// java支持的任何类型,不复制transient和static属性，主要是因为transient变量不能被被序列化
	public static void clone(Object target, Object clone) {
		// Only fields declared by the source's own runtime class are read, not inherited ones, and
		// they are written into target by the same Field objects.
		final Field[] fields = clone.getClass().getDeclaredFields();
		if (fields == null)
			return;
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			int modifiers = field.getModifiers();
			if (Modifier.isTransient(modifiers) || Modifier.isStatic(modifiers))
				continue;
			try {
				field.setAccessible(true);
				Object value = field.get(clone);
				if (value != null) // 对于target而言,只复制clone的不为null的属性
					field.set(target, value);
			} catch (Exception e) {
				// A failed read or write, such as a target that is not an instance of the source's
				// class, skips only that field and the copy goes on.
				continue;
			}
		}
	}

	// 复制文件
	public static long copyFile(File sourceFile, File targetFile) {
		// Returns the source size in bytes on success, -1 when the source is missing and 0 when
		// opening or copying throws, so an empty source and a failure both give 0.
		long size = 0;
		if (!sourceFile.exists()) {
			System.out.println("源文件不存在");
			return -1;
		}
		if (!targetFile.getParentFile().exists())
			targetFile.getParentFile().mkdirs();
		try (FileInputStream fi = new FileInputStream(sourceFile);
			 FileOutputStream fo = new FileOutputStream(targetFile)) {
			FileChannel in = fi.getChannel();
			FileChannel out = fo.getChannel();
			size = in.size();
			// Copies channel to channel without a buffer in Java code; both streams are closed by
			// try-with-resources.
			in.transferTo(0, in.size(), out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			size = 0;
		} catch (IOException e) {
			e.printStackTrace();
			size = 0;
		}
		return size;
	}

	// 递归删除文件夹
	public static void deleteFile(File file) {
		// Depth-first: children are deleted before their directory, since File.delete removes only
		// empty directories. Failed deletes are ignored, so a directory with an undeletable child
		// remains.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				// listFiles gives null for a directory that can't be read
				for (int i = 0; files != null && i < files.length; i++) {
					deleteFile(files[i]);
				}
				file.delete();
			}
		}
	}

	/**
	 * This is a blocking network call, which Android rejects on the main thread. Any exception,
	 * or an error status (whose page is no file), returns false. Connect timeout is 60 s and read
	 * timeout is 120 s.
	 */
	public static boolean downloadFile(String url, String outputFile) {
		try {
			OkHttpClient client = new OkHttpClient();
			client.setConnectTimeout(60, TimeUnit.SECONDS);
			client.setReadTimeout(120, TimeUnit.SECONDS);
			Request request = new Request.Builder().url(url).build();
			Response response = client.newCall(request).execute();
			if (!response.isSuccessful()) {
				// The error body is closed unread so the connection is released.
				response.body().close();
				return false;
			}
			File file = new File(outputFile);
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			// writeAll streams the whole body into the file; both sink and body are closed when
			// the block ends, even on failure.
			try (BufferedSink sink = Okio.buffer(Okio.sink(file)); ResponseBody body = response.body()) {
				sink.writeAll(body.source());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int getAndroidAPILevel() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 获取应用程序的版本号。
	 */
	public static String getAppVersion() {
		PackageManager packageManager = MyApplication.getInstance().getPackageManager();
		PackageInfo info = null;
		try {
			info = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Empty when the package lookup fails; getVersionForServer and getVersionNum treat empty
		// as no version.
		return info != null ? info.versionName : "";
	}

	public static int getAppVersionCode() {
		PackageManager packageManager = MyApplication.getInstance().getPackageManager();
		PackageInfo info = null;
		try {
			info = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info != null ? info.versionCode : 0;
	}

	/**
	 * Matches contacts whose stored number equals phoneNum exactly, so a number saved with spaces
	 * or a country prefix does not match. Returns the first matching display name, or null when
	 * there is no row or the cursor is null.
	 */
	public static String getContactNameByPhoneNumber(Context context, String phoneNum) {
		String name = null;
		String[] projection = { Phone.DISPLAY_NAME, Phone.NUMBER };

		Uri uri_Phone = Phone.CONTENT_URI;

		String selection = Phone.NUMBER + " = ?";
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(uri_Phone, projection, selection, new String[] { String.valueOf(phoneNum) }, null);
		if (cursor == null) {
			Logger.d("getPeople null");
		} else {
			// The body runs at most once, reading row 0 when the cursor has any rows.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
				break;
			}
			cursor.close();
		}
		return name;
	}

	public static String getFileName(String path, boolean extension) {
		if (TextUtils.isEmpty(path))
			return null;
		// 找不到有效的文件名范围时原样返回路径
		String fileName = path;
		int start = path.lastIndexOf("/") + 1;
		int end = path.length();
		if (!extension)
			end = path.lastIndexOf(".");
		// Example: "/a/b/c.txt" gives "c.txt" with extension and "c" without; "/a.b/c" without
		// extension finds the dot before the last slash, so start is not below end and the whole
		// path comes back.
		if (end != -1 && start < end)
			fileName = path.substring(start, end);
		return fileName;
	}

	public static Gson getGsonExcludeFields(ExclusionStrategy exclStrategy) {
		// Private fields are excluded along with transient and static ones, so only non-private
		// instance fields are serialized; a non-null exclStrategy filters further.
		int modifier = Modifier.TRANSIENT | Modifier.STATIC | Modifier.PRIVATE;
		GsonBuilder builder = new GsonBuilder().excludeFieldsWithModifiers(modifier);
		return exclStrategy == null ? builder.create() : builder.setExclusionStrategies(exclStrategy).create();
	}

	public static String getIMEI(Context context) {
		// The first non-empty id is cached in Imei for the life of the process: the telephony
		// device id first, the Wi-Fi MAC as fallback. If both are empty, the lookup runs again on
		// the next call.
		if (TextUtils.isEmpty(Imei)) {
			Imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (TextUtils.isEmpty(Imei)) {
				Imei = getLocalMacAddress();
			}

		}
		return Imei;
	}

	/**
	 * 获取对应的资源id
	 */
	public static int getIdByName(String name, String className) {
		Context context = MyApplication.getInstance();
		// className is the resource type, such as "drawable" or "layout"; getIdentifier returns 0
		// when no such resource exists.
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}

	public static String getLocalMacAddress() {
		String macSerial = "";
		try {
			WifiManager wifi = (WifiManager) MyApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macSerial = info.getMacAddress();
		} catch (Exception ex) {
		}
		// Any exception while reading Wi-Fi info leaves the result as an empty string.
		return macSerial;
	}

	/**
	 * Reads a manifest meta-data value by name and converts it with toString, so integer or
	 * boolean values come back as text. Null for a null context or tag, an unknown package or a
	 * missing key.
	 */
	public static String getMetaData(Context context, String metaDataTag) {
		Object value = null;
		String result = null;
		if (context != null && metaDataTag != null) {
			try {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = info != null ? info.metaData : null;
				value = metaData != null ? metaData.get(metaDataTag) : null;
			} catch (PackageManager.NameNotFoundException e) {
			}
			result = value != null ? value.toString() : null;
		}
		return result;
	}

	public static String getMetaData(String metaDataTag) {
		return getMetaData(MyApplication.getInstance(), metaDataTag);
	}

	public static String getPhoneNumber(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNum = telephonyManager.getLine1Number();
		if (!TextUtils.isEmpty(phoneNum)) {
			phoneNum = phoneNum.replace("+86", "");// 去掉多余的区号
		}
		// replace removes every "+86" in the string; a null or empty number is returned as it
		// came.
		return phoneNum;
	}

	/**
	 * Concatenates key then value for each entry in ascending key order with no separators, e.g.
	 * {b=2, a=1} gives "a1b2"; a null value adds only its key.
	 */
	public static String getSignStr(final Map<String, String> params) {
		Set<String> keys = params.keySet();
		Set<String> sortedKeys = new TreeSet<String>(new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				int ret = lhs.compareTo(rhs);
				// Equal keys have equal lengths, so this branch always yields -1 and the
				// comparator never reports equality; the map's keys are unique, so nothing is
				// merged or dropped.
				if (ret == 0) {
					if (lhs.length() > rhs.length())
						ret = 1;
					else
						ret = -1;
				}
				return ret;
			}
		});
		sortedKeys.addAll(keys);
		StringBuilder sign = new StringBuilder();
		for (String key : sortedKeys) {
			String value = params.get(key);
			value = value == null ? "" : value.toString();
			sign.append(key).append(value);
		}
		return sign.toString();
	}

	public static String getString(int resId, Object... formatArgs) {
		Context context = MyApplication.getInstance();
		// Null when the application instance is not set.
		return context == null ? null : context.getString(resId, formatArgs);
	}

	public static String getVersionForServer() {
		String appVersion = getAppVersion();
		// e.g. versionName 2.1.0 gives "android_2_1_0"; null when there is no version name.
		return !TextUtils.isEmpty(appVersion) ? "android_" + appVersion.replace(".", "_") : null;
	}

	public static String getVersionNum() {
		String appVersion = getAppVersion();
		// e.g. versionName 2.1.0 gives "V2.1.0".
		return !TextUtils.isEmpty(appVersion) ? "V" + appVersion : null;
	}

	/**
	 * verify the phone number.
	 */
	public static boolean isCorrectMobilePhone(String mobiles) {
		// Only checks for exactly 11 ASCII digits; a null argument makes matcher throw.
		Pattern p = Pattern.compile("^[0-9]{11}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * isNumber: 判断字符串是否是数字
	 * 
	 */

	public static boolean isNumber(String str_value) {
		if (TextUtils.isEmpty(str_value))
			return false;
		// Accepts one or more digits after trimming, leading zeros included, e.g. "007"; signs,
		// decimal points and empty input are rejected.
		Pattern pattern = Pattern.compile("^[0-9]\\d*$");
		Matcher matcher = pattern.matcher(str_value.trim());
		return matcher.matches();
	}

	public static boolean isSDCardAvailable() {
		String status = Environment.getExternalStorageState();
		boolean ret = status.equals(Environment.MEDIA_MOUNTED);
		if (!ret)
			showToastMessage("SD卡不可用");
		return ret;
	}

	public static boolean isWifiNetwork() {
		boolean isWifi;
		try {
			ConnectivityManager mgrCon = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeInfo = mgrCon.getActiveNetworkInfo();
			// No active network counts as not Wi-Fi, and any exception, such as a missing
			// network-state permission, also gives false.
			if (activeInfo == null)
				return false;
			isWifi = activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
		} catch (Exception e) {
			isWifi = false;
		}
		return isWifi;
	}

	public static String md5(String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// b & 0xFF turns a negative byte such as -1 into 255; values below 0x10 get a leading
			// zero, e.g. 0x0a becomes "0a", so every byte gives two lowercase hex digits and the
			// result is 32 characters.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * Appends aimList to originalList after removing from originalList every element that aimList
	 * also holds, compared with equals. Example: [a,b,c] with [c,d] drops c to [a,b], then becomes
	 * [a,b,c,d].
	 */
	public static void mergeList(List originalList, List aimList) {
		if (originalList.isEmpty()) {
			originalList.addAll(aimList);
		} else {
			List temp = new ArrayList(originalList);
			temp.retainAll(aimList);
			originalList.removeAll(temp);
			originalList.addAll(aimList);
		}
	}

	public static void refreshMediaScanner(Context context, File file) {
		// API 19 起改为直接扫描单个文件
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String path, Uri uri) {
					System.out.println("SCAN COMPLETED: " + path);
				}
			});
		} else {
			// Below API 19 the whole parent directory is rescanned through a media-mounted
			// broadcast.
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
			scanIntent.setData(Uri.parse("file://" + file.getParentFile()));
			context.sendBroadcast(scanIntent);
		}
	}

	/**
	 * Removes from aimList every element also in originalList, leaving originalList as it was;
	 * e.g. original [a,b] and aim [b,c] leave aim as [c].
	 */
	public static void removeRetainList(List originalList, List aimList) {
		List temp = new ArrayList(originalList);
		temp.retainAll(aimList);
		aimList.removeAll(temp);
	}

	public static void scrollToBottom(ListView listView) {
		// Jumps without animation; smoothScrollToBottom is the animated form.
		listView.setSelection(listView.getCount() - 1);
	}

	public static void sendSms(Context context, String message, String number) {
		Intent intent = PhoneIntents.newSmsIntent(context, number, message);
		// Same reason as in callMoblie: the context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Displays a text message.
	 * 
	 */
	public static void showToastMessage(int textResId) {
		showToastMessage(MyApplication.getInstance().getString(textResId));
	}

	/**
	 * Displays a text message.
	 * 
	 */
	public static void showToastMessage(String displayMessage) {
		// Null or empty text shows nothing; the toast uses the application context.
		if (!TextUtils.isEmpty(displayMessage))
			Toast.makeText(MyApplication.getInstance(), displayMessage, Toast.LENGTH_SHORT).show();
	}

	public static void smoothScrollToBottom(ListView listView) {
		listView.smoothScrollToPosition(listView.getCount() - 1);
	}

	/**
	 * Holds an int id together with a Class object, both public and mutable.
	 */
	public final static class TypeData {
		public int mId;
		public Class<?> mClass;

		public TypeData(int id, Class<?> cls) {
			mId = id;
			mClass = cls;
		}
	}
}
