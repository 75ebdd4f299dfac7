package si.garratia.praectice;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;
import si.garratia.praectice.ui.navigation.graphs.RootNavHostKt;

/**
 * kind 0 is the content body. kind 1 reruns ScreenContent. Any other value calls
 * RootNavHost with bits from updateChangedFlags(1). The three-argument constructor ignores changed.
 */
public final class ComposableFunction implements Function2 {
  public final int kind;
  public final NavHostController navController;

  public ComposableFunction(NavHostController navController) {
    this.kind = 0;
    this.navController = navController;
  }

  public ComposableFunction(NavHostController navController, int changed, int kind) {
    this.kind = kind;
    this.navController = navController;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    switch (kind) {
      case 0:
        androidx.compose.runtime.Composer contentComposer = (androidx.compose.runtime.Composer) composer;
        int changedFlags = (Integer) changed;
        // This is the same skip test as ScreenContent: the body runs only when shouldExecute accepts bit 0 and
        // (changed & 3) != 2.
        int bits = changedFlags & 3;
        boolean parametersChanged = bits != 2;
        int flags = changedFlags & 1;
        boolean execute = contentComposer.shouldExecute(parametersChanged, flags);
        if (execute) {
          RootNavHostKt.RootNavHost(this.navController, contentComposer, 0);
        } else {
          contentComposer.skipToGroupEnd();
        }
        break;
      case 1:
        androidx.compose.runtime.Composer restartComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        int restartFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PraecticeComposables.ScreenContent(this.navController, restartComposer, restartFlags);
        break;
      default:
        androidx.compose.runtime.Composer navHostComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        int navHostFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RootNavHostKt.RootNavHost(this.navController, navHostComposer, navHostFlags);
        break;
    }
    // Every kind returns kotlin.Unit.INSTANCE.
    return kotlin.Unit.INSTANCE;
  }
}
