/*
 * Empty interface; CalendarContentWrapper variant 0 casts its second captured object to it.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public interface CalendarDayContext {
}
