/*
 * Replacement for versionchecklib v2 ForceUpdateListener: told when the user turns a forced update down.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
