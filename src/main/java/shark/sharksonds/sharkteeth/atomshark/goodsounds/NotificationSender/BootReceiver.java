/*
 * Restores the daily reminder after the device boots by calling AlarmReceiver.setAlarm.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are cleared on reboot: sets the daily reminder again. AlarmReceiver turns it on and off.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored, so only a completed boot reschedules.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
            new AlarmReceiver().setAlarm(context);
    }
}
