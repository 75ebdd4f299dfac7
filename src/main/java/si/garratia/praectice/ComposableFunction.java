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
    int kind = this.kind;

    switch (kind) {
      case 0:
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int changed2 = (Integer) changed;
        // This is the same skip test as ScreenContent: the body runs only when shouldExecute accepts bit 0 and
        // (changed & 3) != 2.
        int bits = changed2 & 3;
        boolean identity = bits != 2;
        int id = changed2 & 1;
        Composer composerStatement = (Composer) composer2;
        boolean b = composerStatement.shouldExecute(identity, id);
        if (b) {
          RootNavHostKt.RootNavHost(this.navController, composerStatement, 0);
        } else {
          composerStatement.skipToGroupEnd();
        }
        break;
      case 1:
        androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        int statementChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PraecticeComposables.ScreenContent(this.navController, composer4, statementChanged);
        break;
      default:
        androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        int statementChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RootNavHostKt.RootNavHost(this.navController, composer5, statementChanged2);
        break;
    }
    // Every kind returns kotlin.Unit.INSTANCE.
    return kotlin.Unit.INSTANCE;
  }
}
