package com.lorlaro.healtht.common.permission;

import android.Manifest;
import android.os.Build;

import com.lorlaro.healtht.common.permission.entity.PermissonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 各功能需要的运行时权限，按系统版本取对应的权限名
 */
public class PermissionConstants {

    public static PermissonEntity getCameraInfo() {
        return new PermissonEntity(Manifest.permission.CAMERA); // 相机：用于拍照和人脸识别
    }

    /**
     * 读写图片、视频、音频等文件。Android 13 reads media through the READ_MEDIA_* permissions,
     * Android 11 and 12 only through READ_EXTERNAL_STORAGE, older ones also need write access.
     */
    public static List<PermissonEntity> getFileInfo() {
        List<PermissonEntity> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(new PermissonEntity(Manifest.permission.READ_MEDIA_IMAGES)); // 存储：用于选择和保存图片
            list.add(new PermissonEntity(Manifest.permission.READ_MEDIA_VIDEO)); // 存储：用于选择和保存视频
            list.add(new PermissonEntity(Manifest.permission.READ_MEDIA_AUDIO)); // 存储：用于读取音频文件
        } else {
            list.add(new PermissonEntity(Manifest.permission.READ_EXTERNAL_STORAGE)); // 存储：用于读取文件
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                list.add(new PermissonEntity(Manifest.permission.WRITE_EXTERNAL_STORAGE)); // 存储：用于保存文件
            }
        }
        return list;
    }

    /**
     * 定位：用于定位和扫描蓝牙设备
     */
    public static List<PermissonEntity> getLocationInfo() {
        List<PermissonEntity> list = new ArrayList<>();
        list.add(new PermissonEntity(Manifest.permission.ACCESS_FINE_LOCATION)); // 定位：用于获取位置和扫描蓝牙设备
        list.add(new PermissonEntity(Manifest.permission.ACCESS_COARSE_LOCATION)); // 定位：用于获取位置和扫描蓝牙设备
        return list;
    }

    /**
     * 附近的设备：Android 12 起扫描和连接蓝牙设备需要；更早的系统只需定位权限
     */
    public static List<PermissonEntity> getBluetoothInfo() {
        List<PermissonEntity> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(new PermissonEntity(Manifest.permission.BLUETOOTH_SCAN)); // 附近的设备：用于扫描蓝牙设备
            list.add(new PermissonEntity(Manifest.permission.BLUETOOTH_CONNECT)); // 附近的设备：用于连接蓝牙设备
        } else {
            list.add(new PermissonEntity(Manifest.permission.ACCESS_FINE_LOCATION)); // 定位：用于扫描蓝牙设备
        }
        return list;
    }

    /**
     * 身体活动：Android 10 起计步需要
     */
    public static List<PermissonEntity> getRecognition() {
        List<PermissonEntity> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(new PermissonEntity(Manifest.permission.ACTIVITY_RECOGNITION)); // 身体活动：用于记录步数
        }
        return list;
    }
}
