// Stand-in for the cocos2d-x plugin framework: the engine's plugins are not part of this project.
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PluginWrapper {

	public static void init(Context context) {
	}

	public static void setGLSurfaceView(GLSurfaceView view) {
	}
}
