/*
 * Pairs a weekday with a position in -53..53 that is checked on construction. toString writes the
 * position before the weekday name, leaves out a zero position and puts no '+' on positive ones.
 * For example, -1 with "MO" gives "-1MO", 2 gives "2MO", and 0 gives just "MO".
 */
package recurrence.parse;

import datetime.Weekday;

public final class WeekdayNum {
    public final Weekday weekday;
    public final int offset;

    public WeekdayNum(int offset, Weekday weekday) {
        if (offset < -53 || offset > 53) {
            throw new IllegalArgumentException("position " + offset + " of week day out of range");
        }
        this.offset = offset;
        this.weekday = weekday;
    }

    @Override
    public final String toString() {
        return offset == 0 ? weekday.name() : offset + weekday.name();
    }
}
