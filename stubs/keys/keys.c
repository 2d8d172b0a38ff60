/*
 * Stand-in for the app's native library "keys" (libkeys.so), which hides the app's two keys.
 * Built by the Maven build with the machine's gcc, for runs on this machine under Robolectric.
 * It holds no key: each value is read at call time from a setting, the JVM system property
 * first, then the environment variable (the server stand-in reads the same settings); if
 * neither is set an IllegalStateException is thrown.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring lookup(JNIEnv *env, const char *prop, const char *envvar) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (sys == NULL) return NULL;                       /* exception pending */
    jmethodID getProperty = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring name = (*env)->NewStringUTF(env, prop);
    if (name == NULL) return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, getProperty, name);
    (*env)->DeleteLocalRef(env, name);
    (*env)->DeleteLocalRef(env, sys);
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (value != NULL && (*env)->GetStringLength(env, value) > 0) return value;
    if (value != NULL) (*env)->DeleteLocalRef(env, value);

    const char *e = getenv(envvar);
    if (e != NULL && *e != '\0') return (*env)->NewStringUTF(env, e);

    char msg[256];
    snprintf(msg, sizeof msg,
             "libkeys (stand-in): neither system property '%s' nor environment variable '%s' is set",
             prop, envvar);
    jclass ise = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (ise != NULL) (*env)->ThrowNew(env, ise, msg);
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_zaldato_portal_activity_AboutUsActivity_getSecretKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return lookup(env, "portal.secret.key", "PORTAL_SECRET_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_zaldato_portal_activity_AboutUsActivity_getNativeKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return lookup(env, "portal.native.key", "PORTAL_NATIVE_KEY");
}
