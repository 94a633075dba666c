/*
 * Camera service whose public operations are all JNI calls: starting the service, polling the RVC
 * signal and video stream, UI visibility, language, boot reporting, listener registration and
 * setup service access.
 */
package com.selnerio.camera;

public class CameraService {
	static {
		System.loadLibrary("camera_vehicle_jni");
	}

	private static CameraService cameraService;
	/**
	 * Opaque handle kept as a long for the native layer; the Java code here never reads or writes
	 * it.
	 */
	private long mNativeContext;

	private CameraService() {
	}

	private static CameraService getInstance() {
		if (cameraService == null) {
			cameraService = new CameraService();
		}
		return cameraService;
	}

	public native void startService();

	public native boolean isRVCSignalActive();

	public native boolean checkVideoStream();

	public native void SetUiVisible(boolean display);

	public native boolean setLanguage(String language);

	public native void reportBootCompleted();

	public native void setOnCameraListener(OnCameraListener l);

	public native CameraSetupService getSetupService();

	public native void releaseSetupService();
}
