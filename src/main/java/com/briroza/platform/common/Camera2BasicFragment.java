/*
 * Shows a live camera preview in a full-page TextureView, using the front camera when one exists
 * and the first listed camera otherwise. onResume starts a background handler thread and opens the
 * camera once the texture is ready, or asks for camera permission first. The device callbacks then
 * build a single-surface preview session. onPause closes the session and device, then stops the
 * thread. The cameraClosed flag, guarded by this fragment's monitor, makes sure a device that
 * finishes opening after onPause is closed straight away.
 */
package com.briroza.platform.common;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

/**
 * 相机预览页：用 Camera2 把前置摄像头（没有前置时用第一个摄像头）的画面显示在整页的 TextureView 上。
 * 界面可见时打开相机，离开时关闭；没有相机权限时先申请，授权后打开。
 */
public class Camera2BasicFragment extends Fragment {

    private static final String TAG = "Camera2BasicFragment";

    /**
     * Request code passed to requestPermissions; only a result carrying this code can reopen the
     * camera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private TextureView textureView;

    private CameraDevice cameraDevice;

    private CameraCaptureSession captureSession;

    /**
     * Starts true and is set false only in onResume. Every read and write holds this fragment's
     * monitor, so closeCamera and onOpened cannot interleave.
     */
    private boolean cameraClosed = true;

    /**
     * Thread whose looper receives every camera device and session callback, so none of them run
     * on the main thread.
     */
    private HandlerThread backgroundThread;

    private Handler backgroundHandler;

    public static Camera2BasicFragment newInstance() {
        return new Camera2BasicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textureView = new TextureView(getActivity());
        return textureView;
    }

    /**
     * A new thread and handler are made on every resume because onPause quits and drops the
     * previous pair.
     */
    @Override
    public void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // Cleared before any open is attempted, so that onOpened accepts the device that this
        // resume requests.
        synchronized (this) { cameraClosed = false; }
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            // The texture is not ready yet; the listener opens the camera once
            // onSurfaceTextureAvailable fires.
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // Closes the device before quitting the thread, so close calls are not left waiting on a
        // looper that is shutting down.
        closeCamera();
        if (backgroundThread != null) {
            // quitSafely lets messages that are already queued run before the looper stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reopens only when the first result is a grant and the texture is ready; if the texture
        // is not yet ready, the listener set in onResume opens the camera later.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && textureView.isAvailable()) {
            openCamera();
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    /**
     * Without permission it only asks for it and returns; the open resumes in
     * onRequestPermissionsResult. For example, with ids "0" (back) and "1" (front) it picks "1";
     * with only "0" (back) it picks "0". The device arrives in stateCallback on the background
     * thread.
     */
    private void openCamera() {
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                // The first id is kept as a fallback, so a device with no front lens still gets a
                // preview.
                if (cameraId == null) {
                    cameraId = id;
                }
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            // Reached only when getCameraIdList is empty.
            if (cameraId == null) {
                Log.e(TAG, "no camera");
                return;
            }
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on backgroundHandler. It owns the device that is handed in and closes it on disconnect,
     * on error, or when the fragment has already been paused.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            synchronized (Camera2BasicFragment.this) {
                // onPause ran while the open was in flight, so the new device is released instead
                // of being stored.
                if (cameraClosed) {
                    camera.close();
                    return;
                }
                cameraDevice = camera;
                // Called while the monitor is held, so closeCamera cannot clear cameraDevice
                // before the session request is made.
                startPreview();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.e(TAG, "camera error " + error);
            camera.close();
            cameraDevice = null;
        }
    };

    /**
     * Requires cameraDevice to be set and the texture to be available. The builder is captured by
     * the session callback and only gets its autofocus mode and starts repeating once the session
     * is configured.
     */
    private void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // Makes the camera buffer match the view size; for a 1080×1920 view, frames are
            // requested at 1080×1920.
            texture.setDefaultBufferSize(textureView.getWidth(), textureView.getHeight());
            final Surface surface = new Surface(texture);
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // closeCamera may have cleared the device while configuration was pending; in
                    // that case no request is started.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        // A repeating request keeps streaming frames into the surface until the
                        // session is closed; no per-frame callback is needed.
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "preview configure failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the same monitor as onResume and onOpened. It sets cameraClosed first so
     * that an open still in flight is rejected, then closes the session before the device.
     */
    private synchronized void closeCamera() {
        cameraClosed = true;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
