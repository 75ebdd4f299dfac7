/*
 * Captures a modifier, four booleans and three Function0 callbacks, then on invoke hands them all
 * to x.c unchanged, together with the composer from the first argument and b.y(1). The last
 * constructor parameter is not kept. The second invoke argument is ignored, so caller flags never
 * reach x.c.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.x;

public final class QuestionnaireButtonLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean required;
    public final boolean showError;
    public final Function0 onSelect;
    public final Function0 onToggle;
    public final Function0 onDismiss;

    public QuestionnaireButtonLambda(androidx.compose.ui.s modifier, boolean enabled, boolean selected, boolean required,
                                     boolean showError, Function0 onSelect, Function0 onToggle,
                                     Function0 onDismiss, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.required = required;
        this.showError = showError;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        l composer = (l) first;
        int changed = b.y(1);
        // The four booleans share one type, as do the three Function0 values, so reordering any of
        // them here still compiles but silently passes the wrong state or callback to x.c.
        x.c(modifier, enabled, selected, required, showError, onSelect, onToggle, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
