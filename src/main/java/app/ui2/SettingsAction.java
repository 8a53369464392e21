/*
 * Click action for three settings commands picked by the stored code. Code 0 saves the text held
 * in the shared state as the custom user agent, and code 1 clears both the state and the saved
 * user agent. Any other code trims the repository's memory, passes a fixed subfolder of the cache
 * directory to k6.k_2.Y, then sets the state to true.
 */
package app.ui2;

import android.content.Context;

import com.cyratra.tv.Astra4KApplication;
import com.cyratra.tv.data.AstraEnginePrefs;

import java.io.File;

public final class SettingsAction implements o6.a_2 {
    public final int action;
    public final Context context;
    public final y0.a1_2 state;

    public SettingsAction(Context context, y0.a1_2 mutableState, int i) {
        this.action = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The state must hold a String or null here; any other value throws
                // ClassCastException.
                AstraEnginePrefs.INSTANCE.setCustomUserAgent(this.context, (String) this.state.getValue());
                break;
            case 1:
                this.state.setValue("");
                AstraEnginePrefs.INSTANCE.setCustomUserAgent(this.context, "");
                break;
            default:
                Context context = this.context;
                // Any Throwable from these steps is handed to u0.a_2.q; if trimming throws, the
                // cache step is skipped, and once u0.a_2.q returns the state is still set to true.
                try {
                    Context applicationContext = context.getApplicationContext();
                    // Trimming runs only when the application context is the app's own application
                    // class; any other context skips it.
                    Astra4KApplication astra4KApplication = applicationContext instanceof Astra4KApplication ? (Astra4KApplication) applicationContext : null;
                    if (astra4KApplication != null) {
                        astra4KApplication.getRepository().trimMemory(true);
                    }
                    k6.k_2.Y(new File(context.getCacheDir(), "astra_image_cache"));
                } catch (Throwable th) {
                    u0.a_2.q(th);
                }
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
