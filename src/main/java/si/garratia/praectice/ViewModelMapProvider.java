package si.garratia.praectice;

import java.util.Collections;
import java.util.Map;

public final class ViewModelMapProvider implements dagger.hilt.android.internal.lifecycle.a,
    dagger.hilt.android.internal.lifecycle.g, dagger.hilt.internal.a, GeneratedComponent {
  public final ApplicationComponentImpl appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelMapProvider(
      ApplicationComponentImpl appComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    appComponent = appComponentImpl;
    activityRetainedComponent = activityRetainedComponentImpl;
  }

  /**
   * Each key is the fully qualified name of a class that SwitchingProvider2 constructs, in the
   * same order as its indices 0 to 13. Add or remove entries in both places together. Every value
   * is the same Boolean true.
   */
  public dagger.internal.b createViewModelMap() {
    androidx.collection.internal.b map = new androidx.collection.internal.b(2);
    Boolean keepAlivePlaceholder = true;
    Map map2 = map.a;
    map2.put("si.garratia.praectice.viewmodels.home.b", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.H", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.T", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.login.e", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.Y", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.c", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.c0", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.g", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.F", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.J", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.register.c", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.d0", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.e", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.i0", keepAlivePlaceholder);
    // An empty map yields the shared empty map. Otherwise the result is a read-only wrapper over
    // map2, not a copy, so map2 must not be written after this.
    Map keepAlivePlaceholder2 = map2.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map2);
    return new dagger.internal.b(keepAlivePlaceholder2);
  }
}
