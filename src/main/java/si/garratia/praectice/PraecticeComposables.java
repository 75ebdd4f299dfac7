package si.garratia.praectice;

import androidx.compose.foundation.layout.r0;
import androidx.compose.material3.B;
import androidx.compose.material3.E;
import androidx.compose.material3.y2;
import androidx.compose.runtime.p;
import androidx.compose.runtime.q0;
import androidx.navigation.v;

public abstract class PraecticeComposables {
    public static final androidx.compose.runtime.internal.b footerLambda;
    public static final androidx.compose.runtime.internal.b headerLambda;

    static {
        kotlin.coroutines.b headerContent = new kotlin.coroutines.b(2, (byte) 0);
        headerLambda = new androidx.compose.runtime.internal.b(-747276253, headerContent, false);
        kotlin.coroutines.b footerContent = new kotlin.coroutines.b(3, (byte) 0);
        footerLambda = new androidx.compose.runtime.internal.b(-2065211105, footerContent, false);
    }

    /**
     * $changed carries the caller's bits. The tag from i, 4 or 2, is merged into dirty, and the
     * body is skipped only when K allows it for dirty's low bits.
     */
    public static void ScreenContent(v navController, androidx.compose.runtime.l composer, int $changed) {
        p composerImpl = (p) composer;
        composerImpl.V(1636753205);
        int dirty = (composerImpl.i(navController) ? 4 : 2) | $changed;
        if (composerImpl.K(dirty & 1, (dirty & 3) != 2)) {
            y2.a(r0.b, null, ((B) composerImpl.k(E.a)).n, 0L, 0.0F, 0.0F,
                    androidx.compose.runtime.internal.c.e(-290704624, new ComposableFunction(navController), composerImpl),
                    composerImpl, 12582918, 122);
        } else {
            composerImpl.N();
        }
        // After the body runs, the scope gets a kind-1 ComposableFunction, which calls
        // ScreenContent again with the same navController.
        q0 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableFunction(navController, $changed, 1);
        }
    }
}
