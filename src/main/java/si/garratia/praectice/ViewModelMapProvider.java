package si.garratia.praectice;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

public final class ViewModelMapProvider implements DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent, GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent {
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
   * same order as its indices 0 to 13 (11 has no view model). Add or remove entries in both places
   * together. Every value is the same Boolean true.
   */
  public Map<Class<?>, Boolean> createViewModelMap() {
    MapBuilder<String, Boolean> map2 = MapBuilder.newMapBuilder(13);
    Boolean keepAlivePlaceholder = true;
    map2.put("si.garratia.praectice.viewmodels.home.HomeViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.FarmViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.login.LoginViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.HomeItemsViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.register.RegisterViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.SplashViewModel", keepAlivePlaceholder);
    map2.put("si.garratia.praectice.viewmodels.home.farm.TasksViewModel", keepAlivePlaceholder);
    // An empty map yields the shared empty map. Otherwise the result is a read-only wrapper over
    // map2, not a copy, so map2 must not be written after this.
    Map<String, Boolean> keepAlivePlaceholder2 = map2.build();
    return LazyClassKeyMap.of(keepAlivePlaceholder2);
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return createViewModelMap();
  }

  /** Each view model gets a new view-model component, which sees the app and retained ones. */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilder() {
      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelComponentImpl(appComponent, activityRetainedComponent);
      }
    };
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }
}
