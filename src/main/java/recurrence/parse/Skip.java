/*
 * Values of the SKIP rule part, which the field parser reads by name.
 */
package recurrence.parse;

public enum Skip {
    OMIT, BACKWARD, FORWARD
}
