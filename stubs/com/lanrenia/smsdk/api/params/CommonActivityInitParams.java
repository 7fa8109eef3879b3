// Part of the replacement for the game SDK (see SMGameAPI): the game activity's init params; the app sets none.
package com.lanrenia.smsdk.api.params;

public class CommonActivityInitParams {
}
