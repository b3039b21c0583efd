/*
 * Builds clickable spans over statement text, routes taps to the matching statement screen, and
 * supplies asset paths and asset text for legal pages chosen by language, region, theme and
 * product configuration. A caller first builds TextLinkItem lists with getTextLinkBeans,
 * getTextLinkBean or getValueAddedTextLinkBeans, then passes them with the full text to
 * setTextLinks. setTextLinks attaches a click span, a colour span and a typeface span to each
 * item's text. On a tap the span runs the item's action, then picks a per-product handler that
 * matches the item text against localized titles and either opens UserPrivacyStatementActivity
 * with title and textType extras or starts the item's own intent. The single shared instance also
 * holds the display-latest-protocol flag, which setTextLinks overwrites on each call and
 * isDisplayLatestProtocol reads back.
 */
package com.huawei.audiodevicekit.privacystatement.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.LifecycleCallback;
import app.util.listener.SignStatementListener;
import app.deviceapi.DevicePlugin;
import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import storage.AssetsUtils;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.view.UserPrivacyStatementActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 隐私声明帮助类
 */
public class PrivacyStatementHelper {
    private static final String TAG = "PrivacyStatementHelper";
    /**
     * Lazily created single instance; volatile so a thread that passes the unlocked null check in
     * getInstance sees a fully constructed object.
     */
    private static volatile PrivacyStatementHelper instance;

    /**
     * 是否显示最新协议，控制界面显示
     */
    private boolean isDisplayLatestProtocol = false;

    /**
     * 获取实例
     *
     * @return PrivacyStatementHelper类的实例
     */
    public static PrivacyStatementHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PrivacyStatementHelper.class) {
                if (instance == null) {
                    instance = new PrivacyStatementHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 增值服务点击监听
     */
    private LifecycleCallback addedClickListener;
    private SignStatementListener callback;
    /**
     * Fetched once when the helper is constructed and used only to read the SPP connection state
     * before the health-care statement opens.
     */
    private final BluetoothDeviceManager btControl = BluetoothDeviceManager.getInstance();

    /**
     * 设置点击监听
     *
     * @param listener 监听器
     */
    public void setAddedClickListener(LifecycleCallback listener) {
        // Replaces any earlier listener; its onStop runs when the value-added services link is
        // tapped in the audio app configuration, and null turns that reaction off.
        this.addedClickListener = listener;
    }

    /**
     * 设置签名监听
     *
     * @param signListener 签名监听器
     */
    public void setSignStatementListener(SignStatementListener signListener) {
    }

    /**
     * 设置字符串链接
     *
     * @param textView TextView
     * @param content  文本内容
     * @param linkList 链接列表
     */
    public void setTextLinks(TextView textView, String content, List<TextLinkItem> linkList) {
        // Delegates with isLatestAndUpgrade false, so this overload also resets the shared
        // display-latest-protocol flag.
        setTextLinks(textView, content, linkList, false);
    }

    /**
     * 设置字符串链接
     *
     * @param textView           TextView
     * @param content            文本内容
     * @param linkList           链接列表
     * @param isLatestAndUpgrade 是否显示最新协议
     */
    public void setTextLinks(TextView textView, String content, List<TextLinkItem> linkList,
                             boolean isLatestAndUpgrade) {
        // Colours and fonts are resolved from this context, and the same context is captured by
        // every click span for launching activities.
        Context context = ContextUtils.getContext();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The builder holds exactly content, so offsets found with content.indexOf line up with
        // the builder's characters.
        spannableStringBuilder.append(content);
        // indexOf links only the first occurrence of each item's text. An item whose text is
        // absent is skipped, and later items still get their spans.
        for (TextLinkItem item : linkList) {
            int startIndex = content.indexOf(item.getText());
            if (startIndex == -1) {
                continue;
            }
            // Example: content "Read the Privacy Statement" with item text "Privacy Statement"
            // gives startIndex 9 and endIndex 26, so the spans cover characters 9 to 25;
            // EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at either
            // edge.
            int endIndex = startIndex + item.getText().length();
            //点击事件
            spannableStringBuilder.setSpan(getClickableSpan(context, item), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(item.getColorRes())), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体样式
            spannableStringBuilder.setSpan(new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_medium)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is set only after all spans are attached, and the flag is updated whether or
        // not any item matched.
        textView.setText(spannableStringBuilder);
        setDisplayLatestProtocol(isLatestAndUpgrade);
        // A transparent highlight hides the tint LinkMovementMethod paints over a pressed span;
        // the movement method itself is what makes ClickableSpan.onClick fire on taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each span keeps its own item and context, and reaches the helper's fields, so
     * addedClickListener is read at tap time rather than when the span is built.
     */
    private ClickableSpan getClickableSpan(Context context, TextLinkItem item) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // A null item makes the tap do nothing.
                if (item == null) {
                    return;
                }

                // Taps that FastClickUtils judges too fast are dropped entirely, including the
                // item's action.
                if (!FastClickUtils.getInstance().isFastClick()) {
                    // The action runs before routing, so one item can carry both a side effect and
                    // a navigation.
                    Runnable action = item.getAction();
                    if (action != null) {
                        action.run();
                    }

                    // Product checks are tried in this order and only the first match routes; the
                    // item's own intent is started directly only when none of the three
                    // configurations applies, though each handler falls back to it for text it
                    // does not recognise.
                    if (ProductConfig2.getInstance().isHuaweiMusic()) {
                        musicStatementIntent(context, item);
                    } else if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                        audioAppStatementIntent(context, item);
                    } else if (ProductConfig2.getInstance().isSmartLife()) {
                        smartHomeStatementIntent(context, item);
                    } else if (item.getIntent() != null) {
                        ActivityUtils.startIntent(context, item.getIntent());
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link colour handling from the superclass; only the underline
                // is removed.
                super.updateDrawState(ds);
                //去掉超链接的下划线
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 音频App隐私声明链接点击处理
     *
     * @param context  接口需要的上下文
     * @param item     拓展数据
     */
    private void audioAppStatementIntent(Context context, TextLinkItem item) {
        // Titles are rebuilt from the format resources at tap time so they equal the text a caller
        // built from the same resources; the privacy title uses genesis_app_name_new and the user
        // title genesis_app_name.
        String audioAppPrivacyStatementTitle = String.format(Locale.ROOT,
                context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new));
        String audioAppUserTitle = String.format(Locale.ROOT,
                context.getString(R.string.audio_user_statement), context.getString(R.string.genesis_app_name));
        // Matching is exact string equality on the displayed text, so a link whose text differs
        // from the resource string falls through to the item's intent.
        if (item.getText().equals(context.getString(R.string.audio_value_added_services))) {
            if (addedClickListener != null) {
                // The value-added link opens no screen here; it only notifies the registered
                // listener, and nothing happens if none is set.
                addedClickListener.onStop();
            }
        } else if (item.getText().equals(audioAppPrivacyStatementTitle)) {
            // Passes the formatted string itself as the title, so the screen shows the same text
            // that was tapped.
            goUserPrivacyStatement(context, audioAppPrivacyStatementTitle, 15);
        } else if (item.getText().equals(audioAppUserTitle)) {
            goUserPrivacyStatement(context, audioAppUserTitle, 14);
        } else {
            if (item.getIntent() != null) {
                ActivityUtils.startIntent(context, item.getIntent());
            }
        }
    }

    /**
     * 音乐隐私声明链接点击处理
     *
     * @param context  接口需要的上下文
     * @param item     拓展数据
     */
    private void musicStatementIntent(Context context, TextLinkItem item) {
        // Two texts route to each screen: the user agreement for user_protocol_title or
        // user_protocol_title_new, and the privacy statement for privacy_statement_title or the
        // here string; either way the title comes from the base resource.
        String userProtocolTitle = context.getString(R.string.user_protocol_title);
        String privacyStatementTitle = context.getString(R.string.privacy_statement_title);
        if (item.getText().equals(userProtocolTitle) || item.getText().equals(
                context.getString(R.string.user_protocol_title_new))) {
            // Uses the resource-id overload, which resolves the title string at launch.
            goUserPrivacyStatement(context, R.string.user_protocol_title, 6);
        } else if (item.getText().equals(privacyStatementTitle) || item.getText().equals(
                context.getString(R.string.here))) {
            goUserPrivacyStatement(context, R.string.privacy_statement_title, 7);
        } else if (item.getIntent() != null) {
            ActivityUtils.startIntent(context, item.getIntent());
        }
    }

    /**
     * 智能家居隐私协议显示
     *
     * @param context  接口需要的上下文
     * @param item     拓展数据
     */
    private void smartHomeStatementIntent(Context context, TextLinkItem item) {
        String healthCarePrivacyTitle = context.getString(R.string.health_care_statement_privacy);
        if (item.getText().equals(context.getString(R.string.health_care_statement_privacy))) {
            // The current device MAC is read from DevicePlugin at tap time and its SPP state
            // queried through btControl.
            String deviceAddress = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
            // 状态3表示SPP已连接
            boolean checkSppConnected = btControl.getSppConnectState(deviceAddress) == 3;
            LogUtils.d(TAG, "checkSppConnected:" + checkSppConnected);
            if (checkSppConnected) {
                // When SPP is not connected the tap only logs: no screen opens and the item's
                // intent is not used.
                goUserPrivacyStatement(context, healthCarePrivacyTitle, 18);
            } else {
                LogUtils.d(TAG, "smartHomeStatementIntent spp is disconnect");
            }
        } else if (item.getIntent() != null) {
            ActivityUtils.startIntent(context, item.getIntent());
        }
    }

    /**
     * 同意声明
     *
     * @param isAgree                是否同意（true：同意，false： 不同意）
     * @param isDoNotRemindNextTime  是否下一次不再提示
     * @param statementType          声明类别
     * @param dialogTypeInfo         对话框类型
     */
    public void agreedStatement(boolean isAgree, boolean isDoNotRemindNextTime,
                                int statementType, BaseAudioBean dialogTypeInfo) {
    }

    /**
     * 创建Intent
     *
     * @param context  上下文
     * @param textType 文本类型
     * @param title    标题
     * @return Intent
     */
    public Intent createIntent(Context context, int textType, String title) {
        // Explicit intent for UserPrivacyStatementActivity carrying textType and title;
        // FLAG_ACTIVITY_NEW_TASK allows it to be started from a non-activity context.
        Intent intent = new Intent();
        intent.setClassName(context, UserPrivacyStatementActivity.class.getName());
        intent.putExtra("textType", textType);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 返回用户协议Url地址
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 用户协议Url地址
     */
    public String getProtocolAddress(boolean isFromDarkTheme) {
        // Chosen by language only: Chinese gets the zh_cn file, anything else en_gb, and dark
        // theme picks the night variant.
        if (RegionUtils.isChineseLanguage()) {
            return isFromDarkTheme ? "file:///android_asset/terms_zh_cn_night.html"
                    : "file:///android_asset/terms_zh_cn.html";
        } else {
            return isFromDarkTheme ? "file:///android_asset/terms_en_gb_night.html"
                    : "file:///android_asset/terms_en_gb.html";
        }
    }

    /**
     * 隐私声明地址
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 隐私声明地址
     */
    public String getPrivacyAddress(boolean isFromDarkTheme) {
        // The music configuration branches on the configured region, treating an empty or null
        // region as CN; for CN the language picks zh_cn or en_gb, while any other region gets the
        // overseas English file whatever the language.
        if (ProductConfig2.getInstance().isHuaweiMusic()) {
            String region = ProductConfig2.getInstance().getRegion();
            if (TextUtils.isEmpty(region)) {
                region = "CN";
            }
            // Upper-casing with Locale.ROOT lets "cn" match and avoids locale-specific case rules.
            if (region.toUpperCase(Locale.ROOT).equals("CN")) {
                return RegionUtils.isChineseLanguage() ?
                        (isFromDarkTheme ? "file:///android_asset/music_privacy_statement_zh_cn_night.html"
                                : "file:///android_asset/music_privacy_statement_zh_cn.html") :
                        (isFromDarkTheme ? "file:///android_asset/music_privacy_statement_en_gb_night.html"
                                : "file:///android_asset/music_privacy_statement_en_gb.html");
            } else {
                return isFromDarkTheme ? "file:///android_asset/music_privacy_statement_overseas_en_gb_night.html" :
                        "file:///android_asset/music_privacy_statement_overseas_en_gb.html";
            }
        } else {
            // Every other configuration chooses by language and theme only.
            return RegionUtils.isChineseLanguage() ?
                    (isFromDarkTheme ? "file:///android_asset/privacy_statement_zh_cn_night.html"
                            : "file:///android_asset/privacy_statement_zh_cn.html") :
                    (isFromDarkTheme ? "file:///android_asset/privacy_statement_en_gb_night.html"
                            : "file:///android_asset/privacy_statement_en_gb.html");
        }
    }

    /**
     * 个人信息收集清单
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 个人信息收集清单Url地址
     */
    public String getInfoCollectionAddress(boolean isFromDarkTheme) {
        // Dark mode here is a bgmode=black query on one file per language rather than a separate
        // night file. Example: Chinese with dark theme gives
        // personal_information_collection_zh.html?bgmode=black.
        return "file:///android_asset/privacy/personal_information_collection" + getStatementLanguage() + ".html" +
                (isFromDarkTheme ? "?bgmode=black" : "");
    }

    /**
     * 第三方SDK个人信息共享清单
     *
     * @param isFromDarkTheme false 时返回黑色背景页面
     * @return 第三方SDK个人信息共享清单Url地址
     */
    public String getThirdPartiesInfoAddress(boolean isFromDarkTheme) {
        // Both branches load the same file; only the bgmode=black query differs.
        return isFromDarkTheme ? "file:///android_asset/third_parties_info.html" :
                "file:///android_asset/third_parties_info.html?bgmode=black";
    }

    /**
     * 返回开源声明Url地址
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 开源声明Url地址
     */
    public String getOpenSourceAddress(boolean isFromDarkTheme) {
        // The audio app configuration has its own open-source pages; all others share the generic
        // ones.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return isFromDarkTheme ? "file:///android_asset/audio_app_open_source_night.html"
                    : "file:///android_asset/audio_app_open_source.html";
        } else {
            return isFromDarkTheme ? "file:///android_asset/open_source_night.html"
                    : "file:///android_asset/open_source.html";
        }
    }

    /**
     * 返回音频App用户协议Url地址
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 音频App用户协议Url地址
     */
    public String getAudioAppUserAddress(boolean isFromDarkTheme) {
        // The name joins the language and area suffixes. Example: Chinese language in the EU area
        // with dark theme gives audio_app_user_agreement_zh_eu.html?bgmode=black.
        return "file:///android_asset/privacy/audio_app_user_agreement" + getStatementLanguage() + getStatementArea()
                + ".html" + (isFromDarkTheme ? "?bgmode=black" : "");
    }

    /**
     * 返回音频App隐私声明Url地址
     *
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 音频App隐私声明Url地址
     */
    public String getAudioAppPrivacyAddressAddress(boolean isFromDarkTheme) {
        // Same naming as the user agreement. Example: English outside China and the EU with light
        // theme gives audio_app_privacy_statement_en_other.html.
        return "file:///android_asset/privacy/audio_app_privacy_statement" + getStatementLanguage() + getStatementArea()
                + ".html" + (isFromDarkTheme ? "?bgmode=black" : "");
    }

    /**
     * NPS隐私协议
     *
     * @param context 上下文
     * @return NPS隐私协议地址
     */
    public String getNpsRemoteDetectionPrivacyAddress(Context context, String assetsFileNameLanguage,
                                                      boolean isFromDarkTheme) {
        // Returns page text, not a path; if the file for the given language tag reads back empty,
        // the en_US file is read instead and its result returned even if that is empty too.
        String address = AssetsUtils.readAssetFileText(
                "NPS_PrivacyAgreement_" + assetsFileNameLanguage + ".htm", context);
        if (TextUtils.isEmpty(address)) {
            address = AssetsUtils.readAssetFileText("NPS_PrivacyAgreement_en_US.htm", context);
        }
        return address;
    }

    /**
     * 颈椎健康隐私声明
     *
     * @param context        上下文
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 颈椎健康隐私声明
     */
    public String getCervicalHealthPrivacyAddress(Context context, boolean isFromDarkTheme) {
        String url;
        // The device type check chooses between two file sets, both Chinese, and the asset's text
        // is returned.
        if (SystemUtils.isHuaweiDevice()) {
            url = isFromDarkTheme ? "cervical_health_privacy_statement_zh_cn_night.html"
                    : "cervical_health_privacy_statement_zh_cn.html";
        } else {
            url = isFromDarkTheme ? "third_party_cervical_health_privacy_statement_zh_cn_night.html"
                    : "third_party_cervical_health_privacy_statement_zh_cn.html";
        }
        return AssetsUtils.readAssetFileText(url, context);
    }

    /**
     * 智能家居健康隐私声明
     *
     * @param context        上下文
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 智能家居健康隐私声明
     */
    public String getHealthCarePrivacyAddress(Context context, boolean isFromDarkTheme) {
        String urlZhCn = isFromDarkTheme ? "smart_home_privacy_statement_zh_cn_night.html"
                : "smart_home_privacy_statement_zh_cn.html";
        String urlEnEn = isFromDarkTheme ? "smart_home_privacy_statement_en_us_night.html"
                : "smart_home_privacy_statement_en_us.html";
        // Chinese language selects the zh_cn file, anything else en_us.
        String url = RegionUtils.isChineseLanguage() ? urlZhCn : urlEnEn;
        return AssetsUtils.readAssetFileText(url, context);
    }

    /**
     * 返回开源声明
     *
     * @param context        上下文
     * @param isFromDarkTheme ture 跳转到夜间页面，false 白天页面
     * @return 开源声明
     */
    public String getOpenSourceAddress(Context context, boolean isFromDarkTheme) {
        // Unlike the one-argument overload, this returns file content and does not vary by product
        // configuration.
        return AssetsUtils.readAssetFileText(isFromDarkTheme ? "open_source_night.html" : "open_source.html", context);
    }

    /**
     * 跳转至通用隐私声明界面
     *
     * @param context   上下文
     * @param titleId   标题资源id
     * @param textType  类型
     */
    private void goUserPrivacyStatement(Context context, int titleId, int textType) {
        // Resolves the title from the resource id at call time; otherwise builds the same intent
        // as the String overload.
        Intent intent = new Intent();
        intent.setClass(context, UserPrivacyStatementActivity.class);
        intent.putExtra("title", context.getString(titleId));
        intent.putExtra("textType", textType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * 跳转至通用隐私声明界面
     *
     * @param context        上下文
     * @param title          标题
     * @param textType       类型
     */
    private void goUserPrivacyStatement(Context context, String title, int textType) {
        // Used where the title is already a formatted or resolved string.
        Intent intent = new Intent();
        intent.setClass(context, UserPrivacyStatementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("textType", textType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * 隐私声明语言后缀
     *
     * @return 隐私声明语言
     */
    public String getStatementLanguage() {
        // Suffix appended to asset names, for example personal_information_collection_zh.
        if (RegionUtils.isChineseLanguage()) {
            return "_zh";
        } else {
            return "_en";
        }
    }

    /**
     * 地区
     *
     * @return 隐私声明地区后缀
     */
    public String getStatementArea() {
        // China is checked before the EU, so China wins if both report true; every other area maps
        // to "_other".
        if (RegionUtils.isChinaArea()) {
            return "_cn";
        } else if (RegionUtils.isEuArea()) {
            return "_eu";
        } else {
            //其余地区
            return "_other";
        }
    }

    /**
     * 设置文本链接相关属性
     *
     * @param context  上下文
     * @param textType 文本类型
     * @param title    标题
     * @param text     文本
     * @return TextLinkItem
     */
    public TextLinkItem getTextLinkBean(Context context, int textType, String title, String text) {
        // Blue link whose intent opens UserPrivacyStatementActivity with the given type and title;
        // text is what setTextLinks searches for in the content.
        TextLinkItem item = new TextLinkItem();
        item.setColorRes(R.color.audio_functional_blue);
        item.setText(text);
        item.setIntent(createIntent(context, textType, title));
        return item;
    }

    /**
     * 获取文本链接相关属性
     *
     * @return TextLinkItem
     */
    public ArrayList<TextLinkItem> getTextLinkBeans(String strAgree, String strStatement) {
        // Null or empty strings add no item, so the list holds zero, one or two entries, agreement
        // first.
        Context context = ContextUtils.getContext();
        ArrayList<TextLinkItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(strAgree)) {
            TextLinkItem itemAgree = new TextLinkItem();
            itemAgree.setColorRes(R.color.audio_functional_blue);
            itemAgree.setText(strAgree);
            // The agreement link always uses textType 0 with the user_protocol_title title.
            itemAgree.setIntent(createIntent(context, 0, context.getResources().getString(R.string.user_protocol_title)));
            list.add(itemAgree);
        }
        if (!TextUtils.isEmpty(strStatement)) {
            TextLinkItem itemPrivacy = new TextLinkItem();
            itemPrivacy.setColorRes(R.color.audio_functional_blue);
            itemPrivacy.setText(strStatement);
            // The audio app configuration gets type 15 and the same formatted title that
            // audioAppStatementIntent compares against; others get type 1 with
            // privacy_statement_title.
            if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                itemPrivacy.setIntent(createIntent(context, 15,
                        String.format(Locale.ROOT, context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new))));
            } else {
                itemPrivacy.setIntent(createIntent(context, 1,
                        context.getResources().getString(R.string.privacy_statement_title)));
            }
            list.add(itemPrivacy);
        }
        return list;
    }

    /**
     * 获取文本链接相关属性
     *
     * @param itemString 单独的文本
     * @return TextLinkItem
     */
    public ArrayList<TextLinkItem> getTextLinkBeans(String itemString, String strAgree, String strStatement) {
        // Copies the two-link list and appends the extra item last; it has the primary colour and
        // no intent, so the final fallback in a tap opens nothing for it.
        ArrayList<TextLinkItem> list = new ArrayList<>(getTextLinkBeans(strAgree, strStatement));
        if (!TextUtils.isEmpty(itemString)) {
            TextLinkItem itemAgree = new TextLinkItem();
            itemAgree.setText(itemString);
            itemAgree.setColorRes(R.color.emui_color_primary);
            itemAgree.setIntent(null);
            list.add(itemAgree);
        }
        return list;
    }

    /**
     * 获取文本链接相关属性
     *
     * @return TextLinkItem
     */
    public ArrayList<TextLinkItem> getValueAddedTextLinkBeans(String strService, String strPrivacy) {
        // Neither item gets an intent, so taps depend on the text matching in the per-product
        // handlers, such as the value-added check in audioAppStatementIntent.
        ArrayList<TextLinkItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(strService)) {
            TextLinkItem itemService = new TextLinkItem();
            itemService.setColorRes(R.color.emui_color_primary);
            itemService.setText(strService);
            list.add(itemService);
        }
        if (!TextUtils.isEmpty(strPrivacy)) {
            TextLinkItem itemPrivacy = new TextLinkItem();
            itemPrivacy.setColorRes(R.color.audio_functional_blue);
            itemPrivacy.setText(strPrivacy);
            list.add(itemPrivacy);
        }
        return list;
    }

    /**
     * Returns the value last written by setTextLinks or setDisplayLatestProtocol; since the helper
     * is shared, this reflects the most recent call from any screen.
     */
    public boolean isDisplayLatestProtocol() {
        return isDisplayLatestProtocol;
    }

    /**
     * Also overwritten by every setTextLinks call.
     */
    public void setDisplayLatestProtocol(boolean displayLatestProtocol) {
        isDisplayLatestProtocol = displayLatestProtocol;
    }
}
