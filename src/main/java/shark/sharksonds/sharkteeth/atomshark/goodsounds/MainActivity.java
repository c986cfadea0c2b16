/*
 * Hosts the main screen: on first creation it puts a MainFragment into R.id.container, and on
 * every creation it schedules the daily reminder through AlarmReceiver. Back presses pop the
 * fragment back stack before the activity itself is left.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import android.app.Activity;
import android.os.Bundle;

import shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender.AlarmReceiver;

/**
 * Launcher: shows MainFragment's grid in R.id.container and sets the daily reminder.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // savedInstanceState is null only on a fresh start; after recreation the FragmentManager
        // restores the fragment itself, so adding another would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new MainFragment())
                    .commit();
        }

        new AlarmReceiver().setAlarm(this);
    }

    @Override
    public void onBackPressed() {
        // DetailedView is on the back stack: back removes it and shows the grid again.
        if (getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }
}
