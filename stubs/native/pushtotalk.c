/*
 * Stand-in for the device vendor's native push-to-talk library (libpushtotalk) that
 * com.welvarel.owlrnative.Foscam89PushToTalk loads: its seven native functions answer success
 * and keep nothing; no connection is made and no audio is sent.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_createConnection(JNIEnv *env, jobject self, jstring host, jint port) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_login(JNIEnv *env, jobject self, jstring username, jstring password) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_closeConnection(JNIEnv *env, jobject self) {
}

JNIEXPORT jboolean JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_startTalk(JNIEnv *env, jobject self, jstring host, jint port) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_stopTalk(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_sendKeepAlive(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_welvarel_owlrnative_Foscam89PushToTalk_sendTalkData(JNIEnv *env, jobject self, jbyteArray data, jint length) {
}
