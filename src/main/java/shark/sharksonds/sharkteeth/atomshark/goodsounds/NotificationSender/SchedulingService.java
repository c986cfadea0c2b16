package shark.sharksonds.sharkteeth.atomshark.goodsounds.NotificationSender;

import android.app.IntentService;
import android.content.Intent;

/**
 * Intents are handled on a worker thread and ignored. The system starts it through the
 * no-argument constructor.
 */
public class SchedulingService extends IntentService {
    public SchedulingService() {
        super("SchedulingService");
    }

    public SchedulingService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
