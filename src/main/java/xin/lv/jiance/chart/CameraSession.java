/*
 * Runs the camera2 side of a measurement. Call setSurface first, then start(). start() closes any
 * earlier session, checks the surface and the camera permission, and finds the back camera. It
 * then opens the camera; onOpened leads to createSession, and onConfigured starts a repeating
 * preview request. The cameraDevice and captureSession fields are shared by the callbacks and
 * close(). Each callback compares the device it was given with the field, so late callbacks from a
 * closed device change nothing.
 */
package xin.lv.jiance.chart;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.core.content.ContextCompat;

import java.util.Collections;

/**
 * The camera2 side of a measurement: the back camera shows its preview on the given surface with
 * the flash lit as a torch. Errors go to the handler as message 3 with their text.
 */
public class CameraSession {
    private final Activity activity;
    private final Handler handler;
    /**
     * Built in start() from the calling thread's looper, so start() must run on a thread that has
     * a Looper.
     */
    private Handler cameraHandler;
    /**
     * Must be set before start(), which otherwise reports an error and opens nothing.
     */
    private Surface surface;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;

    public CameraSession(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Opens the back camera; a session that is already open is closed first. The camera callbacks
     * arrive on the calling thread's looper.
     */
    void start() {
        close();
        // The handler is made before the checks below, so every path through start() has set it.
        cameraHandler = new Handler(Looper.myLooper());
        if (surface == null) {
            error("没有预览画面");
            return;
        }
        // openCamera throws SecurityException without the permission. Checking first gives a
        // readable message, and the catch below still covers the permission being revoked between
        // the check and the call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            error("没有相机权限");
            return;
        }
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String backCameraId = null;
            // Takes the first camera that reports LENS_FACING_BACK. facing can be null, and it is
            // tested before the comparison because unboxing null would throw.
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    backCameraId = id;
                    break;
                }
            }
            if (backCameraId == null) {
                error("没有后置摄像头");
                return;
            }
            // Opening is asynchronous: the result arrives later through this callback, on
            // cameraHandler.
            cameraManager.openCamera(backCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    createSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    // The field is cleared only if it still points at this camera, so a callback
                    // from an earlier device does not clear a newer one.
                    if (cameraDevice == camera) {
                        cameraDevice = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int errorCode) {
                    camera.close();
                    if (cameraDevice == camera) {
                        cameraDevice = null;
                    }
                    // The device is closed before the error is reported, so the handler never sees
                    // an error while the camera is still held.
                    error("相机错误 " + errorCode);
                }
            }, cameraHandler);
        } catch (CameraAccessException | SecurityException e) {
            error(e.toString());
        }
    }

    private void createSession() {
        // The device is captured in a final local so onConfigured can tell whether the session
        // still belongs to the current device.
        final CameraDevice camera = cameraDevice;
        try {
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The camera may have been closed while the session was being configured.
                    if (cameraDevice != camera) {
                        session.close();
                        return;
                    }
                    captureSession = session;
                    try {
                        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(surface);
                        // Torch mode keeps the flash lit on every frame of the repeating request,
                        // not just for a single capture.
                        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        // No result callback or handler is passed: the frames only need to reach
                        // the surface.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        // IllegalStateException covers a session or device closed between
                        // configuration and this request.
                        error(e.toString());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    error("相机会话配置失败");
                }
            }, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            error(e.toString());
        }
    }

    /**
     * Closes the session before the device it runs on. Both fields are set to null, so a second
     * call does nothing.
     */
    public void close() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Every failure uses message 3 with its text as the object. This is the same code
     * CameraController uses when it finds no beat.
     */
    private void error(String text) {
        handler.obtainMessage(3, text).sendToTarget();
    }
}
