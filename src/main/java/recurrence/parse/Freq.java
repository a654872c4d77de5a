/*
 * The FREQ values, ordered from shortest period to longest.
 */
package recurrence.parse;

public enum Freq {
    SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
}
