/*
 * Groups plain integer codes for choosing a camera view and an image effect.
 */
package com.selnerio.camera;

public class CameraType {
	/**
	 * View selector codes run from 0 to 8 in steps of one.
	 */
	public static interface CameraSelect  {
	    static final public int CS_FRONT     = 0x00000000;
	    static final public int CS_BACK      = 0x00000001;
	    static final public int CS_LEFT      = 0x00000002;
	    static final public int CS_RIGHT     = 0x00000003;
	    static final public int CS_BVS       = 0x00000004;
		static final public int CS_BVS_FRONT = 0x00000005;
		static final public int CS_BVS_BACK  = 0x00000006;
		static final public int CS_BVS_LEFT  = 0x00000007; 
		static final public int CS_BVS_RIGHT = 0x00000008; 
	    /**
	     * CS_MAX equals Integer.MAX_VALUE, far past the last selector code 8.
	     */
	    static final public int CS_MAX       = 0x7FFFFFFF;     
	};
	
	public static interface CameraEffect  {
	    static final public int CE_BRIGHTNESS = 0x00000000;
	    static final public int CE_CONTRAST   = 0x00000001;
		static final public int CE_SATURATION = 0x00000002;
		static final public int CE_HUE        = 0x00000003;
		/**
		 * CE_MAX is 4, one past CE_HUE, so it equals the effect count and valid effect codes are 0
		 * through 3.
		 */
		static final public int CE_MAX        = 0x00000004;
	};
}
