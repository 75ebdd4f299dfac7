/*
 * Links the app component to per-activity components. Each ActivityComponentImpl built here
 * receives the app component and this instance, so all of them share it.
 * getActivityRetainedLifecycle returns one lifecycle object per instance, created on the first
 * call.
 */
package si.garratia.praectice;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ActivityRetainedComponent {
  public final ApplicationComponentImpl appComponent;
  public final ActivityRetainedComponentImpl selfReference;
  public final dagger.internal.Provider lifecycleProviderFactory;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
    selfReference = this;
    appComponent = applicationComponentImpl;
    // LifecycleProvider makes a new object on every get. The DoubleCheck wrapper caches the first
    // one, which is why repeated calls return the same lifecycle.
    lifecycleProviderFactory = dagger.internal.DoubleCheck.provider(new LifecycleProvider());
  }

  /** Each activity gets its own component, which sees this retained one. */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // The activity is ignored, so the result of build does not depend on it.
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityComponentImpl(appComponent, selfReference);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProviderFactory.get();
  }
}
