/* Stand-in for the vehicle's library libcamera_vehicle_jni: the camera is the working directory's files. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <unistd.h>
#define F(r, m, ...) r Java_com_selnerio_camera_##m(JNIEnv *e, jobject o, ##__VA_ARGS__)
#define P "com/selnerio/camera/"
#define MAX 100

static JavaVM *vm;
static pthread_t th;
static volatile int running;
static int back, val[] = {50, 50, 50, 50};
static jobject listener, setup;
static jmethodID onChange;

static int first(const char *name) {
	FILE *f = fopen(name, "r");
	int c = f ? fgetc(f) : EOF;
	if (f) fclose(f);
	return c;
}

static void put(const char *name, const char *s) {
	FILE *f = fopen(name, "w");
	if (f) fputs(s, f), fclose(f);
}

static void *watch(void *a) {
	JNIEnv *e;
	(*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&e, NULL);
	while (running) {
		usleep(10000);
		if ((first("rvc") == '1') == back) continue;
		back = !back;
		if (listener) (*e)->CallVoidMethod(e, listener, onChange, back);
	}
	(*vm)->DetachCurrentThread(vm);
	return a;
}

F(jobject, Camera_getCameraService) {
	jclass c = (*e)->FindClass(e, P "CameraService");
	return (*e)->CallStaticObjectMethod(e, c, (*e)->GetStaticMethodID(e, c, "getInstance", "()L" P "CameraService;"));
}

F(void, CameraService_setOnCameraListener, jobject l) {
	onChange = (*e)->GetMethodID(e, (*e)->FindClass(e, P "OnCameraListener"), "onRvcSignalChange", "(Z)V");
	(*e)->DeleteGlobalRef(e, listener);
	listener = (*e)->NewGlobalRef(e, l);
}

F(void, CameraService_releaseSetupService) {
	(*e)->DeleteGlobalRef(e, setup);
	setup = NULL;
}

F(void, Camera_releaseCameraService) {
	if (running) running = 0, pthread_join(th, NULL);
	(*e)->DeleteGlobalRef(e, listener);
	listener = NULL;
	Java_com_selnerio_camera_CameraService_releaseSetupService(e, o);
}

F(void, CameraService_startService) {
	if (running) return;
	running = 1;
	back = first("rvc") == '1';
	(*e)->GetJavaVM(e, &vm);
	pthread_create(&th, NULL, watch, NULL);
}

F(jboolean, CameraService_isRVCSignalActive) { return first("rvc") == '1'; }
F(jboolean, CameraService_checkVideoStream) { return first("video") != EOF; }
F(void, CameraService_SetUiVisible, jboolean display) { put("ui", display ? "1" : "0"); }
F(void, CameraService_reportBootCompleted) { put("boot", "1"); }

F(jboolean, CameraService_setLanguage, jstring language) {
	if (!language || !(*e)->GetStringLength(e, language)) return 0;
	const char *s = (*e)->GetStringUTFChars(e, language, NULL);
	put("language", s);
	(*e)->ReleaseStringUTFChars(e, language, s);
	return 1;
}

F(jobject, CameraService_getSetupService) {
	if (!setup) {
		jclass c = (*e)->FindClass(e, P "CameraSetupService");
		setup = (*e)->NewGlobalRef(e, (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V")));
	}
	return setup;
}

F(void, CameraSetupService_reset) {
	for (int i = 0; i < 4; i++) val[i] = MAX / 2;
}

#define EFFECT(N, i) \
F(void, CameraSetupService_set##N, jint v) { val[i] = v < 0 ? 0 : v > MAX ? MAX : v; } \
F(jint, CameraSetupService_get##N) { return val[i]; } \
F(jint, CameraSetupService_getMax##N) { return MAX; }
EFFECT(Brightness, 0)
EFFECT(Contrast, 1)
EFFECT(Saturation, 2)
EFFECT(Hue, 3)
