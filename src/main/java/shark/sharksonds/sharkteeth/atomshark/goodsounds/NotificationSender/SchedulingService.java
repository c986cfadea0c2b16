package shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender;

import android.app.IntentService;
import android.content.Intent;

/**
 * Intents are handled on a worker thread and ignored. The only constructor takes a name.
 */
public class SchedulingService extends IntentService {
    public SchedulingService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
