package si.garratia.praectice;

import androidx.compose.runtime.p;
import androidx.navigation.v;

import kotlin.jvm.functions.n;

/**
 * kind 0 is the content body. kind 1 reruns ScreenContent. Any other value calls
 * kotlin.collections.b.k with bits from y(1). The three-argument constructor ignores changed.
 */
public final class ComposableFunction implements n {
  public final int kind;
  public final v navController;

  public ComposableFunction(v navController) {
    this.kind = 0;
    this.navController = navController;
  }

  public ComposableFunction(v navController, int changed, int kind) {
    this.kind = kind;
    this.navController = navController;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    int kind = this.kind;

    switch (kind) {
      case 0:
        androidx.compose.runtime.l composer2 = (androidx.compose.runtime.l) composer;
        int changed2 = (Integer) changed;
        // This is the same skip test as ScreenContent: the body runs only when K accepts bit 0 and
        // (changed & 3) != 2.
        int bits = changed2 & 3;
        boolean identity = bits != 2;
        int id = changed2 & 1;
        p composerStatement = (p) composer2;
        boolean b = composerStatement.K(id, identity);
        if (b) {
          kotlin.collections.b.k(this.navController, composerStatement, 0);
        } else {
          composerStatement.N();
        }
        break;
      case 1:
        androidx.compose.runtime.l composer4 = (androidx.compose.runtime.l) composer;
        ((Integer) changed).getClass();
        int statementChanged = androidx.compose.runtime.b.y(1);
        PraecticeComposables.ScreenContent(this.navController, composer4, statementChanged);
        break;
      default:
        androidx.compose.runtime.l composer5 = (androidx.compose.runtime.l) composer;
        ((Integer) changed).getClass();
        int statementChanged2 = androidx.compose.runtime.b.y(1);
        kotlin.collections.b.k(this.navController, composer5, statementChanged2);
        break;
    }
    // Every kind returns kotlin.v.a.
    return kotlin.v.a;
  }
}
