/* Stand-in for the vehicle's library libcamera_vehicle_jni: the camera is a folder of files. */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#define F(r, m, ...) r Java_com_selnerio_camera_##m(JNIEnv *e, jobject o, ##__VA_ARGS__)
#define P "com/selnerio/camera/"
#define MAX 100

static JavaVM *vm;
static pthread_t th;
static pthread_mutex_t mu = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;
static volatile int running;
static int back, val[] = {50, 50, 50, 50};
static jobject listener, setup;
static jmethodID onChange;

static FILE *dev(const char *name, const char *mode) {
	char p[4096], *d = getenv("CAMERA_DEV");
	snprintf(p, sizeof p, "%s/%s", d ? d : ".", name);
	return fopen(p, mode);
}

static int first(const char *name) {
	FILE *f = dev(name, "r");
	int c = f ? fgetc(f) : EOF;
	if (f) fclose(f);
	return c;
}

static void put(const char *name, const char *s) {
	FILE *f = dev(name, "w");
	if (f) fputs(s, f), fclose(f);
}

static void *watch(void *a) {
	JNIEnv *e;
	(*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&e, NULL);
	while (running) {
		usleep(10000);
		if ((first("rvc") == '1') == back) continue;
		back = !back;
		pthread_mutex_lock(&mu);
		if (listener) (*e)->CallVoidMethod(e, listener, onChange, back);
		pthread_mutex_unlock(&mu);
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
	pthread_mutex_lock(&mu);
	(*e)->DeleteGlobalRef(e, listener);
	listener = (*e)->NewGlobalRef(e, l);
	pthread_mutex_unlock(&mu);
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
	jclass c = (*e)->FindClass(e, P "CameraSetupService");
	if (!setup) setup = (*e)->NewGlobalRef(e, (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V")));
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
