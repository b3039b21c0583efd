/*
 * Test environment built on BetaEnvironment: it resolves the same "iotBetaPath" host, without
 * logging, but always uses "/AAM002/" as the prefix.
 */
package app.cloud2;

import environment.EnvironmentType;
import app.featureprovider.FeatureProvider;
import router.FentaViaHelper;

public class TestEnvironment extends BetaEnvironment {

    @Override
    public EnvironmentType getEnvironmentType() {
        return EnvironmentType.TEST;
    }

    @Override
    public String getPathPrefix(){
        return "/AAM002/";
    }

    @Override
    public String getHostUrl() {
        FeatureProvider fp = FentaViaHelper.getService(FeatureProvider.class,
                "/cloudenvironment/service/CloudEnvironmentApi");
        // With no FeatureProvider the host is empty, so the base URL is just "/AAM002/".
        if (fp == null) {
            return "";
        }
        return fp.translate("iotBetaPath");
    }
}
