// Stand-in for Grant's PermissionsResultAction (com.anthonycr.grant): told whether the requested permissions were granted.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    /** Every requested permission is granted. */
    public abstract void onGranted();

    /** The first permission that was refused. */
    public abstract void onDenied(String permission);
}
