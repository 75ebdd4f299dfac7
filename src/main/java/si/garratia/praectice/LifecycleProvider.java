package si.garratia.praectice;

public final class LifecycleProvider implements dagger.internal.c {
  @Override
  public Object get() {
    // Every call returns a new h; nothing is cached here.
    return new dagger.hilt.android.internal.lifecycle.h();
  }
}
