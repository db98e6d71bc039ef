// STAND-IN for the XXPermissions library's result callback (not served by any registry reachable here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user has refused for good, so asking again shows nothing. */
    void onDenied(List<String> permissions, boolean never);
}
