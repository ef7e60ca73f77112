// Stand-in for the cocos2d-x plugin framework: keeps the context and view the engine's plugins use.
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PluginWrapper {

	private static Context context;
	private static GLSurfaceView glSurfaceView;

	public static void init(Context context) {
		PluginWrapper.context = context;
	}

	public static void setGLSurfaceView(GLSurfaceView view) {
		glSurfaceView = view;
	}
}
