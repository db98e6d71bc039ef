// STAND-IN for the ZLoading library's animation kinds (not served by any registry reachable here).
package com.zyao89.view.zloading;

/** The loading animations the app asks for; the stand-in dialog shows a plain spinner for each. */
public enum Z_TYPE {
    /**
     * The library defines many more kinds.
     */
    LEAF_ROTATE
}
