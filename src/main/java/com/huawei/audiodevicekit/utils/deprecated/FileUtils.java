package com.huawei.audiodevicekit.utils.deprecated;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FileIOUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件操作工具类
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    public static final String IMAGE_EXTENSION_JPG = ".jpg";

    public static final String IMAGE_EXTENSION_PNG = ".png";

    public static final String IMAGE_EXTENSION_WEBP = ".webp";

    private static final String FILE_PATH = "NewCountryCode";

    private static final String LATEST_COUNTRY_CODE = "country_code";

    private static SharedPreferences sSharedPreferences;

    /**
     * 检测文件是否存在
     *
     * @param path     文件路径
     * @param fileName 文件名称
     * @return true:存在
     */
    public static boolean checkFileIsExists(String path, String fileName) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            File file = new File(path, fileName);
            try {
                // Throws when the resolved location does not begin with the resolved form of path.
                // For example, path "/d/f" with fileName "../x" resolves to "/d/x" and is rejected. An
                // IOException while resolving is only logged, and the existence check still runs.
                if (!validatePath(file.getCanonicalPath(), new File(path).getCanonicalPath())) {
                    throw new IllegalArgumentException("checkFileIsExists illegal");
                }
            } catch (IOException e) {
                LogUtils.w(TAG, "checkFileIsExists IOException");
            }
            return file.exists();
        }
        return false;
    }

    /**
     * 循环删除空目录
     *
     * @param files 目录下的文件列表
     */
    public static void clearEmptyDir(final File[] files) {
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            if (isDir(file)) {
                File[] tempFiles = file.listFiles();
                // Only directories that are already empty are removed. There is no recursion, so a
                // directory holding just an empty subdirectory stays.
                if (tempFiles != null && tempFiles.length == 0) {
                    boolean result = file.delete();
                    LogUtils.i(TAG, "delete dir --> %s%s", file.getName(), result ? "success" : "fail");
                }
            }
        }
    }

    public static void close(Closeable stream, String action) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // A null action is logged as "null". A failure to close is logged but never rethrown.
            LogUtils.e(TAG, "%s close: IOException", String.valueOf(action));
        }
    }

    /**
     * Same as close, but the failure is logged at debug level without a label.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            LogUtils.d(TAG, "close stream failed: IOException");
        }
    }

    /**
     * 复制文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    public static boolean copy(File srcFile, File destFile) {
        return copy(srcFile, destFile, null);
    }

    /**
     * Create a new file
     */
    public static File crateFile(Context context, String path, String fileName) {
        File file = null;

        try {
            file = new File(getRootFilePath(context) + path);

            if (!file.isDirectory()) {
                boolean result = file.mkdirs();
                LogUtils.i(TAG, "file isDirectory is %s", result);
            }

            file = new File(getRootFilePath(context) + path, fileName);

            if (file.exists()) {
                LogUtils.d(TAG, " file has existed ");
            } else {
                boolean result1 = file.createNewFile();
                LogUtils.i(TAG, "file exists is %s", result1);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, " file create failed !");
        }
        // A File object is returned even when creating it failed. A non-null result therefore does
        // not mean the file exists.
        return file;
    }

    /**
     * 创建文件夹
     *
     * @param dir 地址
     */
    public static void createDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 创建文件夹
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 否则
     */
    public static boolean createOrExistsDir(File file) {
        // False when the path exists but is a regular file.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 创建文件
     *
     * @param filePath 文件路径
     * @return {@code true}: 存在或创建成功<br>{@code false}: 否则
     */
    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    /**
     * 创建文件
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 否则
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        // An existing directory at this path gives false. Missing parent directories are created
        // first.
        if (file.exists()) {
            return file.isFile();
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除文件
     *
     * @param srcFilePath 文件路径
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean delete(String srcFilePath) {
        return delete(getFileByPath(srcFilePath));
    }

    /**
     * 删除文件
     *
     * @param srcFile 文件
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean delete(File srcFile) {
        if (srcFile == null) {
            return false;
        }
        // Dispatches on the current type. A missing path goes to deleteFile, which treats it as
        // already deleted.
        if (srcFile.isDirectory()) {
            return deleteDir(srcFile);
        }
        return deleteFile(srcFile);
    }

    /**
     * 删除目录中所有文件
     *
     * @param dirPath 目录路径
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(getFileByPath(dirPath));
    }

    /**
     * 删除目录中所有文件
     *
     * @param dir 目录
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteAllInDir(File dir) {
        // Accepts every entry, so dir ends up empty but still exists.
        return deleteFilesInDirWithFilter(dir, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });
    }

    /**
     * 删除目录
     *
     * @param dir 目录
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // 目录不存在时返回true
        if (!dir.exists()) {
            return true;
        }
        // 不是目录时返回false
        if (!dir.isDirectory()) {
            return false;
        }
        // 现在文件存在且是文件夹
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // 对每个子项先直接删除，再按目录递归删除，然后检查是否仍有残留
                if (isFileExist(file, file.delete(), deleteDir(file))) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 删除路径上的文件
     *
     * @param path      路径
     * @param extension 后缀名
     */
    public static void deleteExtensionFile(File path, String extension) {
        if (path == null) {
            return;
        }
        if (path.isDirectory()) {
            File[] pathBase = path.listFiles();
            if (pathBase == null || pathBase.length <= 0) {
                path.delete();
            } else {
                for (int i = 0; i < pathBase.length; i++) {
                    if (pathBase[i] == null) {
                        continue;
                    }
                    String name = pathBase[i].getName();
                    if (!TextUtils.isEmpty(name) && name.endsWith(extension)) {
                        pathBase[i].delete();
                    }
                }
                path.delete();
            }
        } else if (path.exists()) {
            path.delete();
        } else {
            LogUtils.d(TAG, "");
        }
    }

    /**
     * 删除文件
     *
     * @param context 上下文 path 文件包路径
     * @param fileName 文件名称
     * @return true: 删除成功 false: 删除失败
     */
    public static boolean deleteFile(Context context, String path, String fileName) {
        boolean flag = false;
        File file = new File(getRootFilePath(context) + path, fileName);
        // 路径为文件且不为空则进行删除
        if (!file.exists()) {
            flag = true;
        } else if (file.isFile()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 删除文件
     *
     * @param srcFilePath 文件路径
     * @param filter      过滤器
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFilesInDirWithFilter(String srcFilePath, FileFilter filter) {
        return deleteFilesInDirWithFilter(getFileByPath(srcFilePath), filter);
    }

    /**
     * 删除文件
     *
     * @param dir    目录
     * @param filter 过滤器
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFilesInDirWithFilter(File dir, FileFilter filter) {
        if (dir == null || filter == null) {
            return false;
        }
        // 目录不存在时返回true
        if (!dir.exists()) {
            return true;
        }
        // 不是目录时返回false
        if (!dir.isDirectory()) {
            return false;
        }
        // Only matching children are removed and dir itself is always kept. The first child that
        // can't be removed returns false right away.
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (filter.accept(file)) {
                    if (isFileExist(file, file.delete(), deleteDir(file))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static String getBetaClubAarLogDir() {
        String path = "";
        try {
            // Above API 28 the log folder sits under a package-specific Android/data directory.
            // Older releases use a folder at the storage root. "" is returned if resolving fails.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                path = Environment.getExternalStorageDirectory().getCanonicalPath()
                    + "/Android/data/com.huawei.cmshark.ota/files/huaweisystem/Betaclub/Log/ownlog/";
            } else {
                path = Environment.getExternalStorageDirectory().getCanonicalPath()
                    + "/BetaClub/Log/ownlog/";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 获取总线日志存放路径
     *
     * @return 总线日志存放路径
     */
    public static String getBusLogDir(Context context) {
        try {
            long currentTMills = System.currentTimeMillis();
            // The date uses the device's default time zone, giving one eight-digit yyyyMMdd folder
            // per local day. "" is returned if the files dir can't be resolved.
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date(currentTMills));
            return context.getFilesDir().getCanonicalPath() + File.separatorChar + "Huawei/audioAccessory/appLog"
                + File.separatorChar + date;
        } catch (IOException e) {
            LogUtils.d(TAG, "" + e);
        }
        return "";
    }

    /**
     * 获取文件的绝对路径
     *
     * @param path 文件路径
     * @return 文件保存路径
     */
    public static String getCanonicalPath(File path) {
        if (path == null) {
            return "";
        }
        // This has a side effect: a missing path is created as a directory before it is resolved,
        // even if a file was intended.
        if (!path.exists()) {
            path.mkdirs();
        }
        try {
            return path.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "Failed to get canonical MenuFile path");
        }
        return "";
    }

    /**
     * 获取设备日志存放路径
     *
     * @return 设备日志存放路径
     */
    public static String getDeviceLogDir(Context context) {
        try {
            long currentTMills = System.currentTimeMillis();
            // Same layout as getBusLogDir, but under deviceLog.
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date(currentTMills));
            return context.getFilesDir().getCanonicalPath() + File.separatorChar + "Huawei/audioAccessory/deviceLog"
                + File.separatorChar + date;
        } catch (IOException e) {
            LogUtils.e(TAG, "getDeviceLogDir IOException = %s", String.valueOf(e.getLocalizedMessage()));
        }
        return "";
    }

    /**
     * 获取外部文件目录
     *
     * @return 外部文件目录
     */
    public static String getExternalFilePath() {
        String path = "";
        Context context = ContextUtils.getContext();
        File parentPath = context.getExternalFilesDir("");
        // getExternalFilesDir returns null when shared storage is unavailable, and "" is returned
        // then.
        if (parentPath == null) {
            return path;
        }
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }
        try {
            path = parentPath.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "Failed to get canonical parent external file path");
        }
        return path;
    }

    public static File getFileByPath(String filePath) {
        // Returns null when StringUtils.isSpace accepts the path. The overloads built on this
        // treat null as failure, an empty list, or a non-existent path.
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * 获取文件夹中所有文件的总大小
     *
     * @param dir 文件
     * @return 大小（长度为0时表示没有子文件或传入方法参数为非目录文件）
     */
    public static long getFolderSize(File dir) {
        if (dir == null) {
            return 0;
        }
        long size = 0;
        // For a plain file, listFiles is null, so the size is 0. Subdirectories are summed
        // recursively.
        File[] fileList = dir.listFiles();
        if (fileList == null || fileList.length == 0) {
            return size;
        }
        for (File file : fileList) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /**
     * 获取菜单资源压缩包文件名
     *
     * @return 菜单资源压缩包文件名
     */
    public static String getMenuResourceZipName() {
        // Always "menuResource.zip".
        return new StringBuffer().append("menuResource").append(".zip").toString();
    }

    /**
     * 获取菜单文件存放的路径
     *
     * @param menuSaveName 菜单文件名
     * @return 保存菜单文件的路径
     */
    public static String getMenuSaveMenuFilePath(String menuSaveName) {
        if (TextUtils.isEmpty(menuSaveName)) {
            return "";
        }
        String canonicalPath = getSystemFilePath() + File.separator + menuSaveName;
        File getMenuSavePath = new File(canonicalPath);
        try {
            // This rejects a name whose built path differs from its own canonical form at the
            // start. For example, "../x" built under the files dir does not begin with its
            // resolved form.
            if (!validatePath(canonicalPath, getMenuSavePath.getCanonicalPath())) {
                throw new IllegalArgumentException("getMenuSaveMenuFilePath illegal");
            }
        } catch (IOException e) {
            LogUtils.w(TAG, "getMenuSaveMenuFilePath IOException");
        }
        // getCanonicalPath(File) runs mkdirs on a missing path, so the menu path exists as a
        // directory on return; callers unpack and look up the resource files inside it.
        return getCanonicalPath(getMenuSavePath);
    }

    /**
     * 获取菜单文件名
     *
     * @param name 文件名
     * @return 保存菜单的文件名
     */
    public static String getMenuSaveName(String name) {
        // For example, "1" gives "menuConfig1.json". StringBuffer.append turns a null name into
        // "menuConfignull.json".
        return new StringBuffer().append("menuConfig").append(name).append(".json").toString();
    }

    /**
     * 获取SD卡路径
     *
     * @return SD卡路径
     */
    public static String getRootFilePath(Context context) {
        // The returned path always ends with a separator, so callers append a relative path
        // directly, e.g. root + "logs".
        return isHasSdcard() ? context.getExternalFilesDir("").getPath() + File.separator
            : context.getFilesDir().getPath() + File.separator;
    }

    /**
     * 获取应用程序文件目录
     *
     * @return 应用程序文件目录
     */
    public static String getSystemFilePath() {
        String path = "";
        Context context = ContextUtils.getContext();
        File parentPath = context.getFilesDir();
        if (parentPath == null) {
            return path;
        }
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }
        try {
            path = parentPath.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "Failed to get canonical parent file path");
        }
        return path;
    }

    /**
     * 获取用户手机最近一次选择的国家码
     *
     * @param context 上下文
     * @return 用户手机最近一次选择的国家码
     */
    public static synchronized String getUserSelectedCountryCode(Context context) {
        // Preferences are cached on first use from whichever context arrives first. Later contexts
        // are ignored. Returns "" when no code was stored.
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(FILE_PATH, Context.MODE_PRIVATE);
        }
        if (sSharedPreferences == null) {
            return "";
        }
        return sSharedPreferences.getString(LATEST_COUNTRY_CODE, "");
    }

    /**
     * 判断目录是否存在
     *
     * @param dirPath 目录路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isDir(String dirPath) {
        return isDir(getFileByPath(dirPath));
    }

    /**
     * Reports whether a child was left behind after an operation. It looks at what the child is
     * after the operation ran, not before: a file that still exists counts as failed when result
     * is false, a directory that still exists counts as failed when b is false, and a child that
     * is now gone (deleted or moved) never counts as failed.
     */
    private static boolean isFileExist(File file, boolean result, boolean b) {
        return file.isFile() ? !result : file.isDirectory() && !b;
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(File file) {
        LogUtils.i(TAG, "isFileExists ");
        return file != null && file.exists();
    }

    /**
     * 判断文件是否存在，API 29以上
     *
     * @param filePath 文件路径、URI相关信息
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    private static boolean isFileExistsApi29(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Uri uri = Uri.parse(filePath);
                // The descriptor is opened only to prove the target is readable, and it is closed
                // right away. A FileNotFoundException means it does not exist.
                AssetFileDescriptor afd = ContextUtils.getContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                if (afd == null) {
                    return false;
                } else {
                    try {
                        afd.close();
                    } catch (IOException e) {
                        LogUtils.e(TAG, "isFileExistsApi29 Execution failed.");
                    }
                }
                return true;
            } catch (FileNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断sd卡是否存在
     *
     * @return true:存在
     */
    public static boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        // Only a read-write mount counts. A read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    /**
     * 判断路径是否为目录
     *
     * @param file 文件
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 视频格式
     *
     * @param path 文件路径
     */
    public static Boolean isVideo(String path) {
        String type = "\\.(mp4|flv|avi|rm|rmvb|wmv)$";
        Pattern pattern = Pattern.compile(type);
        Matcher mc = pattern.matcher(path);
        return mc.find();
    }

    /**
     * 获取目录下的所有文件
     *
     * @param dir 目录路径
     * @return 文件链表
     */
    public static List<File> listFilesInDir(String dir) {
        return listFilesInDir(dir, null);
    }

    /**
     * 获取目录下的所有文件
     *
     * @param dir 目录
     * @return 文件链表
     */
    public static List<File> listFilesInDir(File dir) {
        return listFilesInDir(dir, null);
    }

    /**
     * 获取目录下的所有文件
     *
     * @param dir    目录路径
     * @param filter 过滤器 文件拓展名、文件大小等
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(String dir, FileFilter filter) {
        return listFilesInDirWithFilter(getFileByPath(dir), filter);
    }

    /**
     * 获取目录下的所有文件
     *
     * @param dir    目录
     * @param filter 过滤器
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter) {
        return listFilesInDirWithFilter(dir, filter, false, null);
    }

    /**
     * 获取目录下的所有文件
     * @param dir     目录
     * @param filter  过滤器
     * @param recurse 是否递归进子目录
     * @return 文件链表
     */
    private static List<File> listFilesInDirWithFilterInner(File dir, FileFilter filter, boolean recurse) {
        // The filter is applied to directories too, but recursion does not depend on whether a
        // directory was accepted. A parent entry always comes before its own children. listFiles
        // order is used unless a comparator is given.
        List<File> list = new ArrayList<>();
        if (!isDir(dir)) {
            return list;
        }
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (filter.accept(file)) {
                    list.add(file);
                }
                if (recurse && file.isDirectory()) {
                    list.addAll(listFilesInDirWithFilterInner(file, filter, true));
                }
            }
        }
        return list;
    }

    /**
     * 读取文件内容
     * @param fileAddress 文件地址
     * @param fileName 文件名称
     * @param charset 字符集
     * @return 文件内容
     */
    public static String readString2File(String fileAddress, String fileName, String charset) {
        File file = new File(fileAddress + File.separator + fileName);
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        // 定义一个StringBuilder对象，用于存放文本内容
        StringBuilder sb = new StringBuilder();
        if (file.isDirectory()) {
            LogUtils.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                inputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(inputStream, charset);
                bufferedReader = new BufferedReader(inputStreamReader);
                // Every line, including the last, gets the platform separator appended, so "\r\n"
                // endings come back as the local separator. Missing files and directories yield
                // "". A read error partway through returns whatever was read before it.
                String lineSeparator = System.getProperty("line.separator", "");
                String text;
                while ((text = bufferedReader.readLine()) != null) {
                    sb.append(text);
                    sb.append(lineSeparator);
                }
            } catch (IOException e) {
                LogUtils.d(TAG, "read file failed");
            } finally {
                // The reader is closed first, and it closes the wrapped streams. The later closes
                // are then no-ops.
                closeStream(bufferedReader);
                closeStream(inputStreamReader);
                closeStream(inputStream);
            }
        }
        return sb.toString();
    }

    /**
     * This is a plain text prefix test on the two strings exactly as passed. Callers decide which
     * side is canonical.
     */
    public static boolean validatePath(String mPath, String mBasePath) {
        return mPath.startsWith(mBasePath);
    }

    public static void writeFile(File file, byte[] data, boolean append) {
        if (file == null) {
            return;
        }
        DataOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // An existing file is appended to or truncated according to append. Closing the outer
            // stream also flushes and closes the buffered and file streams.
            fos = new DataOutputStream(new BufferedOutputStream(
                new FileOutputStream(file, append)));
            fos.write(data);
            fos.flush();
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException 1");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, "IOException 2");
            }
        }
    }

    public static void writeFileLog(File file, byte[] data, boolean append) {
        // The write is handed to SharedInstanceHolder's execute, so the caller returns before
        // anything is written. A null file is only caught inside writeFile.
        SharedInstanceHolder.getInstance().execute(() -> writeFile(file, data, append));
    }

    /**
     * Write a file
     *
     * @param context  上下文
     * @param path     path
     * @param fileName 文件名称
     * @param content  the content
     * @return {@code true} write success<br>{@code false}  write fail
     */
    public static boolean writeString2File(Context context, String path, String fileName,
                                           String content) {
        // The file is created before content is checked, so empty content still leaves an empty
        // file behind.
        File file = crateFile(context, path, fileName);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // Opened in append mode with GBK encoding, and each call adds a line separator.
            // readString2File must be given "GBK" to read this text back unchanged.
            fileOutputStream = new FileOutputStream(file, true);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, "GBK");
            outputStreamWriter.write(content);
            outputStreamWriter.write(System.getProperty("line.separator", ""));
            outputStreamWriter.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, " file write fail !");
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, " close file error !");
            }
        }
        return false;
    }

    /**
     * Asked only when the destination already exists. Returning false keeps the destination and
     * still counts as success.
     */
    public interface OverwriteCallback {
        boolean shouldOverwrite(File srcFile, File destFile);
    }

    /**
     * 复制文件
     *
     * @param srcFilePath  源文件路径
     * @param destFilePath 目标文件路径
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    public static boolean copy(String srcFilePath, String destFilePath) {
        return copy(getFileByPath(srcFilePath), getFileByPath(destFilePath), null);
    }

    /**
     * 复制文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @param callback 回调
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    public static boolean copy(File srcFile, File destFile, OverwriteCallback callback) {
        if (srcFile == null) {
            return false;
        }
        // Dispatches on the source type. A null or missing destination is handled by the copy
        // helpers.
        if (srcFile.isDirectory()) {
            return copyDir(srcFile, destFile, callback);
        }
        return copyFile(srcFile, destFile, callback);
    }

    /**
     * 删除文件
     *
     * @param file 文件
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        // file not exist
        if (!file.exists()) {
            return true;
        }
        // Existing directories are not deleted here and give false.
        return file.isFile() && file.delete();
    }

    /**
     * 检查路径的文件是否存在
     *
     * @param filePath 文件路径
     * @return {@code true}: 文件存在  false: 文件不存在
     */
    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        if (null == file) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        // On API 29 and above, a string that is not a plain path, such as a content URI, is also
        // probed through the content resolver.
        return isFileExistsApi29(filePath);
    }

    /**
     * 获取目录下所有文件
     *
     * @param dirPath    目录路径
     * @param comparator 排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDir(String dirPath, Comparator<File> comparator) {
        return listFilesInDir(getFileByPath(dirPath), false, comparator);
    }

    /**
     * 获取目录下所有文件
     *
     * @param dirPath    目录路径
     * @param filter     过滤器
     * @param comparator 排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter, Comparator<File> comparator) {
        return listFilesInDirWithFilter(getFileByPath(dirPath), filter, comparator);
    }

    /**
     * 获取目录下所有文件
     *
     * @param dir        目录
     * @param comparator 排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDir(File dir, Comparator<File> comparator) {
        return listFilesInDir(dir, false, comparator);
    }

    /**
     * 获取目录下所有文件
     *
     * @param dir        目录
     * @param filter     过滤器
     * @param comparator 排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, Comparator<File> comparator) {
        return listFilesInDirWithFilter(dir, filter, false, comparator);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dirPath 目录路径
     * @return 文件链表
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        return listFilesInDir(getFileByPath(dirPath), isRecursive);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dirPath     目录路径
     * @param filter      过滤器
     * @param isRecursive 是否递归进子目录
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter, boolean isRecursive) {
        return listFilesInDirWithFilter(getFileByPath(dirPath), filter, isRecursive);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dir         目录
     * @param isRecursive 是否递归进子目录
     * @return 文件链表
     */
    public static List<File> listFilesInDir(File dir, boolean isRecursive) {
        return listFilesInDir(dir, isRecursive, null);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dir         目录
     * @param filter      过滤器
     * @param isRecursive 是否递归进子目录
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean isRecursive) {
        return listFilesInDirWithFilter(dir, filter, isRecursive, null);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dirPath     目录路径
     * @param isRecursive 是否递归进子目录
     * @param comparator  排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive, Comparator<File> comparator) {
        return listFilesInDir(getFileByPath(dirPath), isRecursive, comparator);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dirPath     目录路径
     * @param filter      过滤器
     * @param isRecursive 是否递归进子目录
     * @param comparator  排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter, boolean isRecursive, Comparator<File> comparator) {
        return listFilesInDirWithFilter(getFileByPath(dirPath), filter, isRecursive, comparator);
    }

    /**
     * 获取目录下所有文件包括子目录
     *
     * @param dir         目录
     * @param isRecursive 是否递归进子目录
     * @param comparator  排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDir(File dir, boolean isRecursive, Comparator<File> comparator) {
        return listFilesInDirWithFilter(dir,
            new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return true;
                }
            },
            isRecursive,
            comparator);
    }

    /**
     * 获取目录下所有文件
     *
     * @param dir         目录
     * @param filter      过滤器
     * @param isRecursive 是否递归进子目录
     * @param comparator  排序器
     * @return 文件链表
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean isRecursive, Comparator<File> comparator) {
        List<File> list = listFilesInDirWithFilterInner(dir, filter, isRecursive);
        if (comparator != null) {
            // Sorting is done over the whole flattened list, so with recursion, children are
            // sorted in among the top-level entries.
            Collections.sort(list, comparator);
        }
        return list;
    }

    /**
     * 将字符串写入文件
     *
     * @param str  字符串内容
     * @param file 需写入的文件
     */
    public static void writeFileLog(File file, String str, boolean isAppend) {
        if (file == null) {
            return;
        }
        // The write runs through SharedInstanceHolder's execute, so this method returns before
        // anything is written.
        SharedInstanceHolder.getInstance().execute(() -> {
            // 结果码：文件就绪且写入成功为40969，否则为40970
            int readyCode;
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    readyCode = 40969;
                } catch (IOException e) {
                    Log.println(Log.ERROR, TAG, "IOException 3");
                    readyCode = 40970;
                }
            } else {
                readyCode = 40969;
            }
            // The write is still attempted when createNewFile threw, because FileOutputStream
            // creates the file itself. The code logged is then 40970 even if the write succeeds.
            // The line is logged at ERROR level in every case.
            Log.println(Log.ERROR, TAG, "writeFileLog error = " + (writeFile(file, str, isAppend) ? readyCode : 40970));
        });
    }

    /**
     * 拷贝文件夹
     *
     * @param srcDir      源文件
     * @param destDir     目标文件
     * @param callback 回调
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    private static boolean copyDir(File srcDir, File destDir, OverwriteCallback callback) {
        return copyOrMoveDir(srcDir, destDir, callback, false);
    }

    /**
     * 拷贝文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @param callback 回调
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    private static boolean copyFile(File srcFile, File destFile, OverwriteCallback callback) {
        return copyOrMoveFile(srcFile, destFile, callback, false);
    }

    /**
     * 复制或移动目录
     *
     * @param srcDir   源目录
     * @param destDir  目标目录
     * @param callback 回调
     * @param isMove   是否移动
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    private static boolean copyOrMoveDir(File srcDir, File destDir, OverwriteCallback callback, boolean isMove) {
        if (srcDir == null || destDir == null) {
            return false;
        }
        // 目标目录位于源目录之内时返回false，避免无限递归
        String srcPath = srcDir.getPath() + File.separator;
        String destPath = destDir.getPath() + File.separator;
        // The trailing separators keep sibling names apart: "/a/b/" is not found in "/a/bc/", but
        // it is found in "/a/b/c/". This also rejects copying a directory onto itself, which would
        // otherwise recurse without end.
        if (destPath.contains(srcPath)) {
            return false;
        }
        if (!srcDir.exists() || !srcDir.isDirectory()) {
            return false;
        }
        if (!createOrExistsDir(destDir)) {
            return false;
        }
        File[] files = srcDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                File oneDestFile = new File(destPath + file.getName());
                // 先按文件再按目录处理，然后检查源子项的结果
                if (isFileExist(file, copyOrMoveFile(file, oneDestFile, callback, isMove),
                    copyOrMoveDir(file, oneDestFile, callback, isMove))) {
                    return false;
                }
            }
        }
        // A move deletes the source tree only after every child has been handled. A plain copy
        // never touches the source.
        return !isMove || deleteDir(srcDir);
    }

    /**
     * 复制或移动文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @param callback 回调
     * @param isMove   是否移动
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    private static boolean copyOrMoveFile(File srcFile, File destFile, OverwriteCallback callback, boolean isMove) {
        if (srcFile == null || destFile == null) {
            return false;
        }
        // 源文件和目标文件相同
        if (srcFile.equals(destFile)) {
            return false;
        }
        // 源文件不存在或者不是文件
        if (!srcFile.exists() || !srcFile.isFile()) {
            return false;
        }
        if (destFile.exists()) {
            // 回调不允许覆盖时，停止
            if (callback != null && !callback.shouldOverwrite(srcFile, destFile)) {
                return true;
            }
            // 删除目标文件失败
            if (!destFile.delete()) {
                return false;
            }
        }
        // 创建父目录失败
        if (!createOrExistsDir(destFile.getParentFile())) {
            return false;
        }
        String canonicalPath;
        try {
            canonicalPath = destFile.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "getCanonicalPath fail");
            canonicalPath = null;
        }
        try {
            if (FileIOUtils.writeStreamToFilePath(canonicalPath, new FileInputStream(srcFile))) {
                // The source is deleted only after the write reported success, so a failed move
                // keeps the original.
                return !isMove || deleteFile(srcFile);
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "FileNotFoundException");
        }
        return false;
    }

    private static boolean writeFile(File file, String log, boolean isAppend) {
        FileOutputStream fos = null;
        try {
            // 第二个参数，标识是否追加
            fos = new FileOutputStream(file, isAppend);
            // Always UTF-8, unlike writeString2File. With isAppend false, the previous content is
            // replaced.
            byte[] bLog = log.getBytes(StandardCharsets.UTF_8);
            fos.write(bLog);
            fos.flush();
            return true;
        } catch (IOException e) {
            Log.println(Log.ERROR, TAG, "writeFile error" + e.getLocalizedMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.println(Log.ERROR, TAG, "writeFile error" + e.getLocalizedMessage());
            }
        }
        return false;
    }
}
