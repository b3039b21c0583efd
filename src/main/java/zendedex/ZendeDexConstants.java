/*
 * Holds the spatial audio lookup tables: a mode enum that maps between the device's numeric mode
 * values and UI assets, a room enum keyed by room value, and a tips enum that builds the localized
 * help text. Callers turn a device value into an enum constant with
 * SpatialModeType.fromValueAndMode or fromIndex, or with SpatialRoomType.fromValue, and then read
 * that constant's file names, icon and index. Help text goes through SpatialTipsType.getTipsFor,
 * which can pick a tips constant from tipsByDevice by upper-cased model and joins the tips with
 * getDoubleNewline.
 */
package zendedex;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 空间音频常量
 */
public class ZendeDexConstants {
    /**
     * Built once, when the class is first initialized, by inserting the running app's package name
     * from ContextUtils between fixed query parameters, so the value stays the same for the life
     * of the process.
     */
    public static final String urlParams = "&pver=121000000&portal=ut&from="
            + ContextUtils.getContext().getPackageName() + "&needback=1&nopage=1&fromSmartHomeNoToast" + "=1";

    /**
     * Lookups use the address upper-cased in Locale.ENGLISH, so an address of "zaas" finds ROBIN
     * and a key written in lower case could never match. The anonymous subclass fills the map in
     * its instance initializer.
     */
    public static final Map<String, SpatialTipsType> tipsByDevice = new HashMap<String, SpatialTipsType>() {
        {
            put("", SpatialTipsType.DOVE);
            put("ZAAS", SpatialTipsType.ROBIN);
        }
    };

    /**
     * Two platform line separators in a row, usually "\n\n" on Android; each formatTips uses it to
     * leave a blank line between tips.
     */
    private static final String doubleNewline =

            System.getProperty("line.separator") + System.getProperty("line.separator");

    static String getDoubleNewline() {
        return doubleNewline;
    }

    /**
     * 枚举：空间音频模式
     *
     */
    public enum SpatialModeType {
        /**
         * OFF's device value is 0 when isSupport is 1 and 1 otherwise, while FIXED uses the
         * reverse pair (1 and 0), so the same raw value means a different mode depending on the
         * support flag.
         */
        SPATIAL_AUDIO_TYPE_OFF {
            @Override
            public int toModeFor(int isSupport) {
                if (1 == isSupport) {
                    return 0;
                }

                return 1;
            }

            @Override
            public String getAudioFile() {
                return "spatial_audio_12.wav";
            }

            @Override
            public int getIconRes() {
                return R.drawable.ic_spatial_audio_show_close;
            }

            @Override
            public String getAnimationFile() {
                return "spatial_anim_0.mp4";
            }

            @Override
            public String getNightAnimation() {
                return "sheet_spatial_anim_0_night.mp4";
            }

            // Indexes follow declaration order (OFF 0, FOLLOW 1, FIXED 2); fromIndex matches on
            // them, and ZendeDexManager.sendReport sends them as the switch value.
            @Override
            public int getIndex() {
                return 0;
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public String getSubtitle() {
                return "";
            }
        },
        /**
         * FOLLOW has a real value only when isSupport is 1 (value 2); otherwise it returns -1,
         * which fromValueAndMode matches only when -1 is passed as the mode.
         */
        SPATIAL_AUDIO_TYPE_FOLLOW {
            @Override
            public int toModeFor(int isSupport) {
                if (1 == isSupport) {
                    return 2;
                }
                return -1;
            }

            @Override
            public String getAudioFile() {
                return "spatial_audio_12.wav";
            }

            @Override
            public int getIconRes() {
                return R.drawable.ic_spatial_audio_show_follow;
            }

            @Override
            public String getAnimationFile() {
                return "spatial_anim_1.mp4";
            }

            @Override
            public String getNightAnimation() {
                return "sheet_spatial_anim_1_night.mp4";
            }

            @Override
            public int getIndex() {
                return 1;
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public String getSubtitle() {
                return "";
            }

        },
        SPATIAL_AUDIO_TYPE_FIXED {
            @Override
            public int toModeFor(int isSupport) {
                if (1 == isSupport) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public String getAudioFile() {
                return "spatial_audio_12.wav";
            }

            @Override
            public int getIconRes() {
                return R.drawable.ic_spatial_audio_show_fixed;
            }

            @Override
            public String getAnimationFile() {
                return "spatial_anim_2.mp4";
            }

            @Override
            public String getNightAnimation() {
                return "sheet_spatial_anim_2_night.mp4";
            }

            @Override
            public int getIndex() {
                return 2;
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public String getSubtitle() {
                return "";
            }
        };

        /**
         * 根据设备模式值查找对应的空间模式
         *
         * @param mode    设备模式值
         * @param support 是否支持
         * @return 对应模式，找不到时为null
         */
        public static SpatialModeType fromValueAndMode(int mode, int support) {
            // Scans the constants in declaration order and returns the first one whose
            // toModeFor(support) equals mode. With support 1: mode 0 gives OFF, 1 gives FIXED and
            // 2 gives FOLLOW; with any other support: 1 gives OFF, 0 gives FIXED and -1 gives
            // FOLLOW. A pair with no match, such as mode 2 with support 0, returns null, so
            // callers must handle null.
            SpatialModeType[] arr = values();
            for (SpatialModeType item : arr) {
                int t = item.toModeFor(support);
                if (mode == t) {
                    return item;
                }
            }
            return null;
        }

        /**
         * fromIndex
         *
         * @param index 序号
         * @return item
         */
        public static SpatialModeType fromIndex(int index) {
            // Linear match on getIndex: 0, 1 and 2 give OFF, FOLLOW and FIXED, and any other
            // value, such as 3 or -1, returns null.
            for (SpatialModeType f : values()) {
                if (index == f.getIndex()) {
                    return f;
                }
            }
            return null;
        }

        public abstract int toModeFor(int value);

        public abstract String getDescription();

        public abstract String getSubtitle();

        public abstract String getAudioFile();

        public abstract int getIconRes();

        public abstract String getAnimationFile();

        public abstract String getNightAnimation();

        public abstract int getIndex();
    }

    /**
     * 枚举：空间音频房间模式
     *
     */
    public enum SpatialRoomType {


        SPATIAL_AUDIO_ROOM_UNKNOWN {
            @Override
            public int getValue() {
                return -1;
            }

            @Override
            public String getLabel() {
                return "";
            }
        },
        SPATIAL_AUDIO_ROOM_DEFAULT {
            @Override
            public int getValue() {
                return 0;
            }

            @Override
            public String getLabel() {
                return "";
            }
        },
        SPATIAL_AUDIO_ROOM_BOOK {
            @Override
            public int getValue() {
                return 1;
            }

            @Override
            public String getLabel() {
                return "";
            }
        },
        SPATIAL_AUDIO_ROOM_MOVIE {
            @Override
            public int getValue() {
                return 2;
            }

            @Override
            public String getLabel() {
                return "";
            }
        },
        SPATIAL_AUDIO_ROOM_RECORD {
            @Override
            public int getValue() {
                return 3;
            }

            @Override
            public String getLabel() {
                return "";
            }
        };

        public static SpatialRoomType fromValue(int value) {
            // Unlike the mode lookups, this never returns null: an unknown value such as 7 falls
            // back to SPATIAL_AUDIO_ROOM_UNKNOWN, and -1 reaches the same constant through a
            // direct match.
            for (SpatialRoomType f : values()) {
                if (value == f.getValue()) {
                    return f;
                }
            }
            return SPATIAL_AUDIO_ROOM_UNKNOWN;
        }

        public abstract int getValue();

        public abstract String getLabel();
    }

    /**
     * 枚举：空间音频提示文案
     *
     */
    public enum SpatialTipsType {
        DOVE() {
            @Override
            public String formatTips(Context context, NumberFormat instance) {
                // A null context or number format yields an empty string rather than a partial
                // text. The four tips are numbered 1 to 4 through the NumberFormat, so the digits
                // follow its locale.
                if (context == null || instance == null) {
                    return "";
                }
                String tip1 = context.getResources().getString(R.string.spatial_audio_new_tips_dove1, instance.format(1));
                String tip2 = context.getResources().getString(R.string.spatial_audio_new_tips_dove2, instance.format(2));
                String tip3 = context.getResources().getString(R.string.spatial_audio_new_tips_dove3, instance.format(3));
                String tip4 = context.getResources().getString(R.string.spatial_audio_new_tips_dove4, instance.format(4));
                return tip1 + ZendeDexConstants.getDoubleNewline() + tip2 + ZendeDexConstants.getDoubleNewline() + tip3 + ZendeDexConstants.getDoubleNewline() + tip4;
            }
        },
        /**
         * Produces exactly the same text as DOVE from the same four strings; only the tipsByDevice
         * entry selects it.
         */
        ROBIN() {
            @Override
            public String formatTips(Context context, NumberFormat instance) {
                if (context == null || instance == null) {
                    return "";
                }
                String tip1 = context.getResources().getString(R.string.spatial_audio_new_tips_dove1, instance.format(1));
                String tip2 = context.getResources().getString(R.string.spatial_audio_new_tips_dove2, instance.format(2));
                String tip3 = context.getResources().getString(R.string.spatial_audio_new_tips_dove3, instance.format(3));
                String tip4 = context.getResources().getString(R.string.spatial_audio_new_tips_dove4, instance.format(4));
                return tip1 + ZendeDexConstants.getDoubleNewline() + tip2 + ZendeDexConstants.getDoubleNewline() + tip3 + ZendeDexConstants.getDoubleNewline() + tip4;
            }
        },
        /**
         * Shows three tips: the third and fourth DOVE strings, renumbered 1 and 2, followed by the
         * conch string as 3.
         */
        INDHVS() {
            @Override
            public String formatTips(Context context, NumberFormat instance) {
                if (context == null || instance == null) {
                    return "";
                }
                String tip1 = context.getResources().getString(R.string.spatial_audio_new_tips_dove3, instance.format(1));
                String tip2 = context.getResources().getString(R.string.spatial_audio_new_tips_dove4, instance.format(2));
                String tip3 = context.getResources().getString(R.string.spatial_audio_new_tips_indhvs_conch, instance.format(3));
                return tip1 + ZendeDexConstants.getDoubleNewline() + tip2 + ZendeDexConstants.getDoubleNewline() + tip3;
            }
        };

        public abstract String formatTips(Context context, NumberFormat instance);

        /**
         * getTipsFor
         *
         * @param zendeDexType 类型
         * @param address          设备型号标识
         * @param context          context对象
         * @param instance         数字格式
         * @param isIndHvs         是否独立HVS
         * @return String 返回值
         */
        public static String getTipsFor(int zendeDexType, String address, Context context, NumberFormat instance, boolean isIndHvs) {
            // Order of choice: the independent-HVS flag overrides everything, then a model entry
            // in tipsByDevice, then zendeDexType. For example, isIndHvs false with address "zaas"
            // gives ROBIN's text, while an empty or unlisted address gives spatial_audio_new_tips
            // for type 1 and the honey string for any other type.
            if (isIndHvs) {
                return INDHVS.formatTips(context, instance);
            }
            if (!TextUtils.isEmpty(address) && tipsByDevice.containsKey(address.toUpperCase(Locale.ENGLISH))) {
                return tipsByDevice.get(address.toUpperCase(Locale.ENGLISH)).formatTips(context, instance);
            }
            // These two fallbacks call context and instance directly, so unlike formatTips they
            // need both to be non-null; each string takes 1, 2 and 3 as its three format
            // arguments.
            if (zendeDexType == 1) {
                return context.getResources().getString(R.string.spatial_audio_new_tips, instance.format(1), instance.format(2), instance.format(3));
            }
            return context.getResources().getString(R.string.spatial_audio_new_tips_honey, instance.format(1), instance.format(2), instance.format(3));
        }

    }
}
