/*
 * Supplies device identifiers: the JPush registration id, and an id kept in a hidden file at the
 * root of external storage. That id is read back when present, or else built from ANDROID_ID and
 * written to the file.
 */
package com.briroza.platform.framework.helper;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import cn.jpush.android.api.JPushInterface;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class MFHelper {

	/**
	 * 获取设备id（JPush registration id）
	 */
	public static String getDeviceId(Context context) {
		String deviceId = JPushInterface.getRegistrationID(context);
		return deviceId;
	}

	// Reads the id cached on external storage, or creates it from ANDROID_ID
	public static String getWyDeviceId(Context context) {
		File file = new File(Environment.getExternalStorageDirectory() + "/.smDeviceId");
		if (file.exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String readLine = br.readLine();
				br.close();
				// An empty file is deleted and "" returned, so the next call builds a new id.
				if (readLine != null) {
					return readLine;
				} else {
					file.delete();
					return "";
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// After a failed read the file is removed and control falls through to create a
				// new id.
				file.delete();
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
			}
		}
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// The "" prefix turns a null ANDROID_ID into the text "null".
			final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			final String serial = "";
			// Its hash forms the high 64 bits; the low bits repeat the serial hash in both 32-bit
			// halves.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long) serial.hashCode() << 32) | serial.hashCode());
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			bw.write(deviceUuid.toString());
			bw.close();
			return deviceUuid.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the file is removed and "" returned.
			file.delete();
			return "";
		}
	}

}
