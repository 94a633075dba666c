/*
 * Loads the camera_vehicle_jni native library and exposes native calls that obtain and release the
 * shared camera service.
 */
package com.selnerio.camera;

public class Camera {

	static {
		System.loadLibrary("camera_vehicle_jni");
	}

	public static String NATIVE_CAMERA_ID = "camera";

	public static native CameraService getCameraService();

	public static native void releaseCameraService();

}
