// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// Only the slot, the eCPM and the request id vary; no other network takes part.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String mSlotId;
    private final String mEcpm;
    private final String mRequestId;

    public MediationAdEcpmInfo(String slotId, String ecpm, String requestId) {
        mSlotId = slotId;
        mEcpm = ecpm;
        mRequestId = requestId;
    }

    public String getSdkName() {
        return "stand-in";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return mSlotId;
    }

    public String getEcpm() {
        return mEcpm;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getRitType() {
        return "";
    }

    public String getAbTestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public String getCustomData() {
        return "";
    }
}
