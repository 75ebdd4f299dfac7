/*
 * Wraps AppTheme.AppThemeContent as a two-argument function. Each call passes the stored darkTheme
 * flag and the Composer through, then returns Unit.
 */
package si.garratia.praectice.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final boolean darkTheme;
    public ThemeContentLambda(int param, boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.b.y(385);
        AppTheme.AppThemeContent(this.darkTheme, composer, changed);
        return Unit.INSTANCE;
    }
}
