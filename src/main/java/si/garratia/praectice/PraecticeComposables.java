package si.garratia.praectice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;

public abstract class PraecticeComposables {
    /**
     * $changed carries the caller's bits. The tag from changed, 4 or 2, is merged into dirty, and
     * the body is skipped only when shouldExecute allows it for dirty's low bits. The body is the
     * full-screen background Surface around the root NavHost.
     */
    public static void ScreenContent(NavHostController navController, androidx.compose.runtime.Composer composer, int $changed) {
        composer.startRestartGroup(1636753205);
        int dirty = (composer.changed(navController) ? 4 : 2) | $changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ScreenSurfaceKt.ScreenSurface(
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-290704624, true, new ComposableFunction(navController), composer, 54),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // After the body runs, the scope gets a kind-1 ComposableFunction, which calls
        // ScreenContent again with the same navController.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableFunction(navController, $changed, 1));
        }
    }
}
