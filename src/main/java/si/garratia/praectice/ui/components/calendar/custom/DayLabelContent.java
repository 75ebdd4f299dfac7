/*
 * Composable body that shows the label for one zero-based index, passing the string from
 * CalendarComponents.dayLabel to Y2.b with a modifier built from a remembered SemanticsLambda.
 */
package si.garratia.praectice.ui.components.calendar.custom;

import androidx.compose.material3.Y2;

public final class DayLabelContent implements kotlin.jvm.functions.Function2 {
    public final int index;

    public DayLabelContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits matter: changed 2 gives false, while 0, 1 and 3 give true.
        boolean shouldRun = (changed & 3) != 2;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (composerImpl.K(changed & 1, shouldRun)) {
            // dayLabel is called one-based, so index 0 asks for label 1.
            String label = CalendarComponents.dayLabel(this.index + 1);
            // Remembered semantics block, created once.
            Object semantics = composerImpl.H();
            if (semantics == androidx.compose.runtime.k.a) {
                semantics = new SemanticsLambda(3);
                composerImpl.e0(semantics);
            }
            Y2.b(label, androidx.compose.ui.semantics.m.a(androidx.compose.ui.p.a, (kotlin.jvm.functions.Function1) semantics), 0L, 0L, null, 0L, new androidx.compose.ui.text.style.k(3), 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 130556);
        } else {
            // Taken when K returns false; Y2.b is not called on this path.
            composerImpl.N();
        }
        return kotlin.Unit.INSTANCE;
    }
}
