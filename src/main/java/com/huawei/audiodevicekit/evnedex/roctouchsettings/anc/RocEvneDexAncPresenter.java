/*
 * Connects the ANC fragment with SyvaRoFunctionHelper: refresh and set requests go to the helper
 * with this presenter as the callback, and each reported function index is mapped through
 * SWITCH_ARRAY_LIST to a state and handed to the fragment on the UI thread. It also maps states to
 * the enter and leave codes the fragment reports.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings.anc;

import com.huawei.audiodevicekit.utils.constant.Constants;

import mvp.base.FragmentPresenter;

public final class RocEvneDexAncPresenter
    extends FragmentPresenter<RocEvneDexAncFragment, SyvaRoFunctionHelper>
    implements SyvaRoFunctionHelper.SyvaRoFunctionCallback {
    RocEvneDexAncPresenter(RocEvneDexAncFragment view, SyvaRoFunctionHelper model) {
        super(view, model);
    }

    private void requestFunction() {
        model.querySyvaRoFunction(this);
    }

    @Override
    public void onFunction(int function) {
        // A detached fragment has no activity, so the reply is dropped instead of posted.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only indexes below the list size are shown; a larger index is ignored and the
                // toggles keep their last state.
                if (Constants.SyvaRoIndex.SWITCH_ARRAY_LIST.size() > function) {
                    view.updateSyvaRoState(Constants.SyvaRoIndex.SWITCH_ARRAY_LIST.get(function));
                }
            }
        });
    }

    /**
     * States 7, 5 and 6 each get their own enter code; every other value, including -1, shares the
     * default.
     */
    public String getEnterDottingCode(int value) {
        String code;
        switch (value) {
            case 7:
                code = "06104001";
                break;
            case 5:
                code = "06104004";
                break;
            case 6:
                code = "06104003";
                break;
            default:
                code = "06104002";
                break;

        }
        return code;
    }

    /**
     * Same grouping as getEnterDottingCode, with the leave codes.
     */
    public String getLeaveDottingCode(int value) {
        String code;
        switch (value) {
            case 7:
                code = "06204001";
                break;
            case 5:
                code = "06204004";
                break;
            case 6:
                code = "06204003";
                break;
            default:
                code = "06204002";
                break;
        }
        return code;
    }

    public void refreshFunction() {
        requestFunction();
    }

    /**
     * position is an index into SWITCH_ARRAY_LIST, not a state; after a successful write the
     * helper queries again and answers through onFunction.
     */
    void setSyvaRoMode(int position) {
        model.sendSyvaRoFunction(position, this);
    }
}
