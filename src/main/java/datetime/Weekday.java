/*
 * Days of the week by two-letter code, Sunday first (ordinal 0).
 */
package datetime;

public enum Weekday {
    SU, MO, TU, WE, TH, FR, SA
}
