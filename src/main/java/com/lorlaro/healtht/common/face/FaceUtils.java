/*
 * Decides whether an ML Kit face detection result is a usable frontal face inside a bitmap.
 * isFrontFace first requires the bounding box to lie inside an inner margin of the image. It then
 * checks that the eyes are level, that the eyes are centered in the box, that the nose lines up
 * under the eyes and, when cheek contours are present, that the cheeks are symmetric. It stops at
 * the first failed test, logging the measured values, and any exception counts as a failure.
 */
package com.lorlaro.healtht.common.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FaceUtils {
    /**
     * Largest allowed horizontal distance between the eye midpoint and the box center, as a share
     * of face width; because it is public and static, changing it affects every later call.
     */
    public static float offsetXEyeRatio = 0.11f;

    public static boolean isFrontFace(Face face, Bitmap bitmap) {
        try {
            Rect bound = face.getBoundingBox();
            float faceWidth = bound.right - bound.left;
            float faceHeight = bound.bottom - bound.top;

            //先判断人脸框是否在照片范围内
            float imageWidth = bitmap.getWidth();
            float imageHeight = bitmap.getHeight();
            // Margins are a sixth of the width and a sixteenth of the height: for a 600x800 bitmap
            // the face box must lie within x 100..500 and y 50..750.
            int offsetWidth = (int) (imageWidth / 6);
            int offsetHeight = (int) (imageHeight / 16);

            Rect rect = new Rect();
            rect.left = offsetWidth;
            rect.right = (int) (imageWidth - offsetWidth);
            rect.top = offsetHeight;
            rect.bottom = (int) (imageHeight - offsetHeight);
            if (!isARectInBRect(bound, rect)) {
                Timber.e( "人脸不在范围内");
                return false;
            }
            Timber.e("人脸在范围内");

            Timber.e("眼睛位置框的宽高: faceWidth:" + faceWidth + " faceHeight:" + faceHeight);
            //人脸框的水平中心
            float xCenter = (bound.right + bound.left) / 2;

            List<FaceContour> contours = face.getAllContours();
            Map<Integer, List<PointF>> contourMap = new HashMap<>();
            // Null contours are skipped, and a later contour of the same type would overwrite the
            // earlier one in the map.
            for (FaceContour contour : contours) {
                if (contour != null) {
                    contourMap.put(contour.getFaceContourType(), contour.getPoints());
                }
            }

            //先判断轮廓是否有这四个信息
            if (!(contourMap.containsKey(FaceContour.FACE) &&
                    contourMap.containsKey(FaceContour.LEFT_EYE) &&
                    contourMap.containsKey(FaceContour.RIGHT_EYE) &&
                    contourMap.containsKey(FaceContour.NOSE_BOTTOM))) {
                return false;
            }

            PointF leftPointF = getCenter(contourMap.get(FaceContour.LEFT_EYE));
            PointF rightPointF = getCenter(contourMap.get(FaceContour.RIGHT_EYE));

            float xymin = Math.abs(leftPointF.y - rightPointF.y);

            //判断y坐标是否一致。即眼睛之间的差小于脸高的5%
            float result = 0.05f * faceHeight;
            Timber.e("眼睛位置高对称性检查: faceHeight:" + faceHeight + " 结果:" + xymin + "<" + result);
            // With faceHeight 240, the eye centers may differ vertically by at most 12 pixels.
            if (xymin > result) {
                return false;
            }

            //判断两眼中心是否居中
            PointF eyePointF = new PointF((leftPointF.x + rightPointF.x) / 2, (leftPointF.y + rightPointF.y) / 2);

            //两眼中心与人脸框中心的偏差不能大于 faceWidth*offsetXEyeRatio
            result = Math.abs(eyePointF.x - xCenter);
            Timber.e("眼睛位置中心点对称: XEyeCenter:" + eyePointF.x + "  xCenter:" + xCenter + " 结果:" + result + "<" + offsetXEyeRatio * faceWidth);
            // With faceWidth 200, the eye midpoint may lie at most 22 pixels from the box center.
            if (result > offsetXEyeRatio * faceWidth) {
                return false;
            }

            //鼻子位置检查
            PointF noseBottomPoint = getCenter(contourMap.get(FaceContour.NOSE_BOTTOM));
            // The nose bottom is compared with the eye midpoint, not the box center; 10% of a
            // 200-wide face allows 20 pixels.
            result = Math.abs(noseBottomPoint.x - eyePointF.x);
            float x = 0.10f * faceWidth;
            Timber.e("鼻子位置检查:  faceWidth:" + faceWidth + " 结果:" + result + "<" + x);
            if (result > x) {
                return false;
            }

            //判断LEFT_CHEEK 轮廓 和 RIGHT_CHEEK 是否大致对称
            if (contourMap.containsKey(FaceContour.LEFT_CHEEK) &&
                    contourMap.containsKey(FaceContour.RIGHT_CHEEK)) {
                // Only the first point of each cheek contour is used. The test compares how far
                // each point lies from the eye midpoint on its own side and allows a difference of
                // 15% of face width.
                PointF leftCheckPoint = contourMap.get(FaceContour.LEFT_CHEEK).get(0);
                PointF rightCheckPoint = contourMap.get(FaceContour.RIGHT_CHEEK).get(0);

                float leftCenterDis = leftCheckPoint.x - eyePointF.x;
                float rightCenterDis = eyePointF.x - rightCheckPoint.x;
                //人脸宽度的15%
                float offset = faceWidth * 0.15f;
                float leftRightXDis = Math.abs(leftCenterDis - rightCenterDis);
                Timber.e("面部轮廓对称性检查: faceWidth:" + faceWidth + " 结果:" + leftRightXDis + "<" + offset);
                if (leftRightXDis > offset) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 计算点集的中心
     */
    private static PointF getCenter(List<PointF> pointFList) {
        // Averages x and y over the points; an empty list gives NaN coordinates, because float 0
        // divided by 0 is NaN.
        float xAll = 0f;
        float yAll = 0f;
        for (PointF pointF : pointFList) {
            xAll += pointF.x;
            yAll += pointF.y;
        }
        PointF pointF = new PointF();
        pointF.x = xAll / pointFList.size();
        pointF.y = yAll / pointFList.size();
        return pointF;
    }

    /**
     * b的范围是否包括A的范围
     */
    public static boolean isARectInBRect(Rect a, Rect b) {
        // Null arguments throw, while an inverted rectangle in either argument returns false.
        // Edges are inclusive, so equal rectangles count as contained.
        if (a == null || b == null) {
            throw new IllegalArgumentException("矩形不能为null");
        }
        if (a.left > a.right || a.top > a.bottom ||
                b.left > b.right || b.top > b.bottom) {
            return false;
        }
        return a.left >= b.left && a.right <= b.right && a.top >= b.top && a.bottom <= b.bottom;
    }
}
