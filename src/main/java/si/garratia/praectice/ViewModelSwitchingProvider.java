/*
 * Builds one view model per get() call from its fixed index, constructing every dependency fresh.
 * Cases ask ViewModelComponentImpl for repositories and map handlers and fetch SettingsManager
 * from the app component's provider. Nothing is cached here, so two calls with the same index
 * return distinct view models with distinct repositories. Cases 0 and 5 take no arguments. Every
 * other case needs SettingsManager, and only cases 1 and 2 also need a map handler.
 */
package si.garratia.praectice;

import si.garratia.praectice.maps.FarmMapHandler;
import si.garratia.praectice.network.api.StorageApi;
import si.garratia.praectice.settings.SettingsManager;
import si.garratia.praectice.utils.FarmFeatureMapper;
import si.garratia.praectice.viewmodels.home.HomeItemsViewModel;
import si.garratia.praectice.viewmodels.home.HomeViewModel;
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel;
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel;
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

/**
 * One class serves every view model, and switchIndex picks what get() builds. Indices must match
 * the fields set in ViewModelComponentImpl and the key order in ActivityComponentImpl. For example,
 * index 3 builds login.LoginViewModel, which is the fourth key there.
 */
public final class ViewModelSwitchingProvider implements dagger.internal.Provider {
  public final ApplicationComponentImpl appComponent;
  /**
   * Back-reference to the component whose helpers build repositories. It is set while that
   * component's constructor is still running.
   */
  public final ViewModelComponentImpl viewModelComponent;
  /**
   * Fixed for the provider's life; ViewModelComponentImpl assigns one of 0 to 10, 12 or 13.
   */
  public final int switchIndex;

  public ViewModelSwitchingProvider(ApplicationComponentImpl applicationComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int switchIndex) {
    appComponent = applicationComponentImpl;
    viewModelComponent = viewModelComponentImpl;
    this.switchIndex = switchIndex;
  }

  @Override
  public Object get() {
    ApplicationComponentImpl appComponentImpl = appComponent;
    ViewModelComponentImpl viewModelComponentImpl = viewModelComponent;
    int switchIndex = this.switchIndex;

    // Example: index 13 runs case 13, which calls tasksRepository, fetches the settings and
    // returns a new TasksViewModel.
    switch (switchIndex) {
      case 0:
        HomeViewModel viewModel = new HomeViewModel();
        return viewModel;
      case 1:
        // A new map handler for this view model, with its own job, from the static helper.
        FarmMapHandler mapHandler = viewModelComponentImpl.createMapHandler();
        FarmRepositoryImpl repositoryImpl = viewModelComponentImpl.farmRepository();
        // farmRepository and tasksRepository give separate objects over the same database, built
        // for this call only.
        FarmRepositoryImpl tasksRepository = viewModelComponentImpl.tasksRepository();
        FarmFeatureMapper featureMapper = new FarmFeatureMapper();
        SettingsManager settingsManager = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        // repositoryImpl and tasksRepository have the same type, so swapping them still compiles
        // but changes which repository fills each constructor slot.
        return new FarmDetailViewModel(mapHandler, repositoryImpl, tasksRepository, featureMapper, settingsManager);
      case 2:
        FarmMapHandler mapHandler2 = viewModelComponentImpl.createMapHandler();
        SettingsManager settingsManager2 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        FarmRepositoryImpl farmRepositoryImpl = viewModelComponentImpl.farmRepository();
        // viewModelComponentImpl.appComponent is the same object as appComponentImpl, since
        // ViewModelComponentImpl passes its own appComponent to every provider.
        StorageApi storageApi = (StorageApi) viewModelComponentImpl.appComponent.storageApiProvider.get();
        // The inner wrapper holds storageApi and the outer repository holds the wrapper, as
        // questionnaireRepository does with the questionnaire API.
        si.garratia.praectice.repository.RemoteDataSource storageDataSource = new si.garratia.praectice.repository.RemoteDataSource(storageApi);
        // Passes null in the slot where tasksRepository gives a FarmLocalStore.
        FarmRepositoryImpl storageRepository = new FarmRepositoryImpl(storageDataSource, null);
        FarmFeatureMapper featureMapper2 = new FarmFeatureMapper();
        // Settings come second here but last for FarmDetailViewModel. Check each constructor's
        // order, since two FarmRepositoryImpl arguments can be swapped without a compile error.
        return new FarmViewModel(mapHandler2, settingsManager2, farmRepositoryImpl, storageRepository, featureMapper2);
      case 3:
        // Cases 3 and 10 each call loginRepository, so the login and register view models never
        // share its repository objects.
        FarmRepositoryImpl farmRepositoryImpl2 = viewModelComponentImpl.loginRepository();
        SettingsManager settingsManager3 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        si.garratia.praectice.viewmodels.login.LoginViewModel loginViewModel = new si.garratia.praectice.viewmodels.login.LoginViewModel(farmRepositoryImpl2, settingsManager3);
        return loginViewModel;
      case 4:
        SettingsManager settingsManager4 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        FarmRepositoryImpl farmRepositoryImpl3 = viewModelComponentImpl.farmRepository();
        IotDetailsViewModel detailsViewModel = new IotDetailsViewModel(farmRepositoryImpl3, settingsManager4);
        return detailsViewModel;
      case 5:
        HomeItemsViewModel itemsViewModel = new HomeItemsViewModel();
        return itemsViewModel;
      case 6:
        SettingsManager settingsManager5 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        FarmRepositoryImpl farmRepositoryImpl4 = viewModelComponentImpl.farmRepository();
        FarmFeatureMapper featureMapper3 = new FarmFeatureMapper();
        // Settings are the first argument here, unlike cases 4, 7 and 13, where they come last.
        PlaceDetailsViewModel detailsViewModel2 = new PlaceDetailsViewModel(settingsManager5, farmRepositoryImpl4, featureMapper3);
        return detailsViewModel2;
      case 7:
        // Cases 7, 8 and 9 each build their own questionnaire repository, so these three view
        // models hold different repository objects.
        FarmRepositoryImpl questionnaireRepository = viewModelComponentImpl.questionnaireRepository();
        SettingsManager settingsManager6 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        return new si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel(questionnaireRepository, settingsManager6);
      case 8:
        SettingsManager settingsManager7 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        FarmRepositoryImpl questionnaireRepository2 = viewModelComponentImpl.questionnaireRepository();
        QuestionnaireViewModel questionnaireViewModel = new QuestionnaireViewModel(questionnaireRepository2, settingsManager7);
        return questionnaireViewModel;
      case 9:
        FarmRepositoryImpl questionnaireRepository3 = viewModelComponentImpl.questionnaireRepository();
        SettingsManager settingsManager9 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        QuestionnaireListViewModel questionnaireListViewModel = new QuestionnaireListViewModel(questionnaireRepository3, settingsManager9);
        return questionnaireListViewModel;
      case 10:
        FarmRepositoryImpl loginRepository = viewModelComponentImpl.loginRepository();
        SettingsManager settingsManager10 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        si.garratia.praectice.viewmodels.register.RegisterViewModel registerViewModel = new si.garratia.praectice.viewmodels.register.RegisterViewModel(loginRepository, settingsManager10);
        return registerViewModel;
      case 12:
        SettingsManager settingsManager11 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        // Needs only the settings; no repository is built for this index.
        si.garratia.praectice.viewmodels.SplashViewModel loggedInViewModel = new si.garratia.praectice.viewmodels.SplashViewModel(settingsManager11);
        return loggedInViewModel;
      case 13:
        FarmRepositoryImpl tasksRepository2 = viewModelComponentImpl.tasksRepository();
        SettingsManager settingsManager13 = (SettingsManager) appComponentImpl.settingsManagerProvider.get();
        TasksViewModel tasksViewModel = new TasksViewModel(tasksRepository2, settingsManager13);
        return tasksViewModel;
      // Only indices 0 to 13, without 11, are valid. Any other index throws AssertionError carrying the index.
      default:
        throw new AssertionError(switchIndex);
    }
  }
}
