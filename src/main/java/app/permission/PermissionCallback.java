/*
 * Delivers the RequestResult of a permission request through a single onResult call.
 */
package app.permission;

import com.huawei.audiodevicekit.permission.bean.RequestResult;

public interface PermissionCallback {

    void onResult(RequestResult result);

}
