/*
 * Pairs a calendar scale with the week start given to it. The constructor and both subclasses are
 * package-private, so code outside package calendar builds them through CalendarScale.create.
 * toString gives only the scale's enum name, such as JULIAN.
 */
package calendar;

import datetime.Weekday;

/** A calendar system of one scale, with the week start it was made with. */
public abstract class CalendarMetrics {
    public final Weekday config;
    public final CalendarScale scale;

    CalendarMetrics(Weekday config, CalendarScale scale) {
        this.config = config;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return scale.name();
    }

    static final class Gregorian extends CalendarMetrics {
        Gregorian(Weekday config) {
            super(config, CalendarScale.GREGORIAN);
        }
    }

    static final class Julian extends CalendarMetrics {
        Julian(Weekday config) {
            super(config, CalendarScale.JULIAN);
        }
    }
}
