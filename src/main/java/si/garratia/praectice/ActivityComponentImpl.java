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

public final class ActivityComponentImpl implements DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityInjector,
    dagger.hilt.android.components.ActivityComponent {
  public final ApplicationComponentImpl appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(
      ApplicationComponentImpl appComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    appComponent = appComponentImpl;
    activityRetainedComponent = activityRetainedComponentImpl;
  }

  /**
   * Each key is the fully qualified name of a class that ViewModelSwitchingProvider constructs, in the
   * same order as its indices 0 to 13 (11 has no view model). Add or remove entries in both places
   * together. Every value is the same Boolean true.
   */
  public Map<Class<?>, Boolean> createViewModelMap() {
    MapBuilder<String, Boolean> map = MapBuilder.newMapBuilder(13);
    Boolean isHiltViewModel = true;
    map.put("si.garratia.praectice.viewmodels.home.HomeViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.login.LoginViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.HomeItemsViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.register.RegisterViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.SplashViewModel", isHiltViewModel);
    map.put("si.garratia.praectice.viewmodels.home.farm.TasksViewModel", isHiltViewModel);
    // An empty map yields the shared empty map. Otherwise the result is a read-only wrapper over
    // map, not a copy, so map must not be written after this.
    return LazyClassKeyMap.of(map.build());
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
