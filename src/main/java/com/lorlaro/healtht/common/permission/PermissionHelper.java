package com.lorlaro.healtht.common.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorlaro.healtht.common.permission.entity.PermissonEntity;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限申请（PermissionConstants的权限）。Permissions already granted call granted() at once;
 * otherwise a headless fragment added to the activity asks for the missing ones and reports the
 * result.
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "PermissionHelper";
    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * 所有权限都已授予时回调granted；否则申请缺少的权限，全部同意才回调granted，否则denied
     */
    public void hasPermission(List<PermissonEntity> permissions, FragmentActivity activity, PermissionInface callback) {
        Set<String> missing = new LinkedHashSet<>();
        for (PermissonEntity entity : permissions) {
            String permission = entity.getPermission();
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.granted();
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            callback.denied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(missing);
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * 无界面的Fragment，只负责申请权限并接收结果；结果返回后自行移除
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x1A;
        private List<String> permissions;
        private PermissionInface callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system after process death: the callback is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (allGranted) {
                    callback.granted();
                } else {
                    callback.denied();
                }
            }
        }
    }
}
