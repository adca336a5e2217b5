/*
 * Shows an image on the inside of a unit sphere that is viewed from its centre, and turns the view
 * by finger drags. The UI thread decodes the file and hands the bitmap to the renderer; touch
 * events change yaw and pitch; each change calls requestRender because the view draws only on
 * request. The renderer, on the GL thread, builds the sphere once in its constructor and rebuilds
 * the program and texture whenever a surface is created. It uploads a pending bitmap at the next
 * frame and turns the two angles into a look-at matrix. The renderer's lock guards the bitmap
 * handoff, and the angles are volatile for cross-thread reads.
 */
package com.lorlaro.healtht.common.vr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 全景图: 把一张等距柱状投影的全景照片贴在球面内侧, 视点在球心, 手指拖动转动视角.
 */
public class GLPanorama extends GLSurfaceView {

    /**
     * Degrees turned per pixel dragged: a 100 pixel drag turns the view 15 degrees.
     */
    private static final float TOUCH_SCALE = 0.15f;

    private final PanoramaRenderer renderer = new PanoramaRenderer();
    //水平转角和俯仰角 (度)
    private volatile float yaw = 0;
    /**
     * Volatile because the UI thread writes both angles while onDrawFrame reads them on the GL
     * thread.
     */
    private volatile float pitch = 0;
    /**
     * Each move turns the view only by the distance travelled since the previous event.
     */
    private float lastX;
    private float lastY;

    public GLPanorama(Context context) {
        this(context, null);
    }

    public GLPanorama(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before setRenderer so the EGL context created for it supports the GLES20
        // calls.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // GLSurfaceView accepts this only after setRenderer.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * 显示本地图片文件; 过大的图片按 2 的倍数缩小到宽不超过 4096
     */
    public void setGLPanorama(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // A 10000 pixel wide image tries sample 2, which gives 5000 and is still too wide, then 4,
        // which gives 2500, so it is decoded at a quarter size.
        while (options.outWidth / sample > 4096) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the file can't be decoded, the current image stays on screen.
        if (bitmap != null) {
            renderer.setBitmap(bitmap);
            requestRender();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 向左拖, 画面跟着向左走, 即视角向右转
                yaw += (lastX - event.getX()) * TOUCH_SCALE;
                // Dragging down raises pitch, so the view tilts up: 40 pixels adds 6 degrees.
                pitch += (event.getY() - lastY) * TOUCH_SCALE;
                // Stopping at ±89 degrees keeps the look direction from becoming parallel to the
                // up vector (0, 1, 0) given to setLookAtM.
                pitch = Math.max(-89, Math.min(89, pitch));
                lastX = event.getX();
                lastY = event.getY();
                requestRender();
                break;
        }
        // Consuming every event, including the initial down, keeps the move events coming to this
        // view.
        return true;
    }

    /**
     * Every GL call runs here, on the thread that owns the context.
     */
    private class PanoramaRenderer implements GLSurfaceView.Renderer {
        /**
         * 50 bands from pole to pole and 100 around the axis give 5000 quads of two triangles
         * each.
         */
        private static final int STACKS = 50;
        private static final int SLICES = 100;

        private static final String VERTEX_SHADER =
                "uniform mat4 uMVPMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec2 aTexCoord;\n" +
                "varying vec2 vTexCoord;\n" +
                "void main() {\n" +
                "  gl_Position = uMVPMatrix * aPosition;\n" +
                "  vTexCoord = aTexCoord;\n" +
                "}\n";
        private static final String FRAGMENT_SHADER =
                "precision mediump float;\n" +
                "uniform sampler2D uTexture;\n" +
                "varying vec2 vTexCoord;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
                "}\n";

        private FloatBuffer vertexBuffer;
        private FloatBuffer texCoordBuffer;
        private int vertexCount;

        private int program;
        private int positionHandle;
        private int texCoordHandle;
        private int mvpHandle;
        private int textureId;

        private final float[] projectionMatrix = new float[16];
        private final float[] viewMatrix = new float[16];
        private final float[] mvpMatrix = new float[16];

        //等上传的图; 保留着, 表面重建后可重新上传
        private Bitmap bitmap;
        /**
         * Set when bitmap still has to go into textureId; onDrawFrame clears it under the same
         * lock.
         */
        private boolean textureDirty;

        /**
         * Called from the UI thread; the lock stops the GL thread from seeing a new bitmap without
         * its flag.
         */
        synchronized void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            textureDirty = true;
        }

        PanoramaRenderer() {
            buildSphere();
        }

        /**
         * 单位球, 由纬线 STACKS 段和经线 SLICES 段的三角形组成; 纹理 u 沿经度, v 从北极到南极
         */
        private void buildSphere() {
            // 50 × 100 × 6 = 30000 vertices; there is no index buffer, so shared corners are
            // stored repeatedly.
            vertexCount = STACKS * SLICES * 6;
            float[] vertices = new float[vertexCount * 3];
            float[] texCoords = new float[vertexCount * 2];
            int v = 0;
            int t = 0;
            for (int i = 0; i < STACKS; i++) {
                for (int j = 0; j < SLICES; j++) {
                    // Quad (i, j) becomes the triangles (i,j),(i+1,j),(i,j+1) and
                    // (i,j+1),(i+1,j),(i+1,j+1), where i is the stack and j the slice.
                    int[][] corners = {{i, j}, {i + 1, j}, {i, j + 1}, {i, j + 1}, {i + 1, j}, {i + 1, j + 1}};
                    for (int[] corner : corners) {
                        // phi runs from 0 at the top (y = 1) to π at the bottom (y = -1). Corner
                        // (25, 50) gives phi = π/2 and theta = π, which is the point (-1, 0, 0)
                        // with texture coordinates (0.5, 0.5).
                        double phi = Math.PI * corner[0] / STACKS;
                        double theta = 2 * Math.PI * corner[1] / SLICES;
                        vertices[v++] = (float) (Math.sin(phi) * Math.cos(theta));
                        vertices[v++] = (float) Math.cos(phi);
                        vertices[v++] = (float) (Math.sin(phi) * Math.sin(theta));
                        // The last column gets u = 1 instead of wrapping to 0, so seam triangles
                        // don't stretch across the whole image.
                        texCoords[t++] = (float) corner[1] / SLICES;
                        texCoords[t++] = (float) corner[0] / STACKS;
                    }
                }
            }
            // glVertexAttribPointer needs direct buffers in native byte order; each float takes 4
            // bytes.
            vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // put leaves the position at the end, and rewinding to 0 makes GL read from the first
            // element.
            vertexBuffer.put(vertices).position(0);
            texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            texCoordBuffer.put(texCoords).position(0);
        }

        private int loadShader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            // A new context keeps no objects from the old one, so the program and texture are made
            // again here.
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
            GLES20.glLinkProgram(program);
            positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
            texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
            mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // GLES 2.0 allows textures whose sides are not powers of two only with non-mipmap
            // filtering and clamp-to-edge wrapping, so images of any size can be sampled.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            synchronized (this) {
                // 新的 GL 环境里原来的纹理已不在
                textureDirty = bitmap != null;
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            // 75 degree vertical field of view. The near plane at 0.1 and far plane at 10 enclose
            // the unit sphere around the eye. A 1080 × 1920 surface gives aspect 0.5625.
            Matrix.perspectiveM(projectionMatrix, 0, 75f, (float) width / height, 0.1f, 10f);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            synchronized (this) {
                // The upload happens here rather than in setBitmap because only this thread can
                // use the context.
                if (textureDirty) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                    textureDirty = false;
                }
                // Until an image arrives, frames stay cleared to black.
                if (bitmap == null) {
                    return;
                }
            }
            double yawRad = Math.toRadians(yaw);
            double pitchRad = Math.toRadians(pitch);
            // yaw 0 and pitch 0 look along (1, 0, 0); yaw 90 looks along +z; pitch 30 lifts the
            // look vector to y = 0.5.
            float lookX = (float) (Math.cos(pitchRad) * Math.cos(yawRad));
            float lookY = (float) Math.sin(pitchRad);
            float lookZ = (float) (Math.cos(pitchRad) * Math.sin(yawRad));
            // The eye sits at the sphere's centre. With no model matrix, the MVP is projection
            // times view.
            Matrix.setLookAtM(viewMatrix, 0, 0, 0, 0, lookX, lookY, lookZ, 0, 1, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

            GLES20.glUseProgram(program);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
            // uTexture is never set, so it keeps the default unit 0, which is the unit made active
            // here.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
            // The 30000 vertices are drawn as separate triangles straight from the client-side
            // buffers.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
        }
    }
}
