// Stand-in for Grant's PermissionsManager (com.anthonycr.grant): checks and requests runtime permissions through the platform and answers a PermissionsResultAction.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private static final int REQUEST_CODE = 1;

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once when every permission is already granted. Otherwise the missing ones are
     * requested; on a FragmentActivity the answer arrives with the user's choice, elsewhere the
     * request is only shown.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = request;
            fragment.action = action;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
        }
    }

    /** A view-less fragment that makes the request and receives its result. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (action == null) {
                // Re-created after a configuration change without its caller: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length == 0) {
                // The request was interrupted: nothing was granted.
                action.onDenied(this.permissions[0]);
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(permissions[i]);
                    return;
                }
            }
            action.onGranted();
        }
    }
}
