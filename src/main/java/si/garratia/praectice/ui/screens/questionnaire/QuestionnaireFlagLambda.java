/*
 * Replays a call to x.p with the stored enabled flag and click callback for whichever composer
 * arrives as the first invoke argument. The second argument is not read.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.x;

public final class QuestionnaireFlagLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public QuestionnaireFlagLambda(boolean enabled, Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        l composer = (l) first;
        // The low bit is forced on: changedFlags 0 gives b.y(1) and 8 gives b.y(9).
        int changed = b.y(changedFlags | 1);
        x.p(enabled, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
