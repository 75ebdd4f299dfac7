/*
 * Immutable value for an event's time span and all-day flag, compared and hashed field by field.
 * The constructor accepts any pair of longs, so dateTo may lie before dateFrom, and callers
 * relying on an ordered range must check it themselves.
 */
package si.garratia.praectice.database.data.tasks;

public final class EventData {
    public final long dateFrom;
    public final long dateTo;
    public final boolean isAllDay;

    public EventData(long dateFrom, long dateTo, boolean isAllDay) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.isAllDay = isAllDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        EventData eventData = (EventData) obj;
        if (this.dateFrom != eventData.dateFrom || this.dateTo != eventData.dateTo || this.isAllDay != eventData.isAllDay) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = androidx.activity.HashChain.step(Long.hashCode(this.dateFrom) * 31, 31, this.dateTo);
        // Boolean.hashCode adds 1231 for true or 1237 for false, so events differing only in
        // isAllDay hash apart, in line with equals.
        return Boolean.hashCode(this.isAllDay) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventData(dateFrom=");
        sb.append(this.dateFrom);
        sb.append(", dateTo=");
        sb.append(this.dateTo);
        sb.append(", isAllDay=");
        sb.append(this.isAllDay);
        sb.append(")");
        return sb.toString();
    }
}
