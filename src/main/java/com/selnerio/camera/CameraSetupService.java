/*
 * Image adjustment controls where brightness, contrast, saturation and hue each have a native
 * setter, current-value getter and maximum getter, plus a native reset.
 */
package com.selnerio.camera;

public class CameraSetupService {
    static {
        System.loadLibrary("camera_vehicle_jni");
    }

	private long mNativeContext;
	
    /**
     * Private, so other Java code cannot construct it; callers obtain instances through
     * CameraService.getSetupService.
     */
    private CameraSetupService() {
    }

	public native void reset();

	public native void setBrightness(int brightness);
	public native int getMaxBrightness();
	public native int getBrightness();

	public native void setContrast(int contrast);
	public native int getMaxContrast();
	public native int getContrast();

	public native void setSaturation(int saturation);
	public native int getMaxSaturation();
	public native int getSaturation();

	public native void setHue(int hue);
	public native int getMaxHue();
	public native int getHue();
}
