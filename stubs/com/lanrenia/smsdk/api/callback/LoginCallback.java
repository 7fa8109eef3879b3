// Part of the replacement for the game SDK (see SMGameAPI): the answer to a sign-in.
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

public interface LoginCallback {
    void LoginSuccess(Map<String, String> user);

    void loginCancel();

    void loginError(String message);
}
