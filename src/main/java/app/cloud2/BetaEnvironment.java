/*
 * Beta cloud environment: the host comes from the FeatureProvider service's "iotBetaPath"
 * translation, and the path prefix depends on that host.
 */
package app.cloud2;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import environment.EnvironmentType;
import app.featureprovider.FeatureProvider;
import router.FentaViaHelper;

import java.io.File;

public class BetaEnvironment extends CloudEnvironment {

    @Override
    public EnvironmentType getEnvironmentType() {
        return EnvironmentType.BETA;
    }

    @Override
    public String getPathPrefix() {
        // Each call to getHostUrl looks up the service again; an empty host or one without
        // "smartlife-sandbox" gets a bare separator, so an empty host gives the base URL "/".
        if (TextUtils.isEmpty(getHostUrl()) || !getHostUrl().contains("smartlife-sandbox")) {
            return File.separator;
        }
        return "/AAM001/";
    }

    @Override
    public String getHostUrl() {
        LogUtils.d("CloudEnvironment", "EnvironmentBeta");
        FeatureProvider fp = FentaViaHelper.getService(FeatureProvider.class,
                "/cloudenvironment/service/CloudEnvironmentApi");
        if (fp == null) {
            return "";
        }
        return fp.translate("iotBetaPath");
    }
}
