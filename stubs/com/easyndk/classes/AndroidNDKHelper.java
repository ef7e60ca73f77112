// Stand-in for the bridge that carries the game's native calls to Java: the native side calls
// ReceiveCppMessage, which invokes the receiver's public method of that name.
package com.easyndk.classes;

import android.util.Log;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class AndroidNDKHelper {

	private static final String TAG = "AndroidNDKHelper";
	private static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}

	public static void ReceiveCppMessage(String methodName, JSONObject params) {
		Method method;
		try {
			method = receiver.getClass().getMethod(methodName, JSONObject.class);
		} catch (NoSuchMethodException e) {
			Log.w(TAG, "no method " + methodName + "(JSONObject) on " + receiver);
			return;
		}
		try {
			method.invoke(receiver, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
