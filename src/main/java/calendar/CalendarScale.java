/*
 * Each constant holds the java.time Chronology that does its date arithmetic: ISO for GREGORIAN
 * and ThreeTen-Extra's Julian one for JULIAN. Each also overrides create to build the matching
 * CalendarMetrics subclass with the given week start. DateTime reads scale.chronology both to
 * parse dates and to convert them.
 */
package calendar;

import java.time.chrono.Chronology;
import java.time.chrono.IsoChronology;

import org.threeten.extra.chrono.JulianChronology;

import datetime.Weekday;

/** A calendar scale of RSCALE; its chronology does the calendar arithmetic. */
public enum CalendarScale {
    GREGORIAN(IsoChronology.INSTANCE) {
        @Override
        public CalendarMetrics create(Weekday config) {
            return new CalendarMetrics.Gregorian(config);
        }
    },
    JULIAN(JulianChronology.INSTANCE) {
        @Override
        public CalendarMetrics create(Weekday config) {
            return new CalendarMetrics.Julian(config);
        }
    };

    public final Chronology chronology;

    CalendarScale(Chronology chronology) {
        this.chronology = chronology;
    }

    public abstract CalendarMetrics create(Weekday config);
}
