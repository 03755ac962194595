/*
 * Returns a device identifier that is built once and then cached in the default SharedPreferences
 * under "DeviceId". If READ_PHONE_STATE is granted, the id is a UUID built from hashes of the
 * telephony device id, the SIM serial and ANDROID_ID. If the permission is missing, or any
 * Throwable is thrown while building it, the id is a random UUID instead. Either way the result is
 * stored, so later calls return it unchanged.
 */
package ru.selvavio.api;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.UUID;

public class DeviceUtils {

    public static String getDeviceId(Context context) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty default means a missing key and a stored empty string both lead to building a
        // new id.
        String deviceId = prefs.getString("DeviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            try {
                final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    final String tmDevice, tmSerial, androidId;
                    // Concatenating with "" turns a null result into the text "null", so hashCode
                    // below never sees null.
                    tmDevice = "" + mTelephony.getDeviceId();
                    tmSerial = "" + mTelephony.getSimSerialNumber();

                    androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
                    // The high half comes from the ANDROID_ID hash; the low half packs the device
                    // hash into the upper 32 bits and ORs in the SIM hash as the lower 32 bits.
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
                    // In the UUID above, & 0xffffffffL keeps a negative SIM hash such as -1 as
                    // 0x00000000FFFFFFFF instead of sign-extending it and overwriting the device
                    // hash bits.
                    deviceId = deviceUuid.toString();
                } else {
                    deviceId = UUID.randomUUID().toString();
                }
            } catch (Throwable any) {
                deviceId = UUID.randomUUID().toString();
                any.printStackTrace();
            }
            // apply writes in the background while the id is returned at once; later calls read
            // this stored value instead of building a new one.
            prefs.edit().putString("DeviceId", deviceId).apply();
        }
        return deviceId;
    }
}
