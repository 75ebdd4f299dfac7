/*
 * On the first available context, sets MainActivity's injected flag so later calls do nothing. It
 * then casts the generated component to MainActivityInjector, which throws if the component is
 * null or of another type.
 */
package si.garratia.praectice;

import android.content.Context;

public final class MainActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final MainActivity activity;

  public MainActivityContextListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject only once, on the first available context.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).getClass();
    }
  }
}
