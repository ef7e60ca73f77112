/*
 * Drives the addLN and removeLN bridge calls and inspects the shadow AlarmManager and
 * NotificationManager. The tests cover one alarm per tag, replacement of a tag's alarm, cancelling
 * a single tag, the defaults used when no interval is given, and the notification that firing an
 * alarm posts.
 */
package com.dravotix.dropnumbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

	/**
	 * A new activity for each test, created in startGame, whose context also supplies the system
	 * services inspected below.
	 */
	private DropNumbers3 game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(DropNumbers3.class).setup().get();
	}

	private void call(String method, String params) throws Exception {
		AndroidNDKHelper.ReceiveCppMessage(method, new JSONObject(params));
	}

	/**
	 * This is fetched again on each call because the list changes as alarms are added and
	 * cancelled.
	 */
	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * Sending the PendingIntent only queues the broadcast, so the main looper is idled before the
	 * notification is looked up under the id it was posted with.
	 */
	private Notification fire(ScheduledAlarm alarm, int id) throws Exception {
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(id);
	}

	@Test
	public void addLNReplacesTheTagsAlarmAnHourAheadAndFiringShowsIt() throws Exception {
		call("addLN", "{\"tag\":7,\"interval\":3600,\"msg\":\"first\"}");
		call("addLN", "{\"tag\":7,\"interval\":3600,\"msg\":\"second\"}");
		// A second addLN with the same tag still leaves one alarm, and firing it shows the later
		// message.
		assertEquals(1, alarms().size());
		ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The interval is in seconds: 3600 becomes 3,600,000 ms after the current time.
		assertEquals(ShadowSystem.currentTimeMillis() + 3600000, alarm.getTriggerAtMs());

		Notification notification = fire(alarm, 7);
		assertEquals("second", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(game.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(DropNumbers3.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void anotherTagAddsAnAlarmAndRemoveLNCancelsThatTagAlone() throws Exception {
		call("addLN", "{\"tag\":7,\"interval\":3600,\"msg\":\"seven\"}");
		call("addLN", "{\"tag\":8,\"interval\":3600,\"msg\":\"eight\"}");
		assertEquals(2, alarms().size());
		call("removeLN", "{\"tag\":7}");

		assertEquals(1, alarms().size());
		// The alarm that remains has request code 8, so the tag is the PendingIntent's request
		// code, and removeLN matches alarms by that code.
		assertEquals(8, shadowOf(alarms().get(0).operation).getRequestCode());
	}

	@Test
	public void addLNWithoutIntervalKeepsTheDefaults() throws Exception {
		call("addLN", "{\"tag\":9,\"msg\":\"lost\"}");

		ScheduledAlarm alarm = alarms().get(0);
		// Without an interval, both values stay at their defaults: the trigger is one second
		// before now, and the text is empty even though msg was sent.
		assertEquals(ShadowSystem.currentTimeMillis() - 1000, alarm.getTriggerAtMs());
		assertEquals("", fire(alarm, 9).extras.getString(Notification.EXTRA_TEXT));
	}
}
