/*
 * Manages the recording files kept under RecordConstant.RECORD_FOLDER_PATH: it builds their paths
 * from bare names, deletes and renames them, reads their size, copies them into a Sounds folder on
 * external storage, and shares them through a FileProvider. Every public method that reads,
 * deletes, renames, copies or shares a file first rejects an empty name. Delete, rename, share and
 * getFileUris also check through isInRecordFolder that the canonical path stays inside the record
 * folder, while the copy applies the file-name pattern instead. buildDisplayFileName turns an
 * underscore-separated name into a localized type label plus a formatted time, and keeps a
 * fallback time per time string in a static map shared by all callers. Failures are logged and
 * reported as false, zero or an early return.
 */
package app.jaldenia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.jaldenia.constant.RecordConstant;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 智慧录音文件工具类
 *
 */
public class RecordFileUtils {
    private static final String TAG = "JaldeNia_RecordFileUtils";

    /**
     * Suffix added to display names and to numbered copies; it is also the only suffix
     * getNameWithoutExtension strips.
     */
    private static final String FILETYPE = ".m4a";

    private static final String MIME_TYPE = "audio/mp4";

    /**
     * Accepts one or more characters other than backslash, slash, colon, asterisk, question mark,
     * pipe, double quote and angle brackets. Used with matches(), so the whole name must fit, and
     * an empty name or one holding a path separator fails.
     */
    private static final String FILE_NAME_REGEX = "[^\\\\/:*?|\"<>]+";

    /**
     * Layout of the time field in record names: year through second with no separators, fourteen
     * digits in all.
     */
    private static final String YEAR_MONTH_HOUR_SECOND = "yyyyMMddHHmmss";

    /**
     * Keyed by a time field that starts with "1970", it holds the fallback timestamp first chosen
     * for that field. The same name then shows the same time on every display for as long as the
     * class stays loaded.
     */
    private static final Map<String, Long> fileStartTimes = new ConcurrentHashMap<>();

    /**
     * Passed to FileProvider.getUriForFile; it has to match the provider authority declared for
     * the app, otherwise getUriForFile throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER_AUTHORITY = AppUtils.getPackageName() + ".fileprovider";

    /**
     * Either stream may be null and is then skipped. The output is flushed before it is closed,
     * and an IOException is only logged, never rethrown.
     */
    private static void closeStreams(FileInputStream inStream, FileOutputStream outStream) {
        try {
            if (inStream != null) {
                inStream.close();
            }
            if (outStream != null) {
                outStream.flush();
                outStream.close();
            }
        } catch (IOException ex) {
            LogUtils.e(TAG, "close stream fail IOException: %s", ex.getMessage());
        }
    }

    /**
     * 将录音文件拷贝至录音机文件夹
     *
     * @param recordFileName record file name
     */
    public static void copyFileToRecorder(String recordFileName) {
        if (TextUtils.isEmpty(recordFileName)) {
            LogUtils.w(TAG, "copyFileToRecorder fail: empty fileName");
            return;
        }
        // The whole name must match, so a name such as "../x" or "a/b" is refused before any path
        // is built from it.
        Pattern pattern = Pattern.compile(FILE_NAME_REGEX);
        Matcher matcher = pattern.matcher(recordFileName);
        if (!matcher.matches()) {
            LogUtils.w(TAG, "copyFileToRecorder fail: fileName contains illegal symbols");
            return;
        }
        // The source must already exist in the record folder; a missing file ends the copy with
        // only a warning.
        File file = new File(getFilePath(recordFileName));
        if (!file.exists()) {
            LogUtils.w(TAG, "copyFileToRecorder fail: %s not exists", recordFileName);
            return;
        }
        // writeRecordFile logs its own failure cause, so this path just returns without the
        // success line.
        if (!writeRecordFile(recordFileName)) {
            return;
        }
        LogUtils.i(TAG, "saveFileTo success: %s", recordFileName);
    }

    /**
     * 删除存放目录下的所有录音文件。
     */
    public static void deleteAllRecordFiles() {
        // Removes every entry inside the record folder and logs the boolean from FileUtils;
        // callers get no result back.
        LogUtils.i(TAG, "deleteAllRecordFiles result:[%s]", FileUtils.deleteAllInDir(RecordConstant.RECORD_FOLDER_PATH));
    }

    /**
     * 删除录音文件
     *
     * @param recordFileName record file name
     */
    public static boolean deleteRecordFile(String recordFileName) {
        if (TextUtils.isEmpty(recordFileName)) {
            LogUtils.w(TAG, "deleteRecordFile fail: empty fileName");
            return false;
        }

        // The canonical-path check refuses names such as "../other.m4a" that would resolve outside
        // the record folder, so nothing beyond it is deleted.
        if (!isInRecordFolder(recordFileName)) {
            LogUtils.w(TAG, "deleteRecordFile fail: fileName outside record folder");
            return false;
        }

        boolean result = FileUtils.deleteFile(new File(getFilePath(recordFileName)));
        LogUtils.i(TAG, "deleteRecordFile [%s] [%s]", recordFileName, result);
        return result;
    }

    /**
     * Drops only the last "_" field: "a_b_c" gives "a_b", and a name with no underscore comes back
     * unchanged.
     */
    private static String getActualName(@NonNull String recordName) {
        int position = recordName.lastIndexOf("_"); // 截取"_"前的文件名
        if (position == -1) {
            return recordName;
        }
        return recordName.substring(0, position);
    }

    /**
     * 获取去除.m4a后缀后的文件名
     *
     * @param filename record file name
     * @return not suffix filename
     */
    public static String getNameWithoutExtension(@NonNull String filename) {
        // Only a trailing literal ".m4a" is removed, so "x.m4a.m4a" becomes "x.m4a".
        return filename.replaceFirst(Pattern.quote(FILETYPE) + "$", "");
    }

    /**
     * 构造显示层展示的文件名
     *
     * @param fileName 文件名，格式为“左右_类型_时间_时长”
     * @return displayedFileName
     */
    public static String buildDisplayFileName(@NonNull String fileName) {
        // Fields are expected as side_type_time with an optional duration. With fewer than three
        // fields the raw name plus ".m4a" is returned, so "memo" gives "memo.m4a".
        String[] split = fileName.split("_");
        if (split.length < 3) {
            return fileName + FILETYPE;
        }

        // UNKNOWN is kept when the type field is not numeric, so a label can still be shown
        // instead of failing.
        RecordType type = RecordType.UNKNOWN;
        try {
            type = RecordType.getTypeByValue(Integer.parseInt(split[1]));
        } catch (NumberFormatException ex) {
            LogUtils.e(TAG, "getTypeByValue parseInt fail: %s", ex.getMessage());
        }
        // The label is a string resource chosen by the record type and read through the context
        // held by ContextUtils.
        String typeName = ContextUtils.getContext().getString(type.getStringId());
        String timeString = split[2];
        long time;
        // On the first display of a given "1970" time string the current time is used. Later
        // displays reuse the cached value instead of moving forward.
        if (timeString.startsWith("1970")) {
            // Files without a real start time get one fallback time per time string
            Long cachedTime = fileStartTimes.get(timeString);
            if (cachedTime != null) {
                time = cachedTime;
            } else {
                time = System.currentTimeMillis();
                fileStartTimes.put(timeString, time);
            }
        } else {
            time = DateUtils.stringToTimestamp(timeString, YEAR_MONTH_HOUR_SECOND);
        }
        // Result shape: type label, a space, the formatted time, then ".m4a"; the side and
        // duration fields are not shown.
        return String.format("%s %s%s", typeName, TimeFormatUtils.formatFileTimestamp(time), FILETYPE);
    }

    /**
     * 获取录音文件大小
     *
     * @param recordFileName record file name
     * @return file size
     */
    public static int getFileSize(@NonNull String recordFileName) {
        // Missing files report 0, which callers cannot tell apart from an empty file.
        File file = new File(getFilePath(recordFileName));
        if (!file.exists()) {
            LogUtils.e(TAG, "getFileSize fail: file not exist");
            return 0;
        }
        // The long length is narrowed to int, so only sizes up to Integer.MAX_VALUE bytes come
        // back unchanged.
        int result = (int) file.length();
        LogUtils.i(TAG, "[%s] getFileSize success: %d", recordFileName, result);
        return result;
    }


    /**
     * Gets the path of the audio file
     * @param fileName 文件名
     * @return filePath
     */
    public static String getFilePath(@NonNull String fileName) {
        // The name is appended as is, so RECORD_FOLDER_PATH has to end with a separator for the
        // result to point inside the folder.
        return RecordConstant.RECORD_FOLDER_PATH + fileName;
    }

    private static boolean isInRecordFolder(@NonNull String fileName) {
        try {
            // getCanonicalPath resolves "." and ".." segments, so "../x" is compared by where it
            // really lands.
            String basePath = new File(RecordConstant.RECORD_FOLDER_PATH).getCanonicalPath();
            String filePath = new File(getFilePath(fileName)).getCanonicalPath();
            // The trailing separator keeps a sibling such as "records2" from passing as inside
            // "records". It also rejects the folder itself, for example for an empty name.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            LogUtils.e(TAG, "isInRecordFolder fail: %s", e.getMessage());
            return false;
        }
    }

    /**
     * Builds "<external storage root>/Sounds/" from the canonical external storage directory. On
     * IOException it returns the empty string, which writeRecordFile treats as failure.
     */
    private static String getSoundsRootPath() {
        String result = "";
        try {
            String path = Environment.getExternalStorageDirectory().getCanonicalPath();
            result = path + File.separator + "Sounds" + File.separator;
        } catch (IOException e) {
            LogUtils.e(TAG, "getSoundsRootPath fail: %s", e.getMessage());
        }
        return result;
    }

    /**
     * Names that are empty, outside the record folder or missing on disk are skipped silently, so
     * the list can be shorter than the input or empty.
     */
    private static ArrayList<Uri> getFileUris(Context context, List<String> fileNames) {
        ArrayList<Uri> result = new ArrayList<>();
        Uri uri;
        for (String fileName : fileNames) {
            if (TextUtils.isEmpty(fileName) || !isInRecordFolder(fileName)) {
                continue;
            }
            File file = new File(getFilePath(fileName));
            if (!file.exists()) {
                continue;
            }
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            result.add(uri);
        }
        return result;
    }

    /**
     * 打开录音列表
     *
     * @param context context
     */
    public static void openRecordList(Context context) {
        Intent intent = new Intent();
        // Targets one fixed activity by explicit component. NEW_TASK lets a non-activity context
        // start it, and SINGLE_TOP reuses that activity when it is already on top.
        intent.setComponent(new ComponentName("com.huawei.soundrecorder",
            "com.android.soundrecorder.RecordListActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * The name is the same as the file name before renaming
     *
     * @param recordName modify name
     * @param fullName original name
     * @return true if they are the same
     */
    public static boolean isSameRecordName(@NonNull String recordName, @NonNull String fullName) {
        LogUtils.i(TAG, "fullName1:%s fullName2:%s actualName1:%s actualName2:%s",
            recordName, fullName, getActualName(recordName), getActualName(fullName));
        // Compares the names with their last "_" field removed, so "a_b_5" and "a_b_9" count as
        // the same.
        return TextUtils.equals(getActualName(recordName), getActualName(fullName));
    }

    /**
     * Renames a file
     *
     * @param context context
     * @param recordFileName original record file name
     * @param newName new record file name
     * @return true if the file was renamed successfully, else false
     */
    public static boolean renameRecordFile(Context context, String recordFileName, String newName) {
        if (context == null) {
            LogUtils.e(TAG, "renameFile fail: empty context");
            return false;
        }
        if (TextUtils.isEmpty(recordFileName) || TextUtils.isEmpty(newName)) {
            LogUtils.e(TAG, "renameFile fail: empty fileName");
            return false;
        }
        // Both the old and the new name must resolve inside the record folder, so a rename cannot
        // move a file out of it.
        if (!isInRecordFolder(recordFileName) || !isInRecordFolder(newName)) {
            LogUtils.e(TAG, "renameFile fail: fileName outside record folder");
            return false;
        }
        // File.renameTo reports failure as false, for example when the source is missing, rather
        // than throwing.
        boolean result = new File(getFilePath(recordFileName)).renameTo(
            new File(getFilePath(newName)));
        LogUtils.i(TAG, "[%s] renameTo [%s] %s", recordFileName, newName, result ? "success" : "fail");
        return result;
    }

    /**
     * Share the specified record file
     *
     * @param context context
     * @param recordFileName record file name
     */
    public static void shareRecordFile(Context context, String recordFileName) {
        if (context == null) {
            LogUtils.w(TAG, "shareRecordFile fail: empty context");
            return;
        }
        if (TextUtils.isEmpty(recordFileName)) {
            LogUtils.w(TAG, "shareRecordFile fail: empty fileName");
            return;
        }
        if (!isInRecordFolder(recordFileName)) {
            LogUtils.w(TAG, "shareRecordFile fail: fileName outside record folder");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(MIME_TYPE);
        File file = new File(getFilePath(recordFileName));
        // The file is checked only after the intent is built; a missing file ends the share with a
        // warning and no chooser.
        if (!file.exists()) {
            LogUtils.w(TAG, "shareRecordFile fail: %s not exists", recordFileName);
            return;
        }
        // Produces a content URI under FILE_PROVIDER_AUTHORITY, so the receiving app gets the file
        // without its raw path.
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping in a chooser lets the user pick the target app each time, even when a default
        // is set.
        Intent chooseIntent = Intent.createChooser(shareIntent, "Share Record File");
        ActivityUtils.startIntent(context, chooseIntent);
    }

    /**
     * 分享录音包括的的录音文件列表
     *
     * @param context context
     * @param recordFileNames record file name list
     */
    public static void shareRecordFiles(Context context, List<String> recordFileNames) {
        if (context == null) {
            LogUtils.w(TAG, "shareRecordFiles fail: empty context");
            return;
        }
        // A null or empty list ends here, before any URI work.
        if (recordFileNames == null || recordFileNames.isEmpty()) {
            LogUtils.w(TAG, "shareRecordFiles fail: empty fileNames");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType(MIME_TYPE);
        ArrayList<Uri> uris = getFileUris(context, recordFileNames);
        // Each name may have been filtered out by getFileUris, so the list is checked again before
        // the chooser is shown.
        if (uris.isEmpty()) {
            LogUtils.w(TAG, "shareRecordFiles fail: empty uris");
            return;
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent intent = Intent.createChooser(shareIntent, "Share Record Files");
        ActivityUtils.startIntent(context, intent);
    }

    private static boolean writeRecordFile(String recordFileName) {
        String soundRootPath = getSoundsRootPath();
        if (TextUtils.isEmpty(soundRootPath)) {
            return false;
        }
        // The copy keeps the source name unless a file of that name is already in the Sounds
        // folder.
        String destPath = soundRootPath + recordFileName;
        File file = new File(destPath);
        int index = 1;
        while (file.exists()) {
            // Numbered names are tried in turn: "a.m4a" becomes "a 1.m4a", then "a 2.m4a", and so on.
            String newName = getNameWithoutExtension(recordFileName) + " " + index + FILETYPE;
            LogUtils.w(TAG, "same record file name => %s", newName);
            destPath = soundRootPath + newName;
            file = new File(destPath);
            index++;
        }
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            // The source is always read from the record folder under its original name, even when
            // the destination was renumbered.
            inStream = new FileInputStream(getFilePath(recordFileName));
            outStream = new FileOutputStream(destPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            // Copies in 1 KB chunks. An IOException partway removes the partial destination file.
            while ((byteRead = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, byteRead);
            }
        } catch (IOException ex) {
            LogUtils.e(TAG, "writeRecordFile IOException: %s", ex.getMessage());
            closeStreams(inStream, outStream);
            // The streams are nulled after closing, so the closeStreams call in finally then does
            // nothing.
            inStream = null;
            outStream = null;
            FileUtils.deleteFile(new File(destPath));
            return false;
        } finally {
            // On success this is the only close, and it flushes the output before returning true.
            closeStreams(inStream, outStream);
        }
        return true;
    }

}
