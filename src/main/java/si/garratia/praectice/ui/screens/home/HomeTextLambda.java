/*
 * Captures a text, two sizes and a delay, then passes them with the composer to
 * HomeScreenComposables.LowHighRangeText on every invoke. The last constructor parameter is
 * dropped.
 */
package si.garratia.praectice.ui.screens.home;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTextLambda implements Function2 {
    public final String text;
    public final float width;
    public final float height;
    public final long delayMillis;

    public HomeTextLambda(String text, float width, float height, long delayMillis, int unused) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        l composer = (l) first;
        // The changed value is always b.y(1); the second invoke argument is never read.
        int changed = b.y(1);
        HomeScreenComposables.LowHighRangeText(text, width, height, delayMillis, composer, changed);
        return Unit.INSTANCE;
    }
}
