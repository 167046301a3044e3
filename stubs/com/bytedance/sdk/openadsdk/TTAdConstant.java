// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
