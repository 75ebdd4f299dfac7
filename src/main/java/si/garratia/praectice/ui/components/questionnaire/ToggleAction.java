/*
 * A no-argument callback that reports a flip of a captured toggle: each call passes the inverse of
 * checked, the timestamp and the key to onToggle.d.
 */
package si.garratia.praectice.ui.components.questionnaire;

import kotlin.Unit;

public final class ToggleAction implements kotlin.jvm.functions.a {
    public final kotlin.jvm.functions.o onToggle;
    public final boolean checked;
    public final long timestamp;
    public final String key;

    public ToggleAction(kotlin.jvm.functions.o onToggle, boolean checked, long timestamp, String key) {
        this.onToggle = onToggle;
        this.checked = checked;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // checked is fixed at construction, so repeated calls send the same inverted value.
        Boolean newChecked = Boolean.valueOf(!this.checked);
        Long timestamp = Long.valueOf(this.timestamp);
        this.onToggle.d(newChecked, timestamp, this.key);
        return Unit.INSTANCE;
    }
}
