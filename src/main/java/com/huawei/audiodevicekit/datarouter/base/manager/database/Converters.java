/*
 * Provides Room type converters and registers them through AutoSpi. Each date type (Day, Month,
 * Week, Year, Millisecond) is stored as a long from formatTimestamp. It is rebuilt by
 * DateTime.fromFormat with the matching target class. Device and user objects are stored only as
 * their MAC or uid string. On read, that string is resolved back through the plugin-provided
 * adapters, so the restored object comes from the adapter, not from the row. provide returns this
 * same instance to the plugin system.
 */
package com.huawei.audiodevicekit.datarouter.base.manager.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.kitutils.date.DateTime;
import com.huawei.audiodevicekit.kitutils.date.Day;
import com.huawei.audiodevicekit.kitutils.date.Millisecond;
import com.huawei.audiodevicekit.kitutils.date.Month;
import com.huawei.audiodevicekit.kitutils.date.Week;
import com.huawei.audiodevicekit.kitutils.date.Year;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Room 数据类型转换SPI实现类
 */
@AutoSpi(Plugin.class)
public final class Converters implements Plugin<FieldConverters>, FieldConverters {
    @TypeConverter
    public long dayToDB(Day time) {
        // A round trip works only if fromFormat with Day.class rebuilds the value from this exact
        // timestamp. The same holds for each other date pair.
        return time.formatTimestamp();
    }

    @TypeConverter
    public Day dayFromDB(long time) {
        return DateTime.fromFormat(time, Day.class);
    }

    @TypeConverter
    public long monthToDB(Month time) {
        return time.formatTimestamp();
    }

    @TypeConverter
    public Month monthFromDB(long time) {
        return DateTime.fromFormat(time, Month.class);
    }

    @TypeConverter
    public long weekToDB(Week time) {
        return time.formatTimestamp();
    }

    @TypeConverter
    public long yearToDB(Year time) {
        return time.formatTimestamp();
    }

    @TypeConverter
    public Week weekFromDB(long time) {
        return DateTime.fromFormat(time, Week.class);
    }

    @TypeConverter
    public Year yearFromDB(long time) {
        return DateTime.fromFormat(time, Year.class);
    }

    @TypeConverter
    public long millisecondToDB(Millisecond time) {
        return time.formatTimestamp();
    }

    @TypeConverter
    public Millisecond millisecondFromDB(long time) {
        return DateTime.fromFormat(time, Millisecond.class);
    }

    @TypeConverter
    public String deviceInfoToDB(DeviceInfo deviceInfo) {
        // Persists only the MAC. Every other field of the device is not stored.
        return deviceInfo.mac();
    }

    @TypeConverter
    public DeviceInfo deviceInfoFromDB(String mac) {
        // The result depends on what DeviceInfoAdapter knows at read time for this MAC.
        return Plugin.get(DeviceInfoAdapter.class).getDevice(mac);
    }

    @TypeConverter
    public String userInfoToDB(UserInfo user) {
        // Persists only the uid. The rest of the user is rebuilt from UserInfoAdapter on read.
        return user.getUid();
    }

    @TypeConverter
    public UserInfo userInfoFromDB(String uid) {
        return Plugin.get(UserInfoAdapter.class).findUser(uid);
    }

    @NonNull
    @Override
    public FieldConverters provide(@Nullable FieldConverters old) {
        // Ignores any previous provider and always supplies this instance.
        return this;
    }
}
