/*
 * Keeps the banner cards for the current device and tells a listener which one to show first. init
 * stores the listener and context, fills cardMap with one instance per known card name, and starts
 * an asynchronous config load for the current product id. When the config arrives, configListener
 * picks the cards named in it, gives them priorities and adds them to cards. refreshDisplayCards
 * then keeps the cards whose shouldDisplay is true, sorts them by priority and hands the top one
 * to the listener. The config getters read the last loaded ConfigBean, so they depend on a
 * finished load.
 */
package app.bannercard;

import android.content.Context;
import android.view.View;

import app.bannercard.cards.CloseCoverRemindCard;
import app.bannercard.cards.DeviceCleaningCard;
import app.bannercard.cards.EarBudSelectionGuideCard;
import app.bannercard.cards.ZallavioDetectionCard;
import app.bannercard.cards.GestureTutorialsCard;
import app.bannercard.cards.PrileVoCard;
import app.bannercard.cards.PrivilegeCard;
import app.bannercard.cards.SohCard;
import app.bannercard.cards.VoiceAssistantCard;
import app.bannercard.cards.WearingGuidanceCard;
import app.deviceapi.CurrentDeviceAccess;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import com.huawei.audiodevicekit.bannercard.view.BannerCardView;
import com.huawei.audiodevicekit.devicemanager.bean.BannerCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.DeviceConfigLoader;

import dialog.DialogItem;
import dialog.DialogItemSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered as a DialogItemSource under the given alias. getInstance gives a lazily built shared
 * instance, but the constructor is public, so other instances can exist beside it.
 */
@Service(cache = 2, function = DialogItemSource.class, alias = "/bannercard/service/BannerCardManager")
public class BannerCardManager implements DialogItemSource, CurrentDeviceAccess {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile BannerCardManager instance = null;

    /**
     * Cards chosen by the loaded config, in config order; configListener adds to it and clearCards
     * empties it.
     */
    private final ArrayList<BaseBannerCard> cards = new ArrayList<>();

    /**
     * Subset of cards whose shouldDisplay was true at the last refresh, highest priority first;
     * index 0 is the card sent to the listener.
     */
    private final ArrayList<DialogItem> displayCards = new ArrayList<>();

    /**
     * Last card passed to the listener; clearCards resets it to null.
     */
    private DialogItem currentCard;

    /**
     * Maps config card names to card instances; each registerCards call replaces every entry with
     * a new instance.
     */
    private final Map<String, BaseBannerCard> cardMap = new HashMap<>();

    private Listener updateListener;

    private Context context;

    /**
     * Null until the first config load completes. getBannerCardBeans, getHeadsetCaseType and
     * isSohDistinguishLR read it directly, so they must only be called after a load.
     */
    private ConfigBean config;

    /**
     * The first listed card gets priority equal to the list size and the last gets 1. For example,
     * ["Soh", "PrileVo"] gives 2 and 1. Names not in cardMap are skipped. Cards are appended,
     * so clearCards empties the list before a reload.
     */
    private DeviceConfigLoader.ConfigCallback configListener = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            // Stored before the null check, so the config getters work even when the config lists
            // no banner cards.
            config = configBean;
            BannerCardBean bannerCardBeans = config.getBannerCardBeans();
            if (bannerCardBeans == null) {
                LogUtils.i(TAG, "bannerCardBeans is null");
                return;
            }
            List<String> bannerCards = bannerCardBeans.getCards();
            for (int i = 0; i < bannerCards.size(); i++) {
                BaseBannerCard card = cardMap.get(bannerCards.get(i));
                if (card != null) {
                    card.setPriority(bannerCards.size() - i);
                    // Each chosen card is initialised on every load, before refreshDisplayCards
                    // can show it.
                    card.init();
                    cards.add(card);
                }
            }
        }
    };

    private static final String TAG = "BannerCardManager";

    public static BannerCardManager getInstance() {
        if (instance == null) {
            synchronized (BannerCardManager.class) {
                if (instance == null) {
                    instance = new BannerCardManager();
                }
            }
        }
        return instance;
    }

    public BannerCardManager() {
    }

    /**
     * Puts higher priority first: when o0 has 2 and o1 has 1 it returns 1 - 2 = -1, so o0 sorts
     * before o1.
     */
    private static int compareByPriority(DialogItem o0, DialogItem o1) {
        return o1.getPriority() - o0.getPriority();
    }

    private void notifyCardChanged() {
        if (Objects.isNull(updateListener)) {
            LogUtils.i(TAG, "updateListener == null");
        }
        // Does nothing when no card is to be shown, so the listener keeps its last selection;
        // otherwise it sends the top card again even when it has not changed.
        if (Objects.nonNull(updateListener) && !displayCards.isEmpty()) {
            DialogItem temp = displayCards.get(0);
            LogUtils.i(TAG, "card title is %s", temp.getTitle());
            if (temp != currentCard) {
                currentCard = temp;
            }
            updateListener.onItemSelected(temp);
        }
    }

    public BannerCardBean getBannerCardBeans() {
        return config.getBannerCardBeans();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns an empty string when no config has loaded or the config has no gesture guide entry.
     */
    public String getGestureGuideUrl() {
        String gestureUrl = "";
        if (config != null && config.getGestureGuide() != null) {
            gestureUrl = config.getGestureGuide().getGestureGuideUrl();
        }
        return gestureUrl;
    }

    @Override
    public View initView(Context context) {
        return new BannerCardView(context, null);
    }

    public int getHeadsetCaseType() {
        return config.getIsHeadsetCaseType();
    }

    /**
     * A null context is only logged; it is stored and init goes on.
     */
    public void init(Listener listener, Context context) {
        if (context == null) {
            LogUtils.i(TAG, "initview context is null");
        }
        this.context = context;
        this.updateListener = listener;
        // Cards must be registered before the load starts, because configListener looks up each
        // configured name in cardMap.
        registerCards();
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(), configListener);
    }

    /**
     * These keys are the names a config's card list must use; any other name in the config is
     * skipped.
     */
    public void registerCards() {
        cardMap.put("VoiceAssistantCard", new VoiceAssistantCard());
        cardMap.put("GestureTutorials", new GestureTutorialsCard());
        cardMap.put("WearingGuidance", new WearingGuidanceCard());
        cardMap.put("DeviceCleaning", new DeviceCleaningCard());
        cardMap.put("PrileVo", new PrileVoCard());
        cardMap.put("EarBudSelectionGuide", new EarBudSelectionGuideCard());
        cardMap.put("ZallavioDetection", new ZallavioDetectionCard());
        cardMap.put("Soh", new SohCard());
        cardMap.put("CloseCoverRemind", new CloseCoverRemindCard());
        cardMap.put("PrivilegeReceive", new PrivilegeCard());
    }

    public boolean isSohDistinguishLR() {
        return config.isSohDistinguishLR();
    }

    public boolean isWithoutEarmuff() {
        if (config == null) {
            return false;
        }
        return config.isWithoutEarmuff();
    }

    /**
     * Drops the top card without telling the listener; the next refreshDisplayCards rebuilds the
     * list from cards and brings the card back if it should still display.
     */
    public void removeFirstDisplayCard() {
        if (!displayCards.isEmpty()) {
            displayCards.remove(0);
        }
    }

    public void clearCards() {
        cards.clear();
        displayCards.clear();
        currentCard = null;
    }

    /**
     * Forwards the connection change to every chosen card but does not refresh the displayed list.
     */
    public void onSppChangeState(boolean isConnected) {
        for (BaseBannerCard card : cards) {
            card.onSppChangeState(isConnected);
        }
    }

    /**
     * Rebuilds the list on every call, so a card whose shouldDisplay became false drops out and
     * the highest-priority remaining card goes to the listener.
     */
    public void refreshDisplayCards() {
        displayCards.clear();
        for (BaseBannerCard card : cards) {
            if (card.shouldDisplay()) {
                displayCards.add(card);
            }
        }
        displayCards.sort(BannerCardManager::compareByPriority);
        notifyCardChanged();
    }

}
