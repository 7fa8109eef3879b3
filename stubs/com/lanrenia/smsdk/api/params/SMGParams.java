// Part of the replacement for the game SDK (see SMGameAPI): the params handed to it at the app's start.
package com.lanrenia.smsdk.api.params;

public class SMGParams {
    public final CommonAppInitParams appParams;

    public SMGParams(CommonAppInitParams appParams, CommonActivityInitParams activityParams) {
        this.appParams = appParams;
    }
}
