/*
 * Stand-in for the device's native software pedometer library (libSwPedometer), which cannot be
 * had: the JNI side that com.sec.swpedometer.Pedometer declares. It counts steps from the
 * accelerometer samples it is given: a step is a rise of the acceleration's magnitude above
 * STEP_HIGH after it fell below STEP_LOW, at least MIN_STEP_MS after the previous step. The
 * totals go into CStepInfo as the Java side reads them (cumulative since init).
 */
#include <jni.h>
#include <math.h>

#define STEP_HIGH 11.0f
#define STEP_LOW 9.0f
#define MIN_STEP_MS 250
#define WALKING_MS 2000

static long long steps;
static int armed;
static int sinceStepMs = 1 << 30;
static float height = 170.0f;
static float weight = 65.0f;
static float lastLength;
static float totalLength;
static float lastFrequency;

static void readUser(JNIEnv *env, jobject user) {
    if (user == NULL) return;
    jclass c = (*env)->GetObjectClass(env, user);
    height = (*env)->GetFloatField(env, user, (*env)->GetFieldID(env, c, "height", "F"));
    weight = (*env)->GetFloatField(env, user, (*env)->GetFieldID(env, c, "weight", "F"));
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerInit(JNIEnv *env, jobject self, jobject user) {
    steps = 0;
    armed = 0;
    sinceStepMs = 1 << 30;
    lastLength = totalLength = lastFrequency = 0;
    readUser(env, user);
}

JNIEXPORT jint JNICALL Java_com_sec_swpedometer_Pedometer_PedometerVersion(JNIEnv *env, jobject self) {
    return 1;
}

/* elapsedMs: the time since the previous call, as the caller passes it. */
JNIEXPORT jboolean JNICALL Java_com_sec_swpedometer_Pedometer_PedometerDetectStep(JNIEnv *env, jobject self, jfloatArray acc, jfloat time, jint elapsedMs) {
    jfloat v[3] = {0, 0, 0};
    jsize n = (*env)->GetArrayLength(env, acc);
    (*env)->GetFloatArrayRegion(env, acc, 0, n < 3 ? n : 3, v);
    float magnitude = sqrtf(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    if (sinceStepMs < (1 << 30)) sinceStepMs += elapsedMs;
    if (magnitude < STEP_LOW) {
        armed = 1;
        return JNI_FALSE;
    }
    if (!armed || magnitude < STEP_HIGH || sinceStepMs < MIN_STEP_MS) {
        return JNI_FALSE;
    }
    armed = 0;
    lastFrequency = sinceStepMs < (1 << 30) && sinceStepMs > 0 ? 1000.0f / sinceStepMs : 0;
    sinceStepMs = 0;
    steps++;
    lastLength = height * 0.415f / 100.0f;
    totalLength += lastLength;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_sec_swpedometer_Pedometer_PedometerGetStatus(JNIEnv *env, jobject self) {
    return sinceStepMs < WALKING_MS ? 1 : 0;
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerInitVehicle(JNIEnv *env, jobject self) {
    armed = 0;
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerGetUserInfo(JNIEnv *env, jobject self, jobject user) {
    jclass c = (*env)->GetObjectClass(env, user);
    (*env)->SetFloatField(env, user, (*env)->GetFieldID(env, c, "height", "F"), height);
    (*env)->SetFloatField(env, user, (*env)->GetFieldID(env, c, "weight", "F"), weight);
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerSetUserInfo(JNIEnv *env, jobject self, jobject user) {
    readUser(env, user);
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerGetStepInfo(JNIEnv *env, jobject self, jobject info) {
    jclass c = (*env)->GetObjectClass(env, info);
    (*env)->SetLongField(env, info, (*env)->GetFieldID(env, c, "stepCount", "J"), steps);
    (*env)->SetLongField(env, info, (*env)->GetFieldID(env, c, "stepCountWalk", "J"), steps);
    (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "stepLength", "F"), lastLength);
    (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "totalStepLength", "F"), totalLength);
    (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "stepFrequency", "F"), lastFrequency);
    (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "stepSpeed", "F"), lastLength * lastFrequency);
    /* about 0.5 kcal per km per kg walked */
    (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "calorie", "F"), lastLength / 1000.0f * weight * 0.5f);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, c, "stepStatus", "I"), 0);
}

/* The screen and call states do not change how this counter detects steps. */
JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerSetLcdStatus(JNIEnv *env, jobject self, jboolean on) {
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerSetCallStatus(JNIEnv *env, jobject self, jboolean on) {
}

JNIEXPORT void JNICALL Java_com_sec_swpedometer_Pedometer_PedometerFinalize(JNIEnv *env, jobject self) {
    steps = 0;
}
