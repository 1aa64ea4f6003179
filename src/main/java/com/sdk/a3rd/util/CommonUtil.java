/*
 * Gathers device, app and environment data into request objects, signs them, and screens the
 * device for conditions that block use of the app. genBaseParams is the main entry: it fills a
 * BaseParamVO from getAppVersion, getDeviceId, hasSimCard, isVirtualMachine and the install time
 * of a fixed package. It calls getSign last, which hashes a key-sorted map of the object's fields
 * plus a key entry. checkAbnormalPhone runs the screening checks in a fixed order, stops at the
 * first hit, and posts a modal alert to the main thread whose buttons both end the process.
 * initAdMultiConfig replaces the shared static MultiAdConfig.adConfigMap and sets
 * Config.hasAdConfigInit.
 */
package com.sdk.a3rd.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.sdk.a3rd.api.vo.params.BaseParamVO;
import com.sdk.a3rd.api.vo.params.BaseWebSocketParamVO;
import com.sdk.a3rd.api.vo.params.UserPhoneAppVO;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.dialog.CommonAlert;
import com.sdk.a3rd.module.ModulePlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CommonUtil {

    /**
     * Returns the fallback when o is null, otherwise o.toString(), so a missing map entry still
     * parses as a default; for example, a missing versionCode becomes "0".
     */
    public static String catchNull(Object o, String string) {
        return o == null ? string : o.toString();
    }
    /**
     * Returns null for a null object, so the empty TreeMap created just above is discarded in that
     * case; otherwise the map holds the fields of the object's class and all its superclasses,
     * sorted by name.
     */
    public static TreeMap<String, Object> convertToTreeMap(Object object) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (object == null) {
            return null;
        }
        Class<?> clazz = object.getClass();
        populateFields(object, clazz, treeMap);
        return treeMap;
    }

    /**
     * Walks clazz and then its superclasses, stopping before Object, and adds each declared field
     * by name. Non-null values whose declared type is neither primitive nor from a java. package
     * become nested TreeMaps through convertToTreeMap. Everything else, such as strings, boxed
     * numbers and collections, is stored as is. Because superclasses are visited after subclasses,
     * a superclass field with the same name replaces the subclass entry.
     */
    private static void populateFields(Object object, Class<?> clazz, TreeMap<String, Object> treeMap) {
        if (clazz == null || clazz.equals(Object.class)) {
            return; // 停止递归
        }

        // getDeclaredFields includes private and static fields but not inherited ones; the
        // recursive call at the end picks those up.
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            try {
                String fieldName = field.getName();
                // The sign field is skipped so that a signature never covers itself, even when it
                // was already set.
                if("sign".equals(fieldName)){
                    continue;
                }
                Object fieldValue = field.get(object);
                if (fieldValue != null && !field.getType().isPrimitive() && !field.getType().getName().startsWith("java.")) {
                    treeMap.put(fieldName, convertToTreeMap(fieldValue));
                } else {
                    treeMap.put(fieldName, fieldValue);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is printed and left out of the map, which changes
                // the signed content.
                e.printStackTrace(); // 处理异常
            }
        }

        // 递归处理父类
        populateFields(object, clazz.getSuperclass(), treeMap);
    }

    /**
     * TreeMap.toString renders entries in key order as {a=1, key=..., z=...}, so the hash depends
     * on every field name, the position of "key" in that order, and each value's toString. Nested
     * objects appear as nested {...} maps. The Gson log is written before the key entry is added.
     * A null obj gives a null map, and the put then throws NullPointerException.
     */
    public static String getSign(Object obj) {
        TreeMap<String, Object> map = convertToTreeMap(obj);
        Log.i("CommonUtil:sign", new Gson().toJson(map));
        map.put("key", "SIGN_KEY_PLACEHOLDER");
        return CommonUtil.sha256(map.toString());
    }


    /**
     * 获取微信APP的安装时间（注册时间）
     *
     * @param context 上下文对象
     * @return 安装时间（毫秒数），如果微信APP未安装则返回-1
     */
    public static long getWechatInstallTime(Context context) {
        try {
            // 获取包管理器
            PackageManager pm = context.getPackageManager();

            // 获取微信APP的包信息
            PackageInfo packageInfo = pm.getPackageInfo("com.tencent.mm", 0);

            // 获取安装时间
            long installTime = packageInfo.firstInstallTime;

            Log.d("WeChat Install Time", new Date(installTime).toLocaleString());

            return installTime;
        } catch (PackageManager.NameNotFoundException e) {
            // 微信APP未安装
            Log.e("获取微信APP注册时间失败",e.getMessage(),e);
        }

        return -1; // 微信APP未安装
    }


    /**
     * Hashes the bytes of input in the platform default charset and returns 64 lowercase hex
     * characters, or "" only when SHA-256 is unavailable.
     */
    public static String sha256(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns negative bytes into the range 0..255. A single hex digit
                // gets a leading zero, so byte 0x0a gives "0a" and every byte adds exactly two
                // characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("sha256:","NoSuchAlgorithmException",e);
        }
        return "";
    }


    /**
     * Mutates the given object and serializes it with Gson. Unlike genBaseParams, it reads
     * ANDROID_ID directly instead of the cached getDeviceId value, and it sets no timestamp or
     * sign.
     */
    public static String getBaseWebSocketMessage(BaseWebSocketParamVO baseParamVO, Context context) {
        baseParamVO.setUserId(ModulePlayer.getUserId());
        baseParamVO.setAppChannel("qudao4");
        baseParamVO.setAppName("积木堆堆");
        baseParamVO.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        baseParamVO.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        Map<String, Object> appVersion = getAppVersion(context);
        // When getAppVersion failed, its map has no versionCode, so catchNull supplies "0" and the
        // version code becomes 0.
        baseParamVO.setVersionCode(Integer.parseInt(CommonUtil.catchNull(appVersion.get("versionCode"), "0")));
        return new Gson().toJson(baseParamVO);
    }

    /**
     * Fills and returns the same params instance. The timestamp is in whole seconds; for example,
     * 5999 ms becomes 5.
     */
    public static BaseParamVO genBaseParams(Context context, BaseParamVO params) {
        params.setTimestamp(System.currentTimeMillis() / 1000);
        Map<String, Object> appVersion = getAppVersion(context);
        params.setAppName("积木堆堆");
        params.setChannel("qudao4");
        params.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        params.setDeviceId(getDeviceId(context));
        params.setVersionName(CommonUtil.catchNull(appVersion.get("versionName"), ""));
        params.setVersionCode(Integer.parseInt(CommonUtil.catchNull(appVersion.get("versionCode"), "0")));
        params.setSimState(CommonUtil.hasSimCard(context) ? "1" : "0");
        params.setIsVirtualMachine(CommonUtil.isVirtualMachine() ? "1" : "0");
        params.setLatitude(ModulePlayer.getLatitude());
        params.setLongitude(ModulePlayer.getLongitude());
        params.setWechatInstallTime(getWechatInstallTime(context));
        // This call must follow every other setter, because getSign reads the field values at call
        // time; a field set after it would not be covered by the signature.
        params.setSign(CommonUtil.getSign(params));
        if ("yingyongbao".equals("release")) {
            checkAbnormalPhone(context);
        }
        return params;
    }
    /**
     * Returns the device id cached in PreferenceService. Only when that value is null or empty
     * does it read ANDROID_ID and store it, so later calls return the stored value.
     */
    public static String getDeviceId(Context context) {
        String deviceId = PreferenceService.getInstance().getDeviceId();
        if(!CommonUtil.isStringEmpty(deviceId)){
            return deviceId;
        }
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // 存储设备ID
        PreferenceService.getInstance().saveDeviceId(deviceId);
        return deviceId;
    }

    /**
     * Replaces the primary clip with plain text under the given label.
     */
    public static void copyClipboard(Context context, String label, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        cmb.setPrimaryClip(clip);
    }

    /**
     * Reads only Build constants, so the result is the same for the life of the process. It flags
     * an emulator when the fingerprint starts with generic or contains vbox or test-keys. It also
     * flags one when any model, board, hardware, manufacturer, brand-and-device or product value
     * matches a fixed emulator marker.
     */
    public static boolean isVirtualMachine() {
        boolean result = false;

        // 检查Build参数
        String fp = Build.FINGERPRINT;
        // Only the contains checks are lowercased; startsWith("generic") is case sensitive.
        if (fp.startsWith("generic")
                || fp.toLowerCase().contains("vbox")
                || fp.toLowerCase().contains("test-keys")) {
            result = true;
        } else {
            String modelName = Build.MODEL;
            if (!modelName.contains("google_sdk")
                    && !Build.BOARD.contains("vbox")
                    && !Build.HARDWARE.contains("ranchu")
                    && !modelName.contains("Emulator")
                    && !modelName.contains("Android SDK built for x86")
                    && !Build.MANUFACTURER.contains("Genymotion")
                    && !(Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    && !"google_sdk".equals(Build.PRODUCT)) {
                result = false;
            } else {
                result = true;
            }
        }

        // 检查硬件特征
        if (result || (Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")))) {
            result = true;
        }

        return result;
    }


    /**
     * Reports only the first problem found, in this order: capture packages, proxy properties, CA
     * certificates, developer options or ADB, Build markers, cpuinfo, emulator device files, root
     * binaries or process names, and finally a non-interactive screen. The String checks signal a
     * hit with a non-empty message. The alert is posted, so this method returns before the dialog
     * appears.
     */
    public static void checkAbnormalPhone(Context context) {
        String msg = isPacketCaptureToolInstalled(context);
        if (!CommonUtil.isStringEmpty(msg)) {
            showAbnormalMessage(context, msg);
            return;
        }
        msg = isProxyConfigured(context);
        if (!CommonUtil.isStringEmpty(msg)) {
            showAbnormalMessage(context, msg);
            return;
        }
        msg = hasSuspiciousCertificates(context);
        if (!CommonUtil.isStringEmpty(msg)) {
            showAbnormalMessage(context, msg);
            return;
        }
        boolean isTooDeveloperEnable = isDeveloperModeEnabled(context);
        boolean isTooAdbEnable = isAdbEnabled(context);
        // Both settings are read even if the first is true. Each returns false unless
        // Config.isControlDevelopModel() is on.
        if (isTooDeveloperEnable || isTooAdbEnable) {
            showAbnormalMessage(context, "请关闭调试模式");
            return;
        }
        boolean isAbnormalPhone = isVirtualMachine();
        msg = "疑似模拟器设备";
        if (isAbnormalPhone) {
            showAbnormalMessage(context, msg);
            return;
        }
        boolean isVirtualMachineByCPUInfo = isVirtualMachineByCPUInfo();
        // This message is also reused by the system-files check below, so both checks show the
        // same text.
        msg = "疑似虚拟机设备";
        if (isVirtualMachineByCPUInfo) {
            showAbnormalMessage(context, msg);
            return;
        }
        boolean isVirtualMachineBySystemFiles = isVirtualMachineBySystemFiles();
        if (isVirtualMachineBySystemFiles) {
            showAbnormalMessage(context, msg);
            return;
        }
        boolean isTampered = detectSuspiciousBehavior(context);
        if (isTampered) {
            showAbnormalMessage(context, "疑似修改了手机基础信息");
            return;
        }
        // Reached only when every earlier check passed; a non-interactive screen is the last
        // reason to block.
        boolean isScreenOnValid = isScreenOnValid(context);
        if(isScreenOnValid){
            return ;
        }
        showAbnormalMessage(context, "息屏模式下无法使用");
    }

    /**
     * Returns true only when both a default accelerometer and a default gyroscope are present.
     */
    public static boolean hasEssentialSensors(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null ||
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
            // 安卓设备应该有这些传感器
            return false; // 设备可能不完整
        }

        return true; // 设备有所有必需的传感器
    }

    /**
     * Runs cat on /proc/cpuinfo and returns true on the first line containing any of three fixed
     * markers. An IOException, including failure to start the command, gives false. The finally
     * block destroys the process on every path, including the early return.
     */
    public static boolean isVirtualMachineByCPUInfo() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("QEMU") || line.contains("VMware") || line.contains("VirtualBox")) {
                    return true;
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any of four fixed paths exists; a path that does not exist counts as
     * no sign.
     */
    public static boolean isVirtualMachineBySystemFiles() {
        // 检查常见的虚拟机特定文件
        String[] vmFiles = {"/dev/vboxguest", "/dev/vmware", "/proc/vz", "/sys/bus/pci/devices/0000:00:05.0/net/eth0"};
        for (String path : vmFiles) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the Android CA store, which on Android also lists user-installed certificates. It
     * returns a blocking message when any certificate's toString contains either of two lowercase
     * names, matched case-sensitively. Any exception is logged and treated as no finding.
     */
    public static String hasSuspiciousCertificates(Context context) {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            ks.load(null, null);
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = ks.getCertificate(alias);
                if (cert.toString().contains("charles") || cert.toString().contains("fiddler")) {
                    return "配置了抓包证书，程序不可使用";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CommonUtil.hasSuspiciousCertificates",e.getMessage());
        }
        return "";
    }

    /**
     * Checks the JVM proxy properties only while an active network is connected; with no active
     * network it returns "" without checking. A non-empty result means a proxy property is set.
     */
    public static String isProxyConfigured(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                String proxyHost = System.getProperty("http.proxyHost");
                String proxyHttps = System.getProperty("https.proxyHost");
                if (proxyHost != null || proxyHttps != null) {
                    return "配置了代理服务器,应用不可使用";
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CommonUtil.isProxyConfigured",e.getMessage());
            }
        }
        return "";
    }

    /**
     * Only SIM_STATE_READY counts; absent, locked and unknown states all mean no SIM card.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        return simState == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Compares every installed package name with four fixed names and returns a message naming the
     * first match, or "" if none matches. Which packages are returned depends on the package
     * visibility granted to the app.
     */
    public static String isPacketCaptureToolInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] captureTools = new String[]{"com.charles.proxy", "com.fiddler.everywhere.android", "org.wireshark", "com.nowsecure.aap"};
        for (ApplicationInfo packageInfo : packages) {
            for (String toolPackage : captureTools) {
                if (packageInfo.packageName.equals(toolPackage)) {
                    // Packet capture app found
                    return "安装抓包工具：" + toolPackage + ",应用不可使用";
                }
            }
        }
        return "";
    }

    /**
     * Reads the developer-options setting, treating an unset value as 0. It returns false whenever
     * Config.isControlDevelopModel() is off.
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        if(Config.isControlDevelopModel()) {
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        }
        return false;
    }

    /**
     * Same gating as isDeveloperModeEnabled, applied to the ADB setting.
     */
    public static boolean isAdbEnabled(Context context) {
        if(Config.isControlDevelopModel()) {
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) != 0;
        }
        return false;
    }

    /**
     * Returns true if an su binary exists at any of three fixed paths.
     */
    public static boolean isDeviceTampered() {
        // Searching for the 'su' binary in common locations
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists() || new File("/sbin/su").exists();
    }

    /**
     * Checks root binaries first. It then runs ps and lowercases each output line, matching it
     * against three lowercase words. An IOException gives false, and the process is destroyed in
     * finally on every path.
     */
    public static boolean detectSuspiciousBehavior(Context context) {
        // Check for root binaries
        if (isDeviceTampered()) {
            return true; // Device is rooted
        }

        // Check running processes
        List<String> suspiciousApps = Arrays.asList("keygen", "crack", "patcher");
        java.lang.Process process = null;
        try {
            process = Runtime.getRuntime().exec("ps");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String suspicious : suspiciousApps) {
                    if (line.toLowerCase().contains(suspicious)) {
                        Log.e("detectSuspiciousBehavior",suspicious);
                        return true; // Suspicious process found
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        return false;
    }

    /**
     * 判断屏幕是否处于可交互（亮屏）状态
     */
    public static boolean isScreenOnValid(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is called once for the log and again for the return value, so the two
        // readings could differ if the screen changes in between.
        Log.i("isScreenOnValid","isInteractive"+powerManager.isInteractive());
        // 判断息屏是否有效
        return powerManager.isInteractive();
    }


    /**
     * Posting to the main Looper lets callers on any thread use this method; the dialog is built
     * on the UI thread once the posted message runs.
     */
    public static void showAbnormalMessage(Context context, String msg) {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new AlertRunnable(context, msg));
    }

    /**
     * Captures the context and message when posted; run builds and shows the alert later, on the
     * main thread.
     */
    static class AlertRunnable implements Runnable {

        final Context context;
        final String message;

        AlertRunnable(Context context, String message) {
            this.context = context;
            this.message = message;
        }
        @Override
        public void run() {
            // The title is fixed, and ExitCallback ends the process whichever button is pressed.
            CommonAlert commonAlert = new CommonAlert(context, "禁止使用", message, new ExitCallback(), false);
            commonAlert.show();
        }

        /**
         * Both buttons call System.exit(0), so the alert offers no way to continue using the app.
         */
        class ExitCallback implements CommonAlert.CommonAlertCallBack {

            @Override
            public void onConfirm() {
                System.exit(0);
            }

            @Override
            public void onCancel() {
                System.exit(0);
            }
        }

    }

    /**
     * Returns a map holding versionCode as an Integer and versionName. On any failure the map is
     * empty, which is why callers wrap lookups in catchNull defaults.
     */
    public static Map<String, Object> getAppVersion(Context context) {
        HashMap<String, Object> info = new HashMap<String, Object>();
        try {
            // 获得包管理器
            PackageManager mPackageManager = context.getPackageManager();
            // 获得应用包信息
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            // 返回版本号
            int versionCode = mPackageInfo.versionCode;
            String versionName = mPackageInfo.versionName;
            info.put("versionCode", versionCode);
            info.put("versionName", versionName);
        } catch (Exception e) {
            Log.e("AppInfoUtil:getAppInfo", e.getMessage(),e);
        }
        return info;
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        try {
            // 获得包管理器
            PackageManager mPackageManager = context.getPackageManager();
            // 获得应用包信息
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            // 返回版本号
            return mPackageInfo.versionCode;
        } catch (Exception e) {
            Log.e("AppInfoUtil:getAppInfo", e.getMessage(),e);
        }
        return 0;
    }

    /**
     * Returns "" when the lookup throws; otherwise it returns versionName as the package reports
     * it, which may itself be null.
     */
    public static String getAppVersionName(Context context) {
        try {
            // 获得包管理器
            PackageManager mPackageManager = context.getPackageManager();
            // 获得应用包信息
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            // 返回版本名
            return mPackageInfo.versionName;
        } catch (Exception e) {
            Log.e("AppInfoUtil:getAppVersionName", e.getMessage(),e);
        }
        return "";
    }

    // 获取应用名称
    public static String getAppLabel(Context context) {
        // Stays "" when the package lookup fails, because that exception is silently ignored.
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    context.getPackageName(), 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {

        }
        return appName;
    }

    /**
     * Lists apps without FLAG_SYSTEM, with package name, label and first install time. An app
     * whose PackageInfo lookup fails is still added, with its install time left at the VO's
     * default. The result depends on package visibility, like isPacketCaptureToolInstalled.
     */
    public static List<UserPhoneAppVO> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<UserPhoneAppVO> resultList = new ArrayList<>();
        for (ApplicationInfo appInfo : installedApps) {

            // 过滤掉系统应用
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                UserPhoneAppVO userPhoneAppVO = new UserPhoneAppVO();

                userPhoneAppVO.setAppPackageName(appInfo.packageName);
                userPhoneAppVO.setAppName(pm.getApplicationLabel(appInfo) + "");
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName, 0);
                    userPhoneAppVO.setInstallTime(packageInfo.firstInstallTime);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("getInstalledApps NameNotFoundException", e.getMessage(),e);
                }

                resultList.add(userPhoneAppVO);
            }
        }
        return resultList;
    }

    /**
     * Only null or length zero counts as empty; a string of spaces is not empty.
     */
    public static boolean isStringEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }


    public static boolean isFlagDisabled(){
       return false;
    }

    /**
     * A null or empty list leaves the existing adConfigMap and hasAdConfigInit unchanged. Every
     * element needs a non-null adType, or grouping throws a NullPointerException.
     */
    public static void initAdMultiConfig(List<AppAdMultiConfigVO> params) {
        // Logs only whether params is null, not its contents.
        Log.i("commonUtil","AppAdMultiConfigVO,params=="+(params == null));
        if (params == null || params.isEmpty()) {
            return; // 如果输入列表为空，直接返回
        }

        // 按照adType分组，并且在每个组内按adCodeSort从小到大排序
        MultiAdConfig.adConfigMap = params.stream()
                .collect(Collectors.groupingBy(AppAdMultiConfigVO::getAdType,
                        Collectors.collectingAndThen(
                                Collectors.toList(),
                                list -> list.stream()
                                        .sorted(Comparator.comparing(AppAdMultiConfigVO::getAdCodeSort))
                                        .collect(Collectors.toList())
                        )));
        // Set only for non-empty input, after the map has been replaced.
        Config.hasAdConfigInit = true;
    }
}
