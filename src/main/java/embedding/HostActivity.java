/*
 * Builds the activity's content from one plain View with a freshly generated id. It then hands
 * that id, the activity and the host to a new ViewSensitivity, which the tests find in
 * host.sensitivity.
 */
package embedding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.sensitivity.ViewSensitivity;

import plugin.SensitivityHost;

/**
 * The app's start. A plain View stands in for the engine's render view, which is not rebuilt here.
 */
public class HostActivity extends Activity {
    public final SensitivityHost host = new SensitivityHost();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setId(View.generateViewId());
        setContentView(view);
        new ViewSensitivity(view.getId(), this, host);
    }
}
