/*
 * Keeps the actions built from each device's card configs and routes traffic both ways. UI events
 * from the card view, such as link and card clicks and switch toggles, go to actions matched by
 * action name. Each action's callbacks, such as support, switch, text and red-mark updates, are
 * passed on to the CardViewHost. Pause, config change, check and release are sent to every held
 * action. A support change can re-run checks on the actions that share a card tag, so showCards
 * must run before any routing finds an action.
 */
package devicecard;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.detailsettings.action.SettingsActionEnum;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ILinkAction;
import com.huawei.audiodevicekit.detailsettings.action.base.IMarkRedAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 卡片展示直接实现，该设备的所有卡片交给该类处理
 */
public class CardPresenter implements CardView2, ISetSyvaRoStateResultListener, BaseAction.Callback {
    private static final String LOG_TAG = "b";

    private CardViewHost view;

    /**
     * Filled by showCards. It is a HashSet, so iteration order is unspecified, and repeated
     * showCards calls add to it rather than replace it. Duplicates are dropped only when
     * BaseAction equality says so.
     */
    private Set<BaseAction> cardActions = new HashSet<>();

    /**
     * 卡片展示直接实现
     *
     * @param view viewHost
     */
    public CardPresenter(CardViewHost view) {
        this.view = view;
    }

    /**
     * Re-checks every action whose card tag matches. An action that implements several check
     * interfaces gets each call; for example, one that is both an ISwitchAction and an
     * IMarkRedAction runs checkSwitchState and then checkMarkRed.
     */
    private void checkActionsByTag(String tag) {
        List<BaseAction> cardActionList = getActionsByTag(tag);
        if (cardActionList.size() == 0) {
            return;
        }
        for (BaseAction action : cardActionList) {
            if (action instanceof ISwitchAction) {
                ((ISwitchAction) action).checkSwitchState();
            }
            if (action instanceof ICardAction) {
                ((ICardAction) action).checkState();
            }
            if (action instanceof IMarkRedAction) {
                ((IMarkRedAction) action).checkMarkRed();
            }
        }
    }

    /**
     * Matches on the card tag, not the action name. TextUtils.equals treats two nulls as equal, so
     * a null tag picks the actions whose card tag is null.
     */
    private List<BaseAction> getActionsByTag(String tag) {
        List<BaseAction> cardActionList = new ArrayList<>();
        for (BaseAction action : cardActions) {
            if (TextUtils.equals(tag, action.getCardTag())) {
                cardActionList.add(action);
            }
        }
        return cardActionList;
    }

    @Override
    public void showCards(List<BaseCardBean> list, Map<String, String> args) {
        // Cards with a null action list are skipped. Each ActionBean becomes an action through
        // SettingsActionEnum, using the card's tag and the shared args.
        for (BaseCardBean config : list) {
            List<ActionBean> action = config.getActionList();
            if (action == null) {
                continue;
            }

            for (ActionBean actionBean : action) {
                BaseAction baseAction = SettingsActionEnum.getActionByName(config.getTag(), actionBean, args);
                if (baseAction != null) {
                    // Registering this presenter as the callback is what lets the action's state
                    // updates reach the view.
                    baseAction.setActionCallback(this);
                    cardActions.add(baseAction);
                } else {
                    LogUtils.i(LOG_TAG, "baseAction is null");
                }
            }
        }
    }

    @Override
    public void clickLink(String tag, String tip) {
        LogUtils.i(LOG_TAG, "setLinkedTxtAction:%s", tag);
        // Only the first action with this name that is an ILinkAction is clicked; the break stops
        // any further matches.
        for (BaseAction action : cardActions) {
            if (!TextUtils.equals(tag, action.getActionName())) {
                continue;
            }
            if (!(action instanceof ILinkAction)) {
                continue;
            }
            ((ILinkAction) action).onClickLink();
            break;
        }
    }

    @Override
    public void onConfigChanged() {
        for (BaseAction action : cardActions) {
            action.onConfigChange();
        }
    }

    @Override
    public void checkActions() {
        LogUtils.i(LOG_TAG, "checkAction:%s", cardActions.size());
        for (BaseAction action : cardActions) {
            action.checkSupport();
        }
    }

    @Override
    public boolean checkUiDestroy() {
        return view.checkUiDestroy();
    }

    @Override
    public void release(String tag) {
        // Releases every held action. The set is not cleared, so the same instances stay in it and
        // are still reached by later calls.
        for (BaseAction action : cardActions) {
            action.release();
        }
    }

    @Override
    public Context getUiContext() {
        return view.getUiContext();
    }

    @Override
    public void isClickable(String tag, boolean isSupport) {
        view.isClickable(tag, isSupport);
    }

    @Override
    public void onActiveVisible(String tag, boolean visible) {
        view.onActiveVisible(tag, visible);
    }

    @Override
    public void onPause() {
        for (BaseAction action : cardActions) {
            action.onPause();
        }
    }

    /**
     * 引用Action，使之重新更新支持状态
     *
     * @param tag    Action名
     */
    @Override
    public void onReferAction(String tag) {
        // A null or empty tag is ignored, so no card tag is re-checked.
        if (!TextUtils.isEmpty(tag)) {
            checkActionsByTag(tag);
        }
    }

    @Override
    public void onSupportState(String tag, boolean isSupport, boolean needCheckAction) {
        // The view always gets the new support state. Checks on the tag's actions run only when it
        // is supported and the caller asked for them; for example, isSupport true with
        // needCheckAction false updates the view and stops.
        view.updateSupportState(tag, isSupport);

        LogUtils.i(LOG_TAG, "onSupportState:%s isSupport:%s", tag, isSupport);

        if (!isSupport || !needCheckAction) {
            return;
        }
        checkActionsByTag(tag);
    }

    @Override
    public void onSwitchState(String tag, boolean enable) {
        LogUtils.i(LOG_TAG, "onSwitchState:%s isSupport:%s", tag, enable);
        view.updateSwitchState(tag, enable);
    }

    @Override
    public void onUpdateDoubleLine(String tag, String leftTip, String rightTip) {
        LogUtils.i(LOG_TAG, "onUpdateDoubleLine:%s leftTip:%s rightTip:%s", tag, leftTip, rightTip);
        view.updateDoubleLine(tag, leftTip, rightTip);
    }

    @Override
    public void onUpdateRedMark(String tag, boolean isLighted) {
        view.updateRedMark(tag, isLighted);
    }

    @Override
    public void onUpdateSingleLine(String tag, String tip, String param) {
        LogUtils.i(LOG_TAG, "onUpdateSingleLine:%s tip:%s", tag, tip);
        view.updateSingleLine(tag, tip, param);
    }

    @Override
    public void setSwitchState(String tag, String tip, boolean checked) {
        // Unlike clickLink, every ISwitchAction with this name gets the new state, since there is
        // no break.
        for (BaseAction action : cardActions) {
            if (!TextUtils.equals(tag, action.getActionName())) {
                continue;
            }
            if (!(action instanceof ISwitchAction)) {
                continue;
            }
            ((ISwitchAction) action).setSwitchState(checked);
        }
    }

    @Override
    public void clickCard(String tag, String tip) {
        LogUtils.i(LOG_TAG, "setCardClick:%s", tip);
        // Every action with this name is handled. One that implements both ICardAction and
        // ILinkAction receives clickCard and then onClickLink.
        for (BaseAction action : cardActions) {
            if (!TextUtils.equals(tag, action.getActionName())) {
                continue;
            }
            if (action instanceof ICardAction) {
                ((ICardAction) action).clickCard(tip);
            }
            if (action instanceof ILinkAction) {
                ((ILinkAction) action).onClickLink();
            }
        }
    }

}
