/*
 * Callback registered through CameraService.setOnCameraListener to receive RVC signal changes as a
 * boolean.
 */
package com.selnerio.camera;

public interface OnCameraListener {
	void onRvcSignalChange(boolean isBack);
}
