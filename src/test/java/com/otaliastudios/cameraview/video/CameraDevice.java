/*
 * Makes a CameraView act as if a device were attached, from inside the camera library's video
 * package. takePicture encodes a bitmap as JPEG, fills a PictureResult.Stub made through its
 * non-public constructor and passes it to the view's private engine callback, so the view's own
 * picture path runs. record starts a VideoRecorder whose start and stop hooks do nothing and
 * stores it in the view's engine. Private fields are reached by reflection, searching up each
 * class hierarchy.
 */
package com.otaliastudios.cameraview.video;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * What a camera device does for the view, which the host has not got: hands in a taken picture through the view's
 * own engine callbacks, and records (the engine's video recorder is busy until stopped).
 */
public final class CameraDevice {

    private CameraDevice() {
    }

    public static void takePicture(CameraView view, Bitmap photo) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Constructor<PictureResult.Stub> stubs = PictureResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        PictureResult.Stub stub = stubs.newInstance();
        stub.isSnapshot = true;
        // The size is the bitmap's own, so a 640×480 bitmap gives Size(640, 480); quality 90
        // affects only the JPEG bytes.
        stub.size = new Size(photo.getWidth(), photo.getHeight());
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg.toByteArray();
        ((CameraEngine.Callback) field(CameraView.class, "mCameraCallbacks").get(view)).dispatchOnPictureTaken(stub);
    }

    /** The engine records the video snapshot the view was asked for. */
    public static void record(CameraView view) throws Exception {
        Object engine = field(CameraView.class, "mCameraEngine").get(view);
        VideoRecorder recorder = new VideoRecorder(null) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onStop(boolean isCameraShutdown) {
            }
        };
        Constructor<VideoResult.Stub> stubs = VideoResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        recorder.start(stubs.newInstance());
        // The recorder is started before it is stored, and the field is looked up on the engine's
        // runtime class and its superclasses.
        field(engine.getClass(), "mVideoRecorder").set(engine, recorder);
    }

    /**
     * getDeclaredField sees only a class's own fields, so the loop tries each superclass in turn
     * and returns the first match, made accessible; NoSuchFieldException with the name comes only
     * after Object has been tried.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
