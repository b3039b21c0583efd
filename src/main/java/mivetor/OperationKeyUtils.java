/*
 * Turns a touch function code into its text for a side and tap mode, and reports that text as an
 * analytics point.
 */
package mivetor;

import app.keymapping.TouchFunction;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

public class OperationKeyUtils {


    /**
     * 获取描述内容
     *
     * @param touchFunctions touchFunctions
     * @param curIndex curIndex
     * @param isLeft        是否为左耳
     * @param isSingleMode 是否单击
     */
    public static String getTouchText(TouchFunction[] touchFunctions, int curIndex, boolean isLeft, boolean isSingleMode) {
        if (touchFunctions == null) {
            return "";
        }
        for (TouchFunction touchFunction : touchFunctions) {
            // The first entry whose code matches wins; a match with fewer than four command texts
            // ends the search and returns "", as does no match at all.
            if (curIndex == touchFunction.getCode()) {
                String[] commands = touchFunction.getCommands();
                if(commands == null || commands.length < 4) {
                    break;
                }
                // Commands are laid out as single-mode left, single-mode right, other-mode left
                // and other-mode right; for example, isLeft false with isSingleMode false returns
                // commands[3].
                if (isSingleMode) {
                    return isLeft ? commands[0] : commands[1];
                } else {
                    return isLeft ? commands[2] : commands[3];
                }
            }
        }
        return "";
    }

    /**
     * 操作打点
     *
     * @param touchFunctions touchFunctions
     * @param curIndex curIndex
     * @param isLeft        是否为左耳
     */
    public static void reportOperation(TouchFunction[] touchFunctions, int curIndex, boolean isLeft) {
        // Always reports the non-single-mode text, so a left-side report uses commands[2], and an
        // unmatched code is reported as "".
        BiReportUtils.dotting("oper_key", getTouchText(touchFunctions, curIndex, isLeft, false));
    }
}
