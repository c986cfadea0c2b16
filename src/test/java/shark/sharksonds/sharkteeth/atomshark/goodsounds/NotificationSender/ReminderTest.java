/*
 * Checks the reminder through Robolectric shadows of AlarmManager, NotificationManager and
 * PackageManager. MainActivity must schedule one repeating alarm aimed at AlarmReceiver and enable
 * BootReceiver. Firing that alarm must post a notification that opens MainActivity, and a boot
 * broadcast must schedule the alarm again. cancelAlarm is checked against which instance scheduled
 * the alarm. theDailyAlarm is the shared check that every scheduling test goes through.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import shark.sharksonds.sharkteeth.atomshark.goodsounds.MainActivity;

/**
 * The daily reminder: set by MainActivity, posted when it fires, set again after a reboot, cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ComponentName boot = new ComponentName(app, BootReceiver.class);
    private final PackageManager pm = app.getPackageManager();

    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    private ScheduledAlarm theDailyAlarm() {
        // Exactly one scheduled alarm is required; zero alarms, or a duplicate, fail the test.
        assertEquals(1, scheduled().size());
        ScheduledAlarm alarm = scheduled().get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The shadow keeps the Intent the PendingIntent was built from, so its target class and
        // extras can be checked.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("99", intent.getStringExtra("98"));
        return alarm;
    }

    @Test
    public void mainActivitySetsTheDailyAlarmAndTurnsBootReceiverOn() {
        Robolectric.setupActivity(MainActivity.class);
        theDailyAlarm();
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
    }

    @Test
    public void firedAlarmPostsTheNotificationAndOtherCodesPostNone() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A broadcast whose "98" extra is "12" instead of the value the alarm carries must post
        // nothing.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("98", "12"));
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        new AlarmReceiver().setAlarm(app);
        // send() delivers the scheduled intent as the alarm would when it fires, without waiting a
        // day.
        theDailyAlarm().operation.send();
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf(notifications).getNotification(AlarmReceiver.NOTIFICATION_ID);
        assertEquals("Watch out, sharks!", shadowOf(n).getContentTitle());
        assertEquals("Don't forget to play!", shadowOf(n).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootCompletedSetsTheAlarmAgain() {
        // Nothing in this test has scheduled the alarm, so the boot broadcast alone must produce
        // it; the receiver is first enabled, as setAlarm would leave it.
        pm.setComponentEnabledSetting(boot, COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        theDailyAlarm();
    }

    @Test
    public void cancelAlarmCancelsOnlyFromTheSettingInstanceAndAlwaysTurnsBootReceiverOff() {
        AlarmReceiver setter = new AlarmReceiver();
        setter.setAlarm(app);
        // Cancelling from a separate instance must leave the alarm scheduled while still disabling
        // BootReceiver; only the instance that called setAlarm removes the alarm.
        new AlarmReceiver().cancelAlarm(app);
        theDailyAlarm();
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));

        setter.cancelAlarm(app);
        assertTrue(scheduled().isEmpty());
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
    }
}
