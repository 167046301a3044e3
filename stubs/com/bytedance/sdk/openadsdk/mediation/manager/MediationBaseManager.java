// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// Each ad's manager gives that ad's eCPM info.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo mEcpmInfo;

    public MediationBaseManager(MediationAdEcpmInfo ecpmInfo) {
        mEcpmInfo = ecpmInfo;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return mEcpmInfo;
    }

    public void destroy() {
    }
}
