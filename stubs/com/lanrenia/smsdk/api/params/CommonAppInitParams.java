// Part of the replacement for the game SDK (see SMGameAPI): the app's keys for the services it wraps,
// and the ad placements.
package com.lanrenia.smsdk.api.params;

public class CommonAppInitParams {
    public String TTAppId;
    public boolean TTShowLog;
    public String cps_gid;
    public String cps_ad_type;
    public String cps_tg_key;
    public String umengAppKey;
    public boolean isUmShowLog;
    public String umengPushSecret;
    public String wechatAppId;
    public String wechatAppSecret;
    public String toponAppKey;
    public String toponAppId;
    public boolean toponIsDebug;
    public String toponFlowPlacementId;
    public String toponBannerPlacementId;
    public String toponInterstitialPlacementId;
    public String toponRewardPlacementId;
    public String topon_interstitialVideoAdCodeId;
    public int toponFlowPlacementExpectWpx;
    public int toponFlowPlacementExpectHpx;
}
