package si.garratia.praectice;

public final class LifecycleProvider implements dagger.internal.Provider {
  @Override
  public Object get() {
    // Every call returns a new RetainedLifecycleImpl; nothing is cached here.
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
