/*
 * Holds the permission guide's items for one feature, read from an asset JSON that maps each
 * feature name to a list of entries. load parses the whole file, picks the list under the given
 * feature, turns each entry's handler name into a SettingsPage and its resource names into
 * resource ids, then publishes the new list in one assignment. getCount and getItem read the list
 * published last, and one shared instance serves all callers, so each load replaces the previous
 * feature's items.
 */
package permission;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.reflect.TypeToken;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.permissionguide.model.PermissionDetailDto;
import com.huawei.audiodevicekit.permissionguide.model.PermissionItem;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.AssetsUtils;

/**
 * The permission items of the permission guide for one feature (the guide's FEATURE_NAME), read
 * from the asset permission_guide.json: each entry names its strings, its image and the settings
 * page (a {@link SettingsPage}) that grants it.
 */
public final class PermissionRepository {
    private static final String TAG = "PermissionRepository";

    private static final PermissionRepository INSTANCE = new PermissionRepository();

    /**
     * Replaced whole and never changed in place, so a reader on another thread sees either the old
     * list or the new one, never a half-built one.
     */
    private volatile List<PermissionItem> items = new ArrayList<>();

    private PermissionRepository() {
    }

    public static PermissionRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the items of a feature; an unknown feature leaves none.
     */
    public void load(Context context, String entry) {
        List<PermissionItem> loaded = new ArrayList<>();
        Map<String, List<PermissionDetailDto>> features = GsonUtils.jsonToType(
                AssetsUtils.readAssetLines(context, "permission_guide.json"),
                new TypeToken<Map<String, List<PermissionDetailDto>>>() { }.getType());
        List<PermissionDetailDto> details = features == null ? null : features.get(entry);
        if (details == null) {
            LogUtils.w(TAG, "no permission items for %s", entry);
            details = new ArrayList<>();
        }
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        for (PermissionDetailDto detail : details) {
            // Enum.valueOf throws for a handler name that is not a SettingsPage constant; since
            // items is assigned only at the end, such a failure leaves the previous items in
            // place.
            SettingsPage page = SettingsPage.valueOf(detail.getHandler());
            loaded.add(new PermissionItem.Builder()
                    .setPermissionKey(page)
                    .setHandler(page)
                    .setTitle(res.getIdentifier(detail.getTitleResName(), "string", pkg))
                    .setDescription(res.getIdentifier(detail.getDescriptionResName(), "string", pkg))
                    .setPathHint(res.getIdentifier(detail.getPathHintResName(), "string", pkg))
                    .setGuideImageResId(res.getIdentifier(detail.getGuideImageResName(), "drawable", pkg))
                    .build());
        }
        items = loaded;
    }

    public int getCount() {
        return items.size();
    }

    public PermissionItem getItem(int index) {
        return items.get(index);
    }
}
