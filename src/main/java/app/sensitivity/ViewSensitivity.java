/*
 * Reads and sets the content-sensitivity flag of one view, looked up by id in an activity, on SDK
 * levels from VANILLA_ICE_CREAM on. The constructor registers the new object on the host. Both
 * methods look up the view again on each call and throw IllegalArgumentException when the id
 * matches no view.
 */
package app.sensitivity;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import embedding.HostActivity;

import plugin.SensitivityHost;

import util.Failures;

public final class ViewSensitivity {
    public Activity activity;
    public final int viewId;
    public final SensitivityHost host;

    public ViewSensitivity(int viewId, HostActivity activity, SensitivityHost host) {
        this.activity = activity;
        this.viewId = viewId;
        this.host = host;
        // Registers this object on the host; building a second instance with the same host
        // replaces the earlier one there.
        host.sensitivity = this;
    }

    public final int getSensitivity() {
        // Older SDK levels report not-sensitive without looking up the view, so a bad id is not
        // caught there.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.VANILLA_ICE_CREAM)
            return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;

        View flutterView = activity.findViewById(viewId);
        if(flutterView == null) throw new IllegalArgumentException("FlutterView with ID "+viewId+"not found");
        return flutterView.getContentSensitivity();
    }

    public final void setSensitivity(int sensitivity) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Failures.illegalState("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
            return;
        }

        View flutterView = activity.findViewById(viewId);
        if(flutterView == null) throw new IllegalArgumentException("FlutterView with ID "+viewId+"not found");

        // Skips the set and the redraw when the view already has the requested value.
        if(flutterView.getContentSensitivity() == sensitivity) {
            return;
        }

        flutterView.setContentSensitivity(sensitivity);
        flutterView.invalidate();
    }
}
