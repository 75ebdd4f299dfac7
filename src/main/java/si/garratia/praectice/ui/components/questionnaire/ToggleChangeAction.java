/*
 * A one-argument callback that reports the same flip: invoke sends the inverse of checked, the
 * timestamp and the key to onToggle.d.
 */
package si.garratia.praectice.ui.components.questionnaire;

import kotlin.Unit;

public final class ToggleChangeAction implements kotlin.jvm.functions.k {
    public final kotlin.jvm.functions.o onToggle;
    public final boolean checked;
    public final long timestamp;
    public final String key;

    public ToggleChangeAction(kotlin.jvm.functions.o onToggle, boolean checked, long timestamp, String key) {
        this.onToggle = onToggle;
        this.checked = checked;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        Boolean newToggle = !this.checked;
        Long timestamp = this.timestamp;
        this.onToggle.d(newToggle, timestamp, this.key);
        return Unit.INSTANCE;
    }
}
