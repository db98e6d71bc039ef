/*
 * Identifies which supported device the app runs on by matching the Build.MODEL string against
 * known values, and captures the default display's metrics once. A lazy holder class creates the
 * single instance on the first getInstance call. The constructor reads the window service of
 * MyApp.instance at that moment, so that application object must already exist. getDeviceModel
 * reads the model on each call rather than caching it.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.pritator.face_dh.MyApp;

import app.log.Logger;

public class DeviceModelInfo {

    private   int screenWidth;

    private   int screenHeight;

    private final float density ;
    private final int densityDpi ;

    /**
     * Each constant pairs a numeric code with a display label, which getLabel returns.
     */
    public enum DeviceModel {
        UNKNOWN(0, "未知的"),
        G66(1, "分体式"),
        TM68(2, "安全帽"),
        RK3288(3, "Z5人脸"),
        ax6753_66_sh_n(4, "手持平板P5"),
        CL310A(5, "手持执法记录仪"),
        R6(6, "ZKVD200Pro"),
        DH_MPT350(7, "DH-MPT350(4G)");


        private int code;
        private String label;

        DeviceModel(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private DeviceModelInfo() {
        WindowManager wm = (WindowManager) MyApp.instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The JVM initialises this class, and so builds INSTANCE, only when getInstance first touches
     * it, and class initialisation makes that creation thread-safe without locking.
     */
    private static abstract class DeviceInfoHolder {
        private static final DeviceModelInfo INSTANCE = new DeviceModelInfo();
    }

    public static DeviceModelInfo getInstance() {
        return DeviceInfoHolder.INSTANCE;
    }


    public DeviceModel getDeviceModel() {
        String model = android.os.Build.MODEL;
        // Matching is exact and case-sensitive. Both "rk3288" and "ZK-R32D" resolve to RK3288, and
        // "ZKVD200Pro" resolves to R6.
        switch (model) {
            case "rk3288":
                return DeviceModel.RK3288;
            case "ZK-R32D":
                return DeviceModel.RK3288;
            case "ax6753_66_sh_n":
                return DeviceModel.ax6753_66_sh_n;
            case "G66":
                return DeviceModel.G66;
            case "CL310A":
                return DeviceModel.CL310A;
            case "TM68":
                return DeviceModel.TM68;
            case "ZKVD200Pro":
                return DeviceModel.R6;
            case "DH-MPT350(4G)":
                return DeviceModel.DH_MPT350;
        }
        // A model string with no matching case falls through to here, is logged, and then UNKNOWN
        // is returned.
        Logger.logError(model);
        return DeviceModel.UNKNOWN;
    }

}
