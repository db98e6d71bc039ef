/*
 * Collects identifiers and network details for this device and asks a registration server whether
 * it holds a licence. getDeviceId2 picks the identifier from a chain of sources. getDeviceId,
 * getSerialNumber and getDeviceSerial all return that same value, computed with the application
 * context held by MyApp. registerRequest packs the identifier with the app's version, and
 * isRegistered posts it and reads the licence from the reply. One shared instance is reached
 * through getInstance or the static instance field.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.Gson;
import com.pritator.face_dh.MyApp;
import com.pritator.network.bean.RegisterBean;
import com.pritator.network.bean.RegisterRequest;

import app.crypto.VisitorApi;
import app.net.HttpClient;
import app.net.HttpResult;

public class DeviceInfo {
    private final Gson gson;
    private Activity activity;
    public static String[] fileSuffixes = new String[]{".txt"};
    private static final Pattern ipPattern = Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$");

    /**
     * Private, so the holder's INSTANCE is the only object this class creates.
     */
    private DeviceInfo() {
        this.gson = new Gson();
    }

    /**
     * Returns "" when the telephony service reports no id or throws, for example a
     * SecurityException when phone-state permission is not granted.
     */
    private String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imeiNumber = telephonyManager.getDeviceId();
            if (imeiNumber != null) {
                imei = imeiNumber;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static DeviceInfo getInstance() {
        return DeviceInfoHolder.INSTANCE;
    }

    /**
     * Set when DeviceInfo itself is initialised, so loading this class also initialises
     * DeviceInfoHolder and creates the shared object at that point.
     */
    public static final DeviceInfo instance = getInstance();

    /**
     * Recomputes the id on every call by running the fallback chain again, which may start a shell
     * process to read the CPU serial.
     */
    public String getDeviceId() {
        return getDeviceId2(MyApp.instance);
    }

    /** The name of this kind of device, as the records and the recognition screen show it. */
    public String getDeviceName() {
        return DeviceModelInfo.getInstance().getDeviceModel().getLabel();
    }

    /** The serial shown to register this device: the id the registration server knows it by. */
    public String getSerialNumber() {
        return getDeviceId();
    }

    public String getDeviceSerial() {
        return getSerialNumber();
    }

    /** This device's IPv4 address on its network; "" when it has none. */
    public String getIpAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
        // addresses fail the pattern and are passed over, and any exception ends the search with
        // "".
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    String ip = address.getHostAddress();
                    if (!address.isLoopbackAddress() && ip != null && ipPattern.matcher(ip).matches()) {
                        return ip;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The screen in front, kept while it is shown. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Network logs of binary content types are written as their one-line form. */
    public boolean isIgnoredType(String type) {
        // An empty type gives false. "image/jpeg" gives true, while "text/plain" and
        // "application/json" give false.
        return !type.isEmpty() && !type.startsWith("text") && !type.contains("json");
    }

    /** Network logs past 8 KB (photos sent as Base64) are written as their one-line form. */
    public boolean isIgnoredLog(String log) {
        // Counts characters, not bytes: a string of 8,193 characters gives true and one of 8,192
        // gives false.
        return log.length() > 8 * 1024;
    }

    /** This device and app version, as the registration server is told them. */
    public RegisterRequest registerRequest() {
        // If the package lookup fails, the version fields keep the request's defaults and the
        // request is still returned.
        RegisterRequest request = new RegisterRequest();
        request.setDevicesId(getDeviceId());
        request.setDevicesName("TSR-P3");
        try {
            android.content.pm.PackageInfo info = MyApp.instance.getPackageManager().getPackageInfo(MyApp.instance.getPackageName(), 0);
            request.setVersionCode(info.versionCode);
            request.setVersionName(info.versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * The device-registration licence check: true only when the registration server answers this
     * device's check with a licence.
     */
    public boolean isRegistered() {
        // Posts the request built by registerRequest and waits for the HttpResult. A reply with
        // code 200 whose licence is null or "" still gives false.
        HttpResult result = HttpClient.create()
                .baseUrl(VisitorApi.getInstance().getRegisterHost())
                .path("/api/public/register/check")
                .post(registerRequest(), RegisterBean.class);
        return result.getCode() == 200 && !StringUtils.isEmpty(((RegisterBean) result.getT()).getLicense());
    }

    /**
     * Reads only the interface named wlan0. Returns "" when that interface is absent, when it has
     * no hardware address, or when enumeration throws.
     */
    public static String getMacAddress() {
        String macSerial = "";
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : networkInterfaces) {
                if (nif.getName().equals("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints each byte as two uppercase hex digits, treating negative
                        // bytes as unsigned. Bytes 0x0A and 0xFF give "0A:FF:" before the trailing
                        // colon is cut.
                        res1.append(String.format("%02X:", b));
                    }

                    // Guards the cut for a zero-length address, where nothing was appended.
                    if (!TextUtils.isEmpty(res1)) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    macSerial = res1.toString();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Stays "" below API 26 and when the lookup throws. Otherwise the settings value is returned
     * exactly as read.
     */
    public String getAndroidId(Context context) {
        String androidId = "";
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    // Tries the hardware serial, CPU serial, IMEI, Android ID and Wi-Fi MAC in turn.
    public String getDeviceId2(Context context) {
        String deviceId = "";
        try {
            // The hardware serial is tried only on this one model; on other models the chain
            // starts at the CPU serial.
            if (Build.MODEL.equals("UB-8953")) {
                deviceId = getSerial();
            }
            if (StringUtils.isEmpty(deviceId)) {
                deviceId = getCpuSerial();
            }
            // Rejects any id containing nine zeros in a row, so the chain moves on to the IMEI.
            if (!StringUtils.isEmpty(deviceId) && deviceId.contains("000000000")) {
                deviceId = "";
            }
            if (StringUtils.isEmpty(deviceId)) {
                deviceId = getImei(context);
            }

            if (StringUtils.isEmpty(deviceId)) {
                deviceId = getAndroidId(context);
            }

            if (StringUtils.isEmpty(deviceId)) {
                deviceId = getWifiMac(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Reads at most 99 lines of /proc/cpuinfo and takes the first line that contains "Serial".
     * Returns "" if no such line is found or reading fails.
     */
    public String getCpuSerial() {
        String string = "";
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(streamReader);
            for (int i = 1; i < 100; i++) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains("Serial")) {
                    // For "Serial : 1a2b" the result is "1a2b". A matching line with no colon
                    // gives indexOf -1 and so returns the whole trimmed line.
                    int pos = line.indexOf(":");
                    string = line.substring(pos + 1);
                    string = string.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Above API 26 this uses Build.getSerial, which throws without phone-state permission. At 26
     * and below it reads ro.serialno through SystemProperties by reflection, and any failure gives
     * "".
     */
    public String getSerial() {
        String serial = "";
        try {
            if (Build.VERSION.SDK_INT > 26) {
                serial = Build.getSerial();
            } else {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method method = cls.getMethod("get", String.class);
                // get is a static method, so the receiver passed to invoke is ignored.
                serial = (String) method.invoke(cls, "ro.serialno");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * The context is not used; this wraps getMacAddress and yields "" on failure.
     */
    public String getWifiMac(Context context) {
        String mac = "";
        try {
            mac = getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * INSTANCE is created when this holder is first initialised, which the static instance field
     * of DeviceInfo triggers.
     */
    public static abstract class DeviceInfoHolder {
        private static final DeviceInfo INSTANCE = new DeviceInfo();
    }
}
