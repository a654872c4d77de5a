/*
 * Runs HostActivity under Robolectric and checks the content sensitivity of the activity's view
 * through the ViewSensitivity that the activity created. Each test gets a fresh activity from
 * startApp. One test points a second ViewSensitivity at an id with no view. Another lowers the
 * reported SDK level and restores it afterwards, so later tests see the real value.
 */
package embedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Build;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.sensitivity.ViewSensitivity;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    private HostActivity activity;
    private ViewSensitivity sensitivity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // setup() has already run onCreate, which left the new ViewSensitivity in
        // host.sensitivity.
        sensitivity = activity.host.sensitivity;
    }

    @Test
    public void setsAndReadsTheViewsSensitivity() {
        // A fresh view reports AUTO before anything is set.
        assertEquals(View.CONTENT_SENSITIVITY_AUTO, sensitivity.getSensitivity());
        sensitivity.setSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, sensitivity.getSensitivity());
        // Checks the real view as well as the getter, finding it by the stored viewId.
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, activity.findViewById(sensitivity.viewId).getContentSensitivity());
        sensitivity.setSensitivity(View.CONTENT_SENSITIVITY_NOT_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_NOT_SENSITIVE, sensitivity.getSensitivity());
    }

    @Test
    public void anIdWithNoViewIsRefused() {
        // Uses the id one past the generated one; the test assumes no view in the activity carries
        // it. Building this object replaces host.sensitivity, while the field set in startApp
        // still refers to the first object.
        ViewSensitivity missing = new ViewSensitivity(sensitivity.viewId + 1, activity, activity.host);
        assertEquals(missing, activity.host.sensitivity);
        assertThrows(IllegalArgumentException.class, missing::getSensitivity);
        assertThrows(IllegalArgumentException.class, () -> missing.setSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE));
    }

    @Test
    public void olderSdksAnswerNotSensitiveAndRefuseToSet() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers writes it. The finally block puts
        // the old value back, because the change would otherwise outlive this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
        try {
            assertEquals(View.CONTENT_SENSITIVITY_NOT_SENSITIVE, sensitivity.getSensitivity());
            assertThrows(IllegalStateException.class, () -> sensitivity.setSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
