/*
 * Wires the view models for one view-model scope. The constructor creates one
 * ViewModelSwitchingProvider per view model, each tagged with an index and a back-reference to
 * this component, and getHiltViewModelMap publishes them keyed by class name. When a provider's
 * get runs, it calls back into the helper methods here for repositories and map handlers. Those
 * helpers construct new data sources, local stores, repositories and map handlers on every call.
 * Only the APIs, the database and the settings are fetched from the app component's providers.
 */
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

public final class ViewModelComponentImpl implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
  /**
   * Source of every API, database and settings provider the helpers below read.
   * ViewModelSwitchingProvider receives this same object.
   */
  public final ApplicationComponentImpl appComponent;
  /**
   * There is one provider per view model class, created once per component. Every map built by
   * getHiltViewModelMap therefore hands out these same provider objects.
   */
  public final ViewModelSwitchingProvider homeViewModelProvider;
  public final ViewModelSwitchingProvider farmDetailViewModelProvider;
  public final ViewModelSwitchingProvider farmViewModelProvider;
  public final ViewModelSwitchingProvider loginViewModelProvider;
  public final ViewModelSwitchingProvider iotDetailsViewModelProvider;
  public final ViewModelSwitchingProvider homeItemsViewModelProvider;
  public final ViewModelSwitchingProvider placeDetailsViewModelProvider;
  public final ViewModelSwitchingProvider questionnaireInstancesViewModelProvider;
  public final ViewModelSwitchingProvider questionnaireViewModelProvider;
  public final ViewModelSwitchingProvider questionnaireListViewModelProvider;
  public final ViewModelSwitchingProvider registerViewModelProvider;
  /**
   * Index 12: this provider builds SplashViewModel and is stored under that class name in
   * getHiltViewModelMap.
   */
  public final ViewModelSwitchingProvider loggedInViewModelProvider;
  public final ViewModelSwitchingProvider tasksViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponent) {
    appComponent = applicationComponentImpl;
    // The indices 0 to 13 must stay aligned with ViewModelSwitchingProvider's cases. Its constructor only
    // stores this reference, so nothing reads the partly built component before this constructor
    // returns.
    homeViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 0);
    farmDetailViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 1);
    farmViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 2);
    loginViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 3);
    iotDetailsViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 4);
    homeItemsViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 5);
    placeDetailsViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 6);
    questionnaireInstancesViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 7);
    questionnaireViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 8);
    questionnaireListViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 9);
    registerViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 10);
    // Index 11 is skipped: no field holds it and ViewModelSwitchingProvider.get throws for it. A
    // view model added at 11 would need a case there too.
    loggedInViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 12);
    tasksViewModelProvider = new ViewModelSwitchingProvider(appComponent, this, 13);
  }

  /**
   * Static. Each call builds a new MapLayerManager with its own new job, so handlers never share a job. The job
   * is set on the manager before the handler wraps it.
   */
  public static FarmMapHandler createMapHandler() {
    MapLayerManager mapLayerManager = new MapLayerManager();
    // A null parent makes this a root job, so cancelling any outside job does not reach it.
    CompletableJob job = JobKt.Job(null);
    mapLayerManager.job = job;
    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
    return new FarmMapHandler(mapLayerManager);
  }

  /**
   * The two FarmApi providers fill different argument slots of FarmRemoteDataSource; keep their order. The 0 passed
   * to FarmLocalStore here is 1 in tasksRepository, and both repositories read the same database.
   */
  public FarmRepositoryImpl farmRepository() {
    FarmRemoteDataSource remoteDataSource = new FarmRemoteDataSource((FarmApi) appComponent.farmApiProvider.get(), (FarmApi) appComponent.farmApiWithMoshiProvider.get(), (IndicatorsApi) appComponent.indicatorsApiProvider.get(), (StatusApi) appComponent.statusApiProvider.get());
    PraecticeDatabase database = (PraecticeDatabase) appComponent.praecticeDatabaseProvider.get();
    FarmLocalStore farmLocalStore = new FarmLocalStore(database, 0);
    // FarmRepositoryImpl has several constructors. The one that runs here is picked by the static
    // types of these two arguments, a FarmRemoteDataSource and a FarmLocalStore, so changing a
    // variable's declared type can select a different constructor.
    return new FarmRepositoryImpl(remoteDataSource, farmLocalStore);
  }

  /**
   * Builds a new two-layer repository on each call: an inner one over the login and user APIs,
   * wrapped by an outer one that also holds the settings. LoginViewModel and RegisterViewModel
   * each get their own.
   */
  public FarmRepositoryImpl loginRepository() {
    SettingsManager settingsManager = (SettingsManager) appComponent.settingsManagerProvider.get();
    LoginApi loginApi = (LoginApi) appComponent.loginApiProvider.get();
    UserApi userApi = (UserApi) appComponent.userApiProvider.get();
    // Both layers are FarmRepositoryImpl. The argument types, (LoginApi, UserApi) here and
    // (FarmRepositoryImpl, SettingsManager) below, are what select each constructor.
    FarmRepositoryImpl remoteRepository = new FarmRepositoryImpl(loginApi, userApi);
    return new FarmRepositoryImpl(remoteRepository, settingsManager);
  }

  /**
   * The API is wrapped twice: a remote source around the API, and a repository around that, as
   * ViewModelSwitchingProvider case 2 does for the storage API.
   */
  public FarmRepositoryImpl questionnaireRepository() {
    QuestionnaireApi questionnaireApi = (QuestionnaireApi) appComponent.questionnaireApiProvider.get();
    RemoteDataSource questionnaireDataSource = new RemoteDataSource(questionnaireApi);
    // The second argument is null, where tasksRepository passes a FarmLocalStore.
    return new FarmRepositoryImpl(questionnaireDataSource, null);
  }

  /**
   * Each call builds a new tasks data source and a new local store, so FarmDetailViewModel and
   * TasksViewModel never share either one.
   */
  public FarmRepositoryImpl tasksRepository() {
    TasksApi tasksApi = (TasksApi) appComponent.tasksApiProvider.get();
    RemoteDataSource tasksDataSource = new RemoteDataSource(tasksApi);
    PraecticeDatabase database = (PraecticeDatabase) appComponent.praecticeDatabaseProvider.get();
    FarmLocalStore farmLocalStore = new FarmLocalStore(database, 1);
    return new FarmRepositoryImpl(tasksDataSource, farmLocalStore);
  }

  /**
   * The view model classes by name, in ActivityComponentImpl's key order, each with its provider.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // The 13 matches the count of puts below; keep the two in step when adding a view model.
    MapBuilder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = MapBuilder.newMapBuilder(13);
    // Keys are class names in strings, not class literals. Renaming or moving a view model still
    // compiles but leaves a stale key, so update the name here and in ActivityComponentImpl.
    map.put("si.garratia.praectice.viewmodels.home.HomeViewModel", (javax.inject.Provider) homeViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel", (javax.inject.Provider) farmDetailViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.FarmViewModel", (javax.inject.Provider) farmViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.login.LoginViewModel", (javax.inject.Provider) loginViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel", (javax.inject.Provider) iotDetailsViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.HomeItemsViewModel", (javax.inject.Provider) homeItemsViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel", (javax.inject.Provider) placeDetailsViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel", (javax.inject.Provider) questionnaireInstancesViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel", (javax.inject.Provider) questionnaireViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel", (javax.inject.Provider) questionnaireListViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.register.RegisterViewModel", (javax.inject.Provider) registerViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.SplashViewModel", (javax.inject.Provider) loggedInViewModelProvider);
    map.put("si.garratia.praectice.viewmodels.home.farm.TasksViewModel", (javax.inject.Provider) tasksViewModelProvider);
    return LazyClassKeyMap.of(map.build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns the same immutable empty map each time; any attempt to add to it throws.
    return Collections.emptyMap();
  }
}
