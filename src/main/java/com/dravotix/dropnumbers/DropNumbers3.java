/*
 * Hosts the Cocos2d-x game activity and provides handlers that take JSON parameters for scores,
 * leaderboards, rating, local notifications and sharing. addLN and removeLN become AlarmManager
 * alarms whose PendingIntent broadcasts to LocalNotificationReceiver. The integer tag keys each
 * alarm, so the same tag in both calls refers to the same alarm. showOnekeyshare re-encodes an
 * image into a JPEG temp file on external storage and hands its path to OnekeyShare, with
 * ShareAuthorizeCustomize adjusting the content per platform.
 */
package com.dravotix.dropnumbers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.easyndk.classes.AndroidNDKHelper;
import com.sbstrm.appirater.Appirater;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class DropNumbers3 extends Cocos2dxActivity {

	private String TAG="cocos2d-x debug info";
	 static {
         // The native library loads in the static initializer, so it is in place before onCreate
         // or any handler runs.
         System.loadLibrary("cocos2djs");
	 }
	 @Override
	    protected void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	        
			// The plugin layer gets the activity and the GL view only after super.onCreate has
			// finished the Cocos2d-x activity setup.
			PluginWrapper.init(this); 
			PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		    
			// Registers this activity as AndroidNDKHelper's receiver.
			AndroidNDKHelper.SetNDKReciever(this);
			ShareSDK.initSDK(this,"YOUR_SHARESDK_APP_KEY");
		
	}
	 public void reportScore(JSONObject params)
	    {
		 	Log.i(TAG,TAG+" this is method: "+"reportScore");
	    	
	    }
	 public void showLeaderboard(JSONObject params)
	    {
		 	Log.i(TAG,TAG+" this is method: "+"showLeaderboard");
		 	
	    }
	 public void rate(JSONObject params)
	    {
		 	Log.i(TAG,TAG+" this is method: "+"Appirater.significantEvent(context)");
		 	Appirater.appLaunched(this);
	    }
	 
	 public void addLN(JSONObject params)
	    {
		    // All three reads share one try, so a failure on any key leaves the later ones at
		    // these defaults. For example, {"tag":2} gives interval -1 and msg "", which schedules
		    // the alarm one second before now.
		    int tag=-1;
		    int interval=-1;
		    String msg="";
			try {
				tag=params.getInt("tag");
				interval=params.getInt("interval");
				msg=params.getString("msg");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 	Log.i(TAG,TAG+" this is method: "+"addLN"+" msg = "+msg+" interval = "+interval+" tag = "+tag);
		 	showLocalNotification(msg, interval,tag);

	    }
	 public void removeLN(JSONObject params)
	    {
		 	 // A missing tag cancels whatever alarm uses request code -1.
		 	 int tag=-1;
			 	try {
					tag=params.getInt("tag");
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			 	Log.i(TAG,TAG+" this is method: "+"removeLN"+" tag = "+tag);
		cancelLocalNotification(tag);
	
	    }
	 
	public void showLocalNotification(String message, int seconds,int tag) {
	
		Log.i(TAG,"showLocalNotification");
		// With seconds = 60, the trigger time is the current time plus 60000 ms.
		PendingIntent pendingIntent = getPendingIntent(message, tag);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, seconds);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device. Setting an equal PendingIntent
		// replaces the earlier alarm, so re-adding a tag reschedules it.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), pendingIntent);

	}
	public void cancelLocalNotification(int tag) {
		
		Log.i(TAG,"cancelLocalNotification");
		// A null message still matches the scheduled alarm, because PendingIntent matching ignores
		// extras and compares only the target component and request code.
		PendingIntent pendingIntent = getPendingIntent(null, tag);

		// Cancel the pending alarm if it hasn't already been executed
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);

	}
	public void showOnekeyshare(JSONObject params){

 		ShareSDK.initSDK(this,"YOUR_SHARESDK_APP_KEY");
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, "二到底");
		// address是接收短信的地址
		oks.setAddress("");
		// title标题
		oks.setTitle(params.optString("title"));
		// text是分享文本
		oks.setText(params.optString("content"));

		// imagePath的图片先压缩为JPEG，写到SDcard下的临时文件
		String fileName="tmp.jpg";
	    // The file name is fixed, so every share overwrites the previous image.
	    File tmpFile=new File(Environment.getExternalStorageDirectory()+"/"+fileName); 
        if(tmpFile.exists()){ 
               tmpFile.delete(); 
        } 
        
        try {
 	       tmpFile.createNewFile();
 	      } catch (IOException e1) {
        	e1.printStackTrace();
 	      }
 	        FileOutputStream fOut = null; 
 	       // If creating or opening the file fails, fOut stays null and the compress step is
 	       // skipped, but the same path is still passed to setImagePath.
 	       try {
 	        fOut = new FileOutputStream(tmpFile);
 	       } catch (FileNotFoundException e) {
 	        e.printStackTrace();
 	       } 
 	        
 	       BitmapFactory.Options options = new BitmapFactory.Options();
 	       options.inJustDecodeBounds = false;
 	      
	       // decodeFile returns null for a missing or undecodable path, leaving the temp file
	       // empty.
	       Bitmap imageBm=BitmapFactory.decodeFile(params.optString("imagePath"),options);
	       if (imageBm != null && fOut != null) {
				imageBm.compress(Bitmap.CompressFormat.JPEG, 100, fOut); 
	       }
 	 
 	        try {
 	         if (fOut != null) {
 	          fOut.flush(); 
 	          fOut.close(); 
 	         }
 	        } catch (IOException e) {
 	         e.printStackTrace();  
 	        }
		oks.setImagePath(Environment.getExternalStorageDirectory()+"/"+fileName);

		// url
		oks.setUrl(params.optString("url"));

		// OnekeyShare is given the app's internal files directory as its file path.
		oks.setFilePath(getApplicationContext().getFilesDir().getAbsolutePath());

		// disable silent share
		oks.setSilent(false);
		// The callback is invoked per platform before the content is shared.
		oks.setShareContentCustomizeCallback(new ShareAuthorizeCustomize(
				));
		
		// 启动分享GUI
		oks.show(this);				
	}
	private PendingIntent getPendingIntent(String message, int tag) {
		Intent intent = new Intent(getApplicationContext(),
				LocalNotificationReceiver.class);
		// The tag serves both as an extra for the receiver and as the request code that keeps one
		// PendingIntent per notification.
		intent.putExtra("notification_id", tag);
		intent.putExtra("message", message);

		// one PendingIntent per tag, so each notification can be cancelled on its own
		return PendingIntent.getBroadcast(this, tag,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
