/*
 * Tests the shared camera service through files in the working directory, reading rvc and video
 * and writing ui, boot and language. Each test sets file contents with the helpers, drives the
 * service, then checks results or reads files back. Change notices are awaited with timed polls
 * because they may arrive later.
 */
package com.selnerio.camera;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.concurrent.*;
import org.junit.*;

public class CameraTest {
	CameraService service = Camera.getCameraService();

	static void write(String name, String s) throws Exception {
		Files.write(Paths.get(name), s.getBytes());
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(name)));
	}

	@Test
	public void listenerToldOfRvcChangesUntilRelease() throws Exception {
		assertSame(service, Camera.getCameraService());
		// Starting at 0 makes the later write of 1 a change the listener must report.
		write("rvc", "0");
		BlockingQueue<Boolean> told = new LinkedBlockingQueue<>();
		service.setOnCameraListener(told::add);
		service.startService();
		write("rvc", "1");
		assertTrue(told.poll(2, TimeUnit.SECONDS));
		Camera.releaseCameraService();
		write("rvc", "0");
		// A null after the short poll shows no notice arrives once the service is released.
		assertNull(told.poll(100, TimeUnit.MILLISECONDS));
	}

	@Test
	public void cameraFilesReadAndWritten() throws Exception {
		write("rvc", "1");
		write("video", "");
		assertTrue(service.isRVCSignalActive());
		assertFalse(service.checkVideoStream());
		write("video", "frame");
		assertTrue(service.checkVideoStream());
		service.SetUiVisible(false);
		service.reportBootCompleted();
		assertTrue(service.setLanguage("de"));
		// An empty language is expected to be refused, so the file keeps de.
		assertFalse(service.setLanguage(""));
		assertEquals("0", read("ui"));
		assertEquals("1", read("boot"));
		assertEquals("de", read("language"));
	}

	@Test
	public void setupServiceKeepsClampedValuesAndResets() {
		CameraSetupService s = service.getSetupService();
		assertSame(s, service.getSetupService());
		service.releaseSetupService();
		// Arguments evaluate left to right, so the old instance is compared with the new one
		// assigned into s.
		assertNotSame(s, s = service.getSetupService());
		s.setBrightness(10);
		s.setContrast(20);
		s.setSaturation(-5);
		s.setHue(200);
		// Values are expected to be clamped, so -5 becomes 0 and 200 becomes 100.
		assertArrayEquals(new int[] {10, 20, 0, 100}, values(s));
		s.reset();
		assertArrayEquals(new int[] {50, 50, 50, 50}, values(s));
	}

	static int[] values(CameraSetupService s) {
		return new int[] {s.getBrightness(), s.getContrast(), s.getSaturation(), s.getHue()};
	}
}
