/*
 * A two-argument callback that receives a composer and a boxed Integer. Depending on kind, it
 * forwards the stored FarmViewModel and NavGraphCallback to one of three entry points:
 * HomeContent, HomeScreen, or kotlin.collections.n.e. The two-argument constructor fixes kind to
 * 0. The four-argument one takes kind explicitly and ignores its third parameter.
 */
package si.garratia.praectice.ui.screens.home;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;
import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;

public final class HomeContentLambda implements Function2 {
    public final int kind;
    public final FarmViewModel farm;
    public final NavGraphCallback navigator;

    public HomeContentLambda(FarmViewModel farm, NavGraphCallback navigator) {
        this.kind = 0;
        this.farm = farm;
        this.navigator = navigator;
    }

    public HomeContentLambda(FarmViewModel farm, NavGraphCallback navigator, int unused, int kind) {
        this.kind = kind;
        this.farm = farm;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // The first argument must be an l and the second an Integer, or the casts here throw
        // ClassCastException.
        l composer = (l) first;
        Integer changedBoxed = (Integer) second;
        switch (kind) {
            case 0: {
                int intValue = changedBoxed;
                // Only kind 0 reads the Integer. notSkipped is false only when its low two bits
                // equal 2; for example, 2 gives false while 0, 1 and 3 give true. The low bit
                // alone becomes defaultBit. K's result picks between drawing HomeContent with a
                // changed value of 0 and calling N.
                boolean notSkipped = (intValue & 3) != 2;
                int defaultBit = intValue & 1;
                p composerImpl = (p) composer;
                if (composerImpl.K(defaultBit, notSkipped)) {
                    HomeComponents.HomeContent(farm, navigator, composerImpl, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 ignore the Integer argument and always pass b.y(1), so incoming
                // flags are not forwarded.
                int changed = b.y(1);
                HomeComponents.HomeScreen(farm, navigator, composer, changed);
                break;
            }
            default: {
                int changed = b.y(1);
                kotlin.collections.n.e(farm, navigator, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
