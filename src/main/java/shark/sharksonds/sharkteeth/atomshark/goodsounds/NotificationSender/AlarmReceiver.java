/*
 * Runs a daily reminder notification. setAlarm schedules a repeating broadcast back to this
 * receiver that carries a marker extra, and it enables BootReceiver. onReceive posts a
 * notification that opens MainActivity, but only when that marker is present. cancelAlarm disables
 * BootReceiver, and it cancels the alarm only through the AlarmManager and PendingIntent that
 * setAlarm stored on the same instance.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import shark.sharksonds.sharkteeth.atomshark.goodsounds.MainActivity;
import shark.sharksonds.sharkteeth.atomshark.goodsounds.R;

public class AlarmReceiver extends BroadcastReceiver {


    public static final int NOTIFICATION_ID = 1;
    /**
     * Extra key and expected value that mark a broadcast as coming from setAlarm.
     */
    public static final String KEY_REQUEST_CODE_NOTIFY = "98";
    public static final String REQUEST_CODE_NOTIFY = "99";
    private PendingIntent mPendingIntent;
    private AlarmManager mAlarmManager;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;




    @Override
    public void onReceive(Context context, Intent intent) {

        // Only an intent whose extra under key "98" equals "99" posts the notification; any other
        // broadcast is just logged.
        if (intent.getExtras().getString(KEY_REQUEST_CODE_NOTIFY) != null && intent.getExtras().getString(KEY_REQUEST_CODE_NOTIFY).equals(REQUEST_CODE_NOTIFY)) {
            int img = R.mipmap.ic_launcher;
            String msg = "Don't forget to play!";

            sendNotification(msg, img, context);
        }

        else
            Log.d("debugTag", "fakeReceie!");
    }

    private void sendNotification(String msg, int icon, Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification launches MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(icon)
                        .setContentTitle("Watch out, sharks!")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText("Don't forget to play!");

        mBuilder.setContentIntent(contentIntent);
        // The id is fixed, so each reminder replaces the previous one.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    public void setAlarm(Context context) {


        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_REQUEST_CODE_NOTIFY, REQUEST_CODE_NOTIFY);



        // Request code 0 and an equal intent make every call refer to the same PendingIntent;
        // FLAG_CANCEL_CURRENT cancels the earlier one and makes a new one.
        mPendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);


        // A trigger time of 0 on the elapsed-since-boot clock is already past, so the first
        // broadcast comes right away and then about once a day; ELAPSED_REALTIME does not wake the
        // device, so a broadcast due while it sleeps waits until it wakes.
        mAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, 0,
                AlarmManager.INTERVAL_DAY, mPendingIntent);



        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Turns BootReceiver on without killing the app process; cancelAlarm turns it off again.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void cancelAlarm(Context context) {
        if (mAlarmManager != null)
            mAlarmManager.cancel(mPendingIntent);


        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
