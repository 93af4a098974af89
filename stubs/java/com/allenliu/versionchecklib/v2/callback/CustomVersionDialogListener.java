/*
 * Replacement for versionchecklib v2 CustomVersionDialogListener: gives the update dialog. Its confirm view
 * has the id named versionchecklib_version_dialog_commit, its optional cancel view
 * versionchecklib_version_dialog_cancel (ids of the app's layout, looked up by name).
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
