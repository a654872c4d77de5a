/*
 * A mutable holder with one public field, null until assigned.
 */
package plugin;

import app.sensitivity.ViewSensitivity;

/** Holds the ViewSensitivity that registered itself last. */
public final class SensitivityHost {
    public ViewSensitivity sensitivity;
}
