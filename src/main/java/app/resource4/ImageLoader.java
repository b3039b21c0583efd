/*
 * Loads device images into ImageViews. Sources are the per-product menu directory, the path
 * CloudResourceLoader chooses, the app assets, or a product image URL found through the device
 * database. A process-wide LruCache keyed "productId_fileName" is created only by initMemoryCache,
 * and it stays null until that method runs. When FeatureSwitch is enabled, loadImage tries the
 * cache first, then starts an AsyncTask that asks for a forced resource update up to three times
 * before decoding. Otherwise loadImage decodes on the calling thread and falls back to a mipmap
 * named after the file's base name. pendingTasks keeps each running task referenced until its
 * onPostExecute runs.
 */
package app.resource4;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.config.BaseConfigRequest;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FeatureSwitch;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import devicemanager.config.ProductHelper;
import storage.AssetsUtils;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Image加载类
 *
 */
public class ImageLoader {
    private static final String TAG = "ImageLoadUtils";
    private static volatile ImageLoader instance;
    /**
     * Static and shared by every caller. initMemoryCache replaces it, which drops the bitmaps
     * already held.
     */
    private static volatile LruCache<String, Bitmap> memoryCache;

    /**
     * A copy-on-write set, because tasks are added on the caller's thread and removed in
     * onPostExecute.
     */
    private volatile Set<ImageLoadTask> pendingTasks = new CopyOnWriteArraySet<>();

    private ImageLoader() {

    }

    /**
     * 获取单例实例
     *
     * @return 此方法返回该类单例实例
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the file is absent, and callers fall back to another source.
     */
    private Bitmap loadBitmapFromFile(String path, String resId) {
        if (FileUtils.checkFileIsExists(path, resId)) {
            File file = new File(path, resId);
            return ProductHelper.decodeBitmapFile(file);
        }
        return null;
    }

    /**
     * productId "p1" with resId "icon.png" gives "p1_icon.png".
     */
    private String buildCacheKey(String productId, String resId) {
        return productId + "_" + resId;
    }

    /**
     * Load image.
     *
     * @param iv        the iv
     * @param productId the product id
     * @param fileName  the file name
     */
    public void loadImage(ImageView iv, String productId, String fileName) {
        // A null view or an empty file name ends the call with no change to the view.
        if (iv == null) {
            LogUtils.e(TAG, "iv 不能为 null");
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        if (!FeatureSwitch.getInstance().isEnabled()) {
            // This branch reads only from disk, with no download attempt.
            Bitmap bitmap = loadBitmapFromFile(FileUtils.getMenuSaveMenuFilePath(productId), fileName);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
                // Caching here lets a later call in the switch-enabled branch return at once from
                // memory.
                if (memoryCache != null && !TextUtils.isEmpty(buildCacheKey(productId, fileName))) {
                    memoryCache.put(buildCacheKey(productId, fileName), bitmap);
                }
            } else {
                // The base name selects a mipmap, so "logo.png" looks up "logo". A name such as
                // "..." splits into an empty array, and then the view is left unchanged.
                String[] split = fileName.split("\\.");
                if (split.length > 0) {
                    iv.setImageResource(ResourceUtils2.getMipmapId(split[0]));
                }
            }
        } else {
            // A cache hit returns at once and skips the background task.
            Bitmap iconBitmap =
                    (memoryCache != null) ? memoryCache.get(buildCacheKey(productId, fileName)) : null;
            if (iconBitmap != null) {
                iv.setImageBitmap(iconBitmap);
                return;
            }
            ImageLoadTask imageLoadTask = new ImageLoadTask(iv);
            pendingTasks.add(imageLoadTask);
            // The task reads these two strings as strings[0] and strings[1].
            imageLoadTask.execute(productId, fileName);
        }
    }
    /**
     * 加载资源图片
     * @param iv {@link ImageView}
     * @param productId 产品id
     * @param subModelId 设备子model id
     * @param fileName 图标名字
     * @param isHealth 图标查找标志
     */
    public void loadDeviceImage(ImageView iv, String productId, String subModelId, String fileName,
        boolean isHealth) {
        // All four values are required. A missing one only logs, and the view is left unchanged.
        if (iv == null || TextUtils.isEmpty(productId) || TextUtils.isEmpty(subModelId)
                || TextUtils.isEmpty(fileName)) {
            LogUtils.e(TAG, "Parameters 不能为 null");
            return;
        }
        LogUtils.i(TAG, "mSubModelId %s , productId %s, name %s", subModelId, productId, fileName);
        Bitmap bitmap = loadBitmap(productId, subModelId, fileName, isHealth);
        if (bitmap == null) {
            LogUtils.e(TAG, "bitmap is null");
            return;
        }
        iv.setImageBitmap(bitmap);
    }

    public String getImagePath(String productId, String subModelId, String fileName) {
        return CloudResourceLoader.getInstance().getCloudResourcePath(productId, subModelId, fileName);
    }

    /**
     * 加载资源图标
     *
     * @param productId 产品id
     * @param subModelId 设备子model id
     * @param fileName 图标名字
     * @param isHealth 图标查找标志
     * @return 设备图标 bitmap
     */
    public Bitmap loadBitmap(String productId, String subModelId, String fileName, boolean isHealth) {
        String imagePath = "";
        // The cloud path is tried only when all three ids are non-empty. Otherwise the asset icon
        // below is the only source.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(subModelId) && !TextUtils.isEmpty(fileName)) {
                    imagePath = CloudResourceLoader.getInstance()
                            .getCloudResourcePath(productId, subModelId, fileName);
        }
            LogUtils.i(TAG, "imagePath %s , fileName %s", imagePath, fileName);
        // A path that is set but not on disk falls through to the asset icon.
        if (!TextUtils.isEmpty(imagePath) && FileUtils.isFileExists(imagePath)) {
            return ProductHelper.loadBitmapFromPath(imagePath);
        }
        // The icon name depends on isHealth. An empty name gives a null bitmap.
        String imageName = ProductHelper.getFindDeviceIcon(productId, subModelId, isHealth);
        LogUtils.i(TAG, "++imagePath %s , fileName %s", imageName, fileName);
        if (!TextUtils.isEmpty(imageName)) {
            return AssetsUtils.loadAssetBitmap(ContextUtils.getContext(), imageName);
        }
        return null;
    }

    /**
     * Resolve image url string.
     *
     * @param subProdIds the sub prod ids
     * @param modelId    the model id
     * @param subModelId the sub model id
     * @param fileName   the file name
     * @return the string
     */
    public String resolveResourcePath(String subProdIds, @NonNull String modelId, String subModelId,
            String fileName) {
        String path = "";
        // The resolved path is returned only if the file exists. Otherwise a product image URL is
        // built from subProdIds.
        if (!TextUtils.isEmpty(modelId) && !TextUtils.isEmpty(subModelId) && !TextUtils.isEmpty(fileName)) {
                    path = CloudResourceLoader.getInstance()
                            .getCloudResourcePath(modelId, subModelId, fileName);
        }
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            return path;
        }
        // Without sub-product ids from the caller, the ids stored for modelId in the device table
        // are used when a row exists.
        if (TextUtils.isEmpty(subProdIds)) {
            DbMainHelp dbMainHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(modelId);
            if (dbMainHelp != null) {
                subProdIds = dbMainHelp.getSubProdIds();
            }
        }
            return ProductHelper.getProductImageUrl(subProdIds, modelId, subModelId);
    }

    /**
     * Init memory cache.
     */
    public void initMemoryCache() {
        // maxMemory is in bytes, and sizeOf counts bitmap bytes, so the cache limit is one eighth
        // of the heap limit. With a 256 MB limit, it holds about 32 MB of bitmaps.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Load device logo.
     *
     * @param context    the context
     * @param ivDeviceLogo the iv device logo
     * @param modelId    the model id
     * @param subModelId the sub model id
     * @param fileName       the src
     */
    public void loadDeviceLogo(Context context, ImageView ivDeviceLogo,
        String modelId, String subModelId, String fileName) {
        if (ivDeviceLogo == null) {
            LogUtils.i(TAG, "ivDeviceLogo is null");
            return;
        }

                // Unlike loadBitmap, the ids are passed on without emptiness checks.
                // getCloudResourcePath uses the current device's product id when modelId is empty.
                String path = CloudResourceLoader.getInstance()
                        .getCloudResourcePath(modelId, subModelId, fileName);
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            Bitmap bitmap = ProductHelper.loadBitmapFromPath(path);
            ivDeviceLogo.setImageBitmap(bitmap);
            return;
        }
        LogUtils.i(TAG, "path is null");
        String subProdIds = "";
        // An empty modelId skips the database lookup, so the URL is built with empty subProdIds.
        if (!TextUtils.isEmpty(modelId)) {
            DbMainHelp dbMainHelp =
                    DBDataHelper.getDbMainHelpDaoManager().queryDevice(modelId);
            if (dbMainHelp != null) {
                subProdIds = dbMainHelp.getSubProdIds();
            }
        }
        LogUtils.i(TAG, "subProdIds = %s, subModelId ===>%s", subProdIds, subModelId);
        String productImageUrl =
                ProductHelper.getProductImageUrl(subProdIds, modelId, subModelId);
        // An empty URL leaves the view unchanged.
        if (!TextUtils.isEmpty(productImageUrl)) {
            ProductHelper.loadProductImage(context, modelId, subModelId, productImageUrl,
                    ivDeviceLogo);
        }
    }

    /**
     * An inner class, so it reaches the outer pendingTasks set and the static cache.
     */
    private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView iv;
        /**
         * Each task counts its own attempts, so separate loads never share a retry budget.
         */
        private volatile AtomicInteger attemptCount = new AtomicInteger(0);

        public ImageLoadTask(ImageView iv) {
            this.iv = iv;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Fewer than two arguments gives null, and onPostExecute then only removes the task
            // from pendingTasks.
            if (strings.length < 2) {
                return null;
            }
            String productId = strings[0];
            String resId = strings[1];

            /**
             * 按照3次重试依次下载文件
             */
            if (!FileUtils.checkFileIsExists(FileUtils.getMenuSaveMenuFilePath(productId),
                resId) && !TextUtils.isEmpty(productId)) {
                // The loop runs only when the file is missing and productId is non-empty. Each
                // pass queues a forced APP_RESOURCE_CHECK request, waits 500 ms and checks the
                // file again. It stops when the file appears or after the third pass, so the worst
                // case is about 1.5 s.
                do {
                    if (!(attemptCount.get() < 3)) {
                        break;
                    }
                    BaseConfigRequest request =
                            new BaseConfigRequest(System.currentTimeMillis(), productId,
                                productId + "_res",
                                ResourceCheckType.APP_RESOURCE_CHECK).setForceUpdate(true);
                    ResourceObservable.getInstance().addRequestTask(request);
                    try {
                        // The count goes up before the sleep, so an interrupted sleep still uses
                        // up one of the three attempts.
                        attemptCount.incrementAndGet();
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (!FileUtils.checkFileIsExists(FileUtils.getMenuSaveMenuFilePath(productId),
                    resId));

            }
            // Decoding is tried even after all retries fail, and then it yields null.
            Bitmap bitmap =
                    loadBitmapFromFile(FileUtils.getMenuSaveMenuFilePath(productId), resId);
            if (bitmap != null) {
                memoryCache.put(buildCacheKey(productId, resId), bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The view is set on the main thread only when a bitmap was decoded.
            if (iv != null && bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
            // The task is dropped from pendingTasks whether or not a bitmap was found.
            pendingTasks.remove(this);
        }
    }
}
