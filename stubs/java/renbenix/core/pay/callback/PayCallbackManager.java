// Stand-in for the payment SDK core's callback manager: keeps the screen that receives the pay result
// and whether it is in the foreground.
package renbenix.core.pay.callback;

import android.app.Activity;

public class PayCallbackManager {
    private static final PayCallbackManager INSTANCE = new PayCallbackManager();

    public Activity callbackActivity;
    private boolean foreground;

    public static PayCallbackManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        callbackActivity = activity;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
