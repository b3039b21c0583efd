/*
 * Loads per-product JSON settings from the pelvirex asset folder and keeps each parsed object in a
 * static map, so an asset is read once per product id while its parse succeeds. Both getters
 * follow the same steps for two file names and two bean types. Callers share both maps through the
 * singleton's static fields.
 */
package quadevio;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.pelvirex.bean.GuidanceBean;
import com.huawei.audiodevicekit.pelvirex.bean.PelviRexBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import storage.AssetsUtils;

import java.util.HashMap;
import java.util.Locale;

public class PelviRexManager {
  private static volatile PelviRexManager instance;
  /**
   * Keyed by the lowercased product id used in the file name.
   */
  private static volatile HashMap<String, PelviRexBean> pelviRexBeans =
      new HashMap<String, PelviRexBean>();
  private static HashMap<String, GuidanceBean> guidanceBeans =
      new HashMap<String, GuidanceBean>();

  public static PelviRexManager getInstance() {
    if (instance == null) {
      synchronized (PelviRexManager.class) {
        if (instance == null) {
          instance = new PelviRexManager();
        }
      }
    }
    return instance;
  }

  /**
   * Loads pelvirex/guidance_<id>.json once per product. Returns null for an empty id or
   * malformed JSON, and that failure is not cached, so the next call reads the asset again.
   */
  public GuidanceBean getGuidanceBean(String productId) {
    if (TextUtils.isEmpty(productId)) {
      LogUtils.e("PelviRexManager", "getPelviRexBean productId is null");
      return null;
    }
    // Locale.ROOT keeps key and file name the same on every device language; "ABC1" always becomes
    // "abc1".
    String fileName = productId.toLowerCase(Locale.ROOT);
    if (guidanceBeans.containsKey(fileName)) {
      return guidanceBeans.get(fileName);
    } else {
      String configPath = "pelvirex/guidance_" + fileName
          + ".json";
      LogUtils.i("PelviRexManager","getGuidanceBean configPath = %s", configPath);
      try {
        // The asset is read twice, once for this log line and once for parsing.
        LogUtils.i("PelviRexManager", AssetsUtils.readAssetString(ContextUtils.getContext(), configPath));
        GuidanceBean config = GsonUtils.jsonToType(AssetsUtils.readAssetString(ContextUtils.getContext(), configPath), GuidanceBean.class);
        // Whatever jsonToType returns is stored, so a later call with the same id returns it from
        // the map without reading the asset.
        guidanceBeans.put(fileName,config);
        return config;
      } catch (JsonSyntaxException e) {
        LogUtils.e("PelviRexManager", "ConfigBean throw JsonSyntaxException error");
        return null;
      }
    }
  }

  /**
   * Same contract as getGuidanceBean, but reads pelvirex/config_<id>.json. "ABC1" gives
   * pelvirex/config_abc1.json.
   */
  public PelviRexBean getPelviRexBean(String productId) {
    if (TextUtils.isEmpty(productId)) {
      LogUtils.e("PelviRexManager", "getPelviRexBean productId is null");
      return null;
    }
    String fileName = productId.toLowerCase(Locale.ROOT);
    // Lookup and put use the same lowercased key, so "Abc1" and "ABC1" share one entry.
    if (pelviRexBeans.containsKey(fileName)) {
      return pelviRexBeans.get(fileName);
    } else {
      String configPath = "pelvirex/config_" + fileName
          + ".json";
      LogUtils.i("PelviRexManager","getPelviRexBean configPath = %s", configPath);
      try {
        // As in getGuidanceBean, the asset is read once to log and once to parse.
        LogUtils.i("PelviRexManager", AssetsUtils.readAssetString(ContextUtils.getContext(), configPath));
        PelviRexBean config = GsonUtils.jsonToType(AssetsUtils.readAssetString(ContextUtils.getContext(), configPath), PelviRexBean.class);
        pelviRexBeans.put(fileName,config);
        return config;
      } catch (JsonSyntaxException e) {
        LogUtils.e("PelviRexManager", "ConfigBean throw JsonSyntaxException error");
        return null;
      }
    }
  }
}
