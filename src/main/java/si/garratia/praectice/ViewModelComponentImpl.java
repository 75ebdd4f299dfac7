package si.garratia.praectice;


import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import si.garratia.praectice.maps.MapLayerManager;

import si.garratia.praectice.maps.FarmMapHandler;
import si.garratia.praectice.database.PraecticeDatabase;
import si.garratia.praectice.network.api.FarmApi;
import si.garratia.praectice.network.api.IndicatorsApi;
import si.garratia.praectice.network.api.LoginApi;
import si.garratia.praectice.network.api.QuestionnaireApi;
import si.garratia.praectice.network.api.StatusApi;
import si.garratia.praectice.network.api.TasksApi;
import si.garratia.praectice.network.api.UserApi;
import si.garratia.praectice.repository.RemoteDataSource;
import si.garratia.praectice.repository.farm.FarmLocalStore;
import si.garratia.praectice.repository.farm.FarmRemoteDataSource;
import si.garratia.praectice.settings.SettingsManager;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;

/**
 * Owns one provider per view model index. The repository helpers return new objects on every call
 * and cache nothing.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
  public final ApplicationComponentImpl appComponent;
  public final SwitchingProvider2 homeProvider;
  public final SwitchingProvider2 farmSettingsProvider;
  public final SwitchingProvider2 farmTasksProvider;
  public final SwitchingProvider2 loginProvider;
  public final SwitchingProvider2 farmYProvider;
  public final SwitchingProvider2 homeCProvider;
  public final SwitchingProvider2 farmC0Provider;
  public final SwitchingProvider2 questionnaireGProvider;
  public final SwitchingProvider2 questionnaireFProvider;
  public final SwitchingProvider2 questionnaireJProvider;
  public final SwitchingProvider2 registerProvider;
  public final SwitchingProvider2 viewModelEProvider;
  public final SwitchingProvider2 farmI0Provider;

  public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponent) {
    appComponent = applicationComponentImpl;
    // The indices 0 to 13 must stay aligned with SwitchingProvider2's cases. Its constructor only
    // stores this reference, so nothing reads the partly built component before this constructor
    // returns.
    homeProvider = new SwitchingProvider2(appComponent, this, 0);
    farmSettingsProvider = new SwitchingProvider2(appComponent, this, 1);
    farmTasksProvider = new SwitchingProvider2(appComponent, this, 2);
    loginProvider = new SwitchingProvider2(appComponent, this, 3);
    farmYProvider = new SwitchingProvider2(appComponent, this, 4);
    homeCProvider = new SwitchingProvider2(appComponent, this, 5);
    farmC0Provider = new SwitchingProvider2(appComponent, this, 6);
    questionnaireGProvider = new SwitchingProvider2(appComponent, this, 7);
    questionnaireFProvider = new SwitchingProvider2(appComponent, this, 8);
    questionnaireJProvider = new SwitchingProvider2(appComponent, this, 9);
    registerProvider = new SwitchingProvider2(appComponent, this, 10);
    viewModelEProvider = new SwitchingProvider2(appComponent, this, 12);
    farmI0Provider = new SwitchingProvider2(appComponent, this, 13);
  }

  /**
   * Static. Each call builds a new MapLayerManager with its own new job, so handlers never share a job. The job
   * is set on the controller before the handler wraps it.
   */
  public static FarmMapHandler createMapComponent() {
    MapLayerManager mapController = new MapLayerManager();
    CompletableJob job = JobKt.Job(null);
    mapController.job = job;
    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
    FarmMapHandler handler = new FarmMapHandler(mapController);
    return handler;
  }

  /**
   * The two FarmApi providers fill different argument slots of FarmRemoteDataSource; keep their order. The 0 passed
   * to FarmLocalStore here is 1 in tasksRepository, and both repositories read the same database.
   */
  public FarmRepositoryImpl farmRepository() {
    ApplicationComponentImpl appComponentImpl = appComponent;
    FarmRemoteDataSource api = new FarmRemoteDataSource((FarmApi) appComponentImpl.farmApiProvider.get(), (FarmApi) appComponentImpl.farmApiAltProvider.get(), (IndicatorsApi) appComponentImpl.indicatorsApiProvider.get(), (StatusApi) appComponentImpl.statusApiProvider.get());
    PraecticeDatabase database = (PraecticeDatabase) appComponentImpl.praecticeDatabaseProvider.get();
    FarmLocalStore farmLocalStore = new FarmLocalStore(database, 0);
    FarmRepositoryImpl repositoryImpl = new FarmRepositoryImpl(api, farmLocalStore);
    return repositoryImpl;
  }

  /**
   * Two layers: the inner repository holds the login and user APIs, and the outer one adds
   * settingsManager.
   */
  public FarmRepositoryImpl loginRepository() {
    ApplicationComponentImpl appComponentImpl = appComponent;
    SettingsManager settingsManager = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
    LoginApi loginApi = (LoginApi) appComponentImpl.loginApiProvider.get();
    UserApi userApi = (UserApi) appComponentImpl.userApiProvider.get();
    FarmRepositoryImpl remoteRepository = new FarmRepositoryImpl(loginApi, userApi);
    FarmRepositoryImpl repository = new FarmRepositoryImpl(remoteRepository, settingsManager);
    return repository;
  }

  /**
   * The API is wrapped twice: a remote source around the API, and a repository around that, as
   * SwitchingProvider2 case 2 does for the storage API.
   */
  public FarmRepositoryImpl questionnaireRepository() {
    QuestionnaireApi questionnaireApi = (QuestionnaireApi) appComponent.questionnaireApiProvider.get();
    RemoteDataSource questionnaireApiImpl = new RemoteDataSource(questionnaireApi);
    FarmRepositoryImpl repository = new FarmRepositoryImpl(questionnaireApiImpl, null);
    return repository;
  }

  public FarmRepositoryImpl tasksRepository() {
    ApplicationComponentImpl appComponentImpl = appComponent;
    TasksApi api = (TasksApi) appComponentImpl.tasksApiProvider.get();
    RemoteDataSource apiImpl = new RemoteDataSource(api);
    PraecticeDatabase database = (PraecticeDatabase) appComponentImpl.praecticeDatabaseProvider.get();
    FarmLocalStore farmLocalStore = new FarmLocalStore(database, 1);
    FarmRepositoryImpl finalRepository = new FarmRepositoryImpl(apiImpl, farmLocalStore);
    return finalRepository;
  }

  /**
   * The view model classes by name, in ViewModelMapProvider's key order, each with its provider.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    MapBuilder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = MapBuilder.newMapBuilder(13);
    map.put("si.garratia.praectice.viewmodels.home.HomeViewModel", (javax.inject.Provider) homeProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel", (javax.inject.Provider) farmSettingsProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmViewModel", (javax.inject.Provider) farmTasksProvider);
    map.put("si.garratia.praectice.viewmodels.login.LoginViewModel", (javax.inject.Provider) loginProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel", (javax.inject.Provider) farmYProvider);
    map.put("si.garratia.praectice.viewmodels.home.HomeItemsViewModel", (javax.inject.Provider) homeCProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel", (javax.inject.Provider) farmC0Provider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel", (javax.inject.Provider) questionnaireGProvider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel", (javax.inject.Provider) questionnaireFProvider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel", (javax.inject.Provider) questionnaireJProvider);
    map.put("si.garratia.praectice.viewmodels.register.RegisterViewModel", (javax.inject.Provider) registerProvider);
    map.put("si.garratia.praectice.viewmodels.SplashViewModel", (javax.inject.Provider) viewModelEProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.TasksViewModel", (javax.inject.Provider) farmI0Provider);
    return LazyClassKeyMap.of(map.build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
