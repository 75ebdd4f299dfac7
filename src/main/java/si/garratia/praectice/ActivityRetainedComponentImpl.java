package si.garratia.praectice;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.a,
    dagger.hilt.android.internal.managers.e, dagger.hilt.internal.a {
  public final ApplicationComponentImpl appComponent;
  public final ActivityRetainedComponentImpl selfReference;
  public final dagger.internal.c lifecycleProviderFactory;

  /**
   * selfReference always points to this instance. The lifecycle provider is wrapped once, when the
   * component is created.
   */
  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
    selfReference = this;
    appComponent = applicationComponentImpl;
    lifecycleProviderFactory = dagger.internal.a.a(new LifecycleProvider());
  }
}
