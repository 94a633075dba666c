/*
 * Prints reverse-signal changes from the shared service until any console input, then releases it.
 */
import com.selnerio.camera.*;

public class CameraExample {
	public static void main(String[] args) throws Exception {
		CameraService service = Camera.getCameraService();
		service.setOnCameraListener(back -> System.out.println("reverse: " + back));
		service.startService();
		System.in.read();
		Camera.releaseCameraService();
	}
}
