/*
 * Holds the raw SQL that upgrades the on-device database one schema version at a time. UPDATE_SQL
 * maps a starting version n to the ordered statements that turn version n into n+1, so keys 1
 * through 10 together carry a version-1 database up to CURRENT_VERSION 11. The migration code
 * walks these keys in ascending order from the stored version, so every step relies on the tables
 * and columns left by the steps before it.
 */
package com.huawei.audiodevicekit.storage.db.room;

import java.util.ArrayList;
import java.util.HashMap;

public class AppDataBaseUpdate {
    /**
     * Moving from version 1 to 2 only removes tables; IF EXISTS lets each drop succeed even when
     * the table was never created on that install.
     */
    private static final String SQL_1_2_A = "DROP TABLE IF EXISTS DB_COURSES_FILE_INFO";
    private static final String SQL_1_2_B = "DROP TABLE IF EXISTS DB_COURSES_LIST_INFO";
    private static final String SQL_1_2_C = "DROP TABLE IF EXISTS DB_CURRENT_DAY_TRAINING_INFO";
    private static final String SQL_1_2_D = "DROP TABLE IF EXISTS DB_HEALTH_DAY_INFO";
    private static final String SQL_1_2_E = "DROP TABLE IF EXISTS DB_HEALTH_MONTH_INFO";
    private static final String SQL_1_2_F = "DROP TABLE IF EXISTS DB_HEALTH_ORIGINAL_INFO";
    private static final String SQL_1_2_G = "DROP TABLE IF EXISTS DB_HEALTH_WEEK_INFO";
    private static final String SQL_1_2_H = "DROP TABLE IF EXISTS DB_HEALTH_YEAR_INFO";
    private static final String SQL_1_2_I = "DROP TABLE IF EXISTS DB_TRAINING_RECORD_INFO";

    /**
     * SQLite requires a default for a NOT NULL column added by ALTER TABLE, so existing
     * DEVICE_MESSAGE rows read this flag as 0 after the upgrade.
     */
    private static final String SQL_2_3_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_CHARGING_TONE INTEGER not null default 0";

    /**
     * IF NOT EXISTS keeps this step harmless if the table is already present; MAC is the primary
     * key, so the table holds one row per MAC value.
     */
    private static final String SQL_3_4_A = "CREATE TABLE IF NOT EXISTS DB_THEME_INFO (" +
            "MAC TEXT NOT NULL," +
            "MODEL_ID TEXT," +
            "SUB_MODEL_ID TEXT," +
            "THEME_ID TEXT," +
            "THEME_VERSION INTEGER NOT NULL," +
            "IN_USE INTEGER NOT NULL," +
            "CREATE_TIME INTEGER NOT NULL," +
            "UPDATE_TIME INTEGER NOT NULL," +
            "PRIMARY KEY(MAC));";

    /**
     * Schema version the app expects. It sets AppDatabase's version and bounds the migration
     * loops, so when a step is added it must become one more than the highest key in UPDATE_SQL.
     */
    public static final int CURRENT_VERSION = 11;

    private static final String SQL_4_5_A = "CREATE TABLE IF NOT EXISTS T_RECORD (_id INTEGER," +
            "FILE_NAME TEXT," +
            "START_TIME INTEGER NOT NULL," +
            "EXPORT_TIME INTEGER NOT NULL," +
            "DURATION INTEGER NOT NULL," +
            "RECORD_TYPE INTEGER NOT NULL," +
            "OTHER TEXT," +
            "PRIMARY KEY(_id));";
    private static final String SQL_5_6_A = "CREATE TABLE IF NOT EXISTS T_AUTH_INFO (" +
            "_id INTEGER," +
            "DEVICE_ID INTEGER NOT NULL," +
            "AUTH_KEY TEXT," +
            "PRIMARY KEY(_id));";
    private static final String SQL_6_7_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_HEAD_CONTROL INTEGER not null default 0";
    private static final String SQL_6_7_B = "alter table DEVICE_MESSAGE add IS_SUPPORT_ADAPTIVE_AUDIO INTEGER not null default 0";
    private static final String SQL_6_7_C = "alter table DEVICE_MESSAGE add IS_SUPPORT_VOICE_ASSISTANT INTEGER not null default 0";
    private static final String SQL_7_8_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_HEALTH_CERVICAL INTEGER not null default 0";
    private static final String SQL_7_8_B = "alter table DEVICE_MESSAGE add IS_SUPPORT_DORY_MARLIN INTEGER not null default 0";
    private static final String SQL_8_9_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_FA_FORM INTEGER not null default 0";
    private static final String SQL_9_10_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_SPATIAL_AUDIO INTEGER not null default 0";
    private static final String SQL_10_11_A = "alter table DEVICE_MESSAGE add IS_SUPPORT_SMART_RECORD INTEGER not null default 0";

    /**
     * SQL升级列表，key为升级前的版本号.
     */
    public static final HashMap<Integer, ArrayList<String>> UPDATE_SQL = new HashMap<>();

    static {
        // Double-brace initialisation: each list is an anonymous ArrayList subclass whose instance
        // initialiser adds the statements in the order they will run.
        UPDATE_SQL.put(1, new ArrayList<String>() {{
            add(SQL_1_2_A);
            add(SQL_1_2_B);
            add(SQL_1_2_C);
            add(SQL_1_2_D);
            add(SQL_1_2_E);
            add(SQL_1_2_F);
            add(SQL_1_2_G);
            add(SQL_1_2_H);
            add(SQL_1_2_I);
        }});
        UPDATE_SQL.put(2, new ArrayList<String>() {{
            add(SQL_2_3_A);
        }});
        UPDATE_SQL.put(3, new ArrayList<String>() {{
            add(SQL_3_4_A);
        }});
        UPDATE_SQL.put(4, new ArrayList<String>() {{
            add(SQL_4_5_A);
        }});
        UPDATE_SQL.put(5, new ArrayList<String>() {{
            add(SQL_5_6_A);
        }});
        UPDATE_SQL.put(6, new ArrayList<String>() {{
            add(SQL_6_7_A);
            add(SQL_6_7_B);
            add(SQL_6_7_C);
        }});
        UPDATE_SQL.put(7, new ArrayList<String>() {{
            add(SQL_7_8_A);
            add(SQL_7_8_B);
        }});
        UPDATE_SQL.put(8, new ArrayList<String>() {{
            add(SQL_8_9_A);
        }});
        UPDATE_SQL.put(9, new ArrayList<String>() {{
            add(SQL_9_10_A);
        }});
        // Last step, 10 to 11; a version 12 would need a new key 11 here alongside the
        // CURRENT_VERSION bump.
        UPDATE_SQL.put(10, new ArrayList<String>() {{
            add(SQL_10_11_A);
        }});
    }
}
