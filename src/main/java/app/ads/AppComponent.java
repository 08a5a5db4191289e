/*
 * Builds the application's object graph by hand. Singletons sit in DoubleCheck providers, each
 * created on its first get() and then shared by every screen. Hilt's managers walk down from
 * retainedComponentBuilder() to an ActivityC, then to a FragmentC or a view component, and call
 * the inject methods there, which fill fields through injectAdsActivity and injectAdsFragment.
 * View models come from viewModelKeys() and viewModelProviders(): Hilt's factory checks a class
 * name against the key map and, through a ViewModelC, creates the instance from the provider map.
 * The nested components add no bindings of their own, so every activity and fragment receives the
 * same singleton instances.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorvofen.xytx.film.MainActivity;
import com.dorvofen.xytx.film.app.XYFilmApp;
import com.dorvofen.xytx.film.base.BaseAdsActivity;
import com.dorvofen.xytx.film.category.HomeCategoryFragment;
import com.dorvofen.xytx.film.category.repo.CategoryRepo;
import com.dorvofen.xytx.film.category.vm.CategoryVM;
import com.dorvofen.xytx.film.home.HomeBrowserFragment;
import com.dorvofen.xytx.film.home.repo.HomeRepo;
import com.dorvofen.xytx.film.home.repo.MainRepo;
import com.dorvofen.xytx.film.home.vm.HomeVM;
import com.dorvofen.xytx.film.home.vm.MainVM;
import com.dorvofen.xytx.film.info.InformationFragment;
import com.dorvofen.xytx.film.info.vm.InformationVM;
import com.dorvofen.xytx.film.launcher.FrontMatterActivity;
import com.dorvofen.xytx.film.launcher.LauncherActivity;
import com.dorvofen.xytx.film.launcher.repo.StartRepo;
import com.dorvofen.xytx.film.launcher.vm.StartVM;
import com.dorvofen.xytx.film.me.MeFragment;
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity;
import com.dorvofen.xytx.film.me.repo.MemberRepo;
import com.dorvofen.xytx.film.me.repo.OtherShareRepo;
import com.dorvofen.xytx.film.me.repo.ReportRepo;
import com.dorvofen.xytx.film.me.vm.MeVM;
import com.dorvofen.xytx.film.me.vm.MemberVM;
import com.dorvofen.xytx.film.me.vm.OtherShareVM;
import com.dorvofen.xytx.film.player.PlayerVideoActivity;
import com.dorvofen.xytx.film.player.repo.PlayerRepo;
import com.dorvofen.xytx.film.player.vm.PlayerVideoVM;
import com.dorvofen.xytx.film.search.SearchActivity;
import com.dorvofen.xytx.film.search.repo.SearchRepo;
import com.dorvofen.xytx.film.search.vm.SearchVM;
import com.dorvofen.xytx.film.vonly.VipOnlyFragment;
import com.dorvofen.xytx.film.vonly.repo.VipOnlyRepo;
import com.dorvofen.xytx.film.vonly.vm.VipOnlyVM;
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporterImpl;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application's component, written by hand in place of the one Hilt's processor generates,
 * with its retained, activity, fragment, view and view-model components nested below. Each
 * implements the entry points that Hilt's managers and view-model factories cast it to.
 * Bindings: the singletons below; view models by class name, keyed as Hilt's LazyClassKeyMap reads
 * them.
 */
public final class AppComponent implements AppInjectorComponent, SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  private final ApplicationContextModule applicationContextModule;

  /**
   * DoubleCheck.provider runs the lambda on the first get() only, with thread-safe initialisation,
   * and returns that same instance on every later get().
   */
  private final Provider<CommandChannels> commandChannelsProvider =
      DoubleCheck.provider(CommandChannels::new);

  /**
   * GsonHolder.getGson is called at most once; every repo and screen given Gson shares that
   * instance.
   */
  private final Provider<Gson> gsonProvider = DoubleCheck.provider(GsonHolder::getGson);

  /**
   * The ApiClient is created only when filmApi() or a repo first needs it, because the FilmApi
   * provider below reaches it lazily.
   */
  private final Provider<ApiClient> apiClientProvider =
      DoubleCheck.provider(ConfigHolder::getSettings);

  /**
   * FilmApi is fetched from the ApiClient once, so all repos share one service instance.
   */
  private final Provider<FilmApi> filmApiProvider =
      DoubleCheck.provider(() -> apiClientProvider.get().getService(FilmApi.class));

  /**
   * Each repo is built on first use with the shared FilmApi and Gson, and is reused by every view
   * model asking for it afterwards.
   */
  private final Provider<StartRepo> startRepoProvider =
      DoubleCheck.provider(() -> new StartRepo(filmApi(), gson()));

  private final Provider<HomeRepo> homeRepoProvider =
      DoubleCheck.provider(() -> new HomeRepo(filmApi(), gson()));

  private final Provider<MainRepo> mainRepoProvider =
      DoubleCheck.provider(() -> new MainRepo(filmApi(), gson()));

  private final Provider<CategoryRepo> categoryRepoProvider =
      DoubleCheck.provider(() -> new CategoryRepo(filmApi(), gson()));

  private final Provider<VipOnlyRepo> vipOnlyRepoProvider =
      DoubleCheck.provider(() -> new VipOnlyRepo(filmApi(), gson()));

  /**
   * One OtherShareRepo instance serves InformationVM, MeVM and OtherShareVM alike.
   */
  private final Provider<OtherShareRepo> otherShareRepoProvider =
      DoubleCheck.provider(() -> new OtherShareRepo(filmApi(), gson()));

  private final Provider<MemberRepo> memberRepoProvider =
      DoubleCheck.provider(() -> new MemberRepo(filmApi(), gson()));

  private final Provider<ReportRepo> reportRepoProvider =
      DoubleCheck.provider(() -> new ReportRepo(filmApi(), gson()));

  private final Provider<SearchRepo> searchRepoProvider =
      DoubleCheck.provider(() -> new SearchRepo(filmApi(), gson()));

  private final Provider<PlayerRepo> playerRepoProvider =
      DoubleCheck.provider(() -> new PlayerRepo(filmApi(), gson()));

  /**
   * The reporter wraps the ReportRepo singleton, so ad reports and any other ReportRepo user go
   * through the same repo instance.
   */
  private final Provider<AdEventReporter> adEventReporterProvider =
      DoubleCheck.provider(() -> new AdReporterImpl(reportRepoProvider.get()));

  /**
   * Only Builder.build() calls this, and only after the module has been checked as present.
   */
  private AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  /**
   * The application obtains the graph through this builder, and the builder requires an
   * ApplicationContextModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public CommandChannels commandChannels() {
    return commandChannelsProvider.get();
  }

  public Gson gson() {
    return gsonProvider.get();
  }

  public FilmApi filmApi() {
    return filmApiProvider.get();
  }

  public AdEventReporter adEventReporter() {
    return adEventReporterProvider.get();
  }

  /**
   * Nothing is set here, so the application receives no fields from the graph.
   */
  @Override
  public void inject(XYFilmApp app) {
  }

  /** No module disables the fix, so Hilt fragments keep returning a null context once detached. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Returns a fresh builder on every call; each one produces a new retained component with its own
   * lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedCBuilder();
  }

  /** The @HiltViewModel keys, as the key module's lazy class keys: class names. */
  Map<Class<?>, Boolean> viewModelKeys() {
    Map<String, Boolean> keys = new HashMap<>();
    keys.put(CategoryVM.class.getName(), true);
    keys.put(DetailViewModel.class.getName(), true);
    keys.put(HomeVmClassNameConstants.className, true);
    keys.put(InformationVM.class.getName(), true);
    keys.put(MainVM.class.getName(), true);
    keys.put(MeVM.class.getName(), true);
    keys.put(MemberVM.class.getName(), true);
    keys.put(OtherShareVM.class.getName(), true);
    keys.put(ViewModelClassNames.viewModelClassName, true);
    keys.put(SearchVmKey.SEARCH_VM_CLASS_NAME, true);
    keys.put(StartVM.class.getName(), true);
    keys.put(VipOnlyVmClassNameA.className, true);
    return LazyClassKeyMap.of(keys);
  }

  /** One provider per @HiltViewModel, under the same class names as viewModelKeys(). */
  Map<Class<?>, Provider<ViewModel>> viewModelProviders(SavedStateHandle savedStateHandle) {
    // Each provider creates a new view model on every get(); only the repos behind them are
    // shared. For example, MeVM and InformationVM built on the same screen both receive the one
    // OtherShareRepo.
    Map<String, Provider<ViewModel>> providers = new HashMap<>();
    providers.put(CategoryVM.class.getName(), () -> new CategoryVM(categoryRepoProvider.get()));
    // DetailViewModel gets a new DetailRepository each time rather than a shared singleton.
    providers.put(DetailViewModel.class.getName(), () -> new DetailViewModel(new DetailRepository()));
    providers.put(HomeVmClassNameHolder.className, () -> new HomeVM(homeRepoProvider.get()));
    providers.put(InformationVM.class.getName(), () -> new InformationVM(otherShareRepoProvider.get()));
    providers.put(MainVM.class.getName(), () -> new MainVM(mainRepoProvider.get()));
    providers.put(MeVM.class.getName(), () -> new MeVM(otherShareRepoProvider.get()));
    providers.put(MemberVM.class.getName(), () -> new MemberVM(memberRepoProvider.get()));
    providers.put(OtherShareVM.class.getName(), () -> new OtherShareVM(otherShareRepoProvider.get()));
    providers.put(PlayerVideoVmNames.viewModelClassName, () -> new PlayerVideoVM(playerRepoProvider.get()));
    providers.put(SearchVmClassName.SEARCH_VM_CLASS_NAME, () -> new SearchVM(searchRepoProvider.get()));
    // StartVM is the only view model here that also takes the shared Gson.
    providers.put(StartVM.class.getName(), () -> new StartVM(startRepoProvider.get(), gson()));
    providers.put(VipOnlyVmClassNameB.className, () -> new VipOnlyVM(vipOnlyRepoProvider.get()));
    return LazyClassKeyMap.of(providers);
  }

  /** Sets the @Inject fields of a screen built on HiltAdsActivity, by its class. */
  void injectAdsActivity(BaseAdsActivity<?, ?> activity) {
    // Every ads screen receives the reporter first. The instanceof checks then add per-screen
    // fields, and a screen matching none of them gets only the reporter.
    activity.setReporter(adEventReporter());
    // MemberCenterActivity receives both the shared CommandChannels and Gson.
    if (activity instanceof MemberCenterActivity) {
      ((MemberCenterActivity) activity).setAppEventHubs(commandChannels());
      ((MemberCenterActivity) activity).setGson(gson());
    }
    if (activity instanceof MainActivity) {
      ((MainActivity) activity).setAppEventHubs(commandChannels());
    }
    // FrontMatterActivity additionally receives only Gson.
    if (activity instanceof FrontMatterActivity) {
      ((FrontMatterActivity) activity).setGson(gson());
    }
  }

  /** Sets the @Inject field every ads fragment has; the fragment's entry point sets the rest. */
  void injectAdsFragment(BaseAdsFragment<?, ?> fragment) {
    fragment.setReporter(adEventReporter());
  }

  /**
   * Built once by the application before any injection happens.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule module) {
      // checkNotNull throws NullPointerException on a null module, so a null module is refused at
      // the setter rather than at build().
      this.applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /**
   * Hilt's retained manager uses this builder to make one retained component per activity's
   * retained scope.
   */
  private final class RetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // build() throws unless savedStateHandleHolder(...) was called first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedC();
    }
  }

  private final class RetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Each retained component owns its own lifecycle, which Hilt's manager reaches through
     * getActivityRetainedLifecycle().
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every call gives a new builder linked to this retained component, so each activity
      // instance gets its own ActivityC.
      return new ActivityCBuilder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  private final class ActivityCBuilder implements ActivityComponentBuilder {
    private final RetainedC retained;
    private Activity activity;

    ActivityCBuilder(RetainedC retained) {
      this.retained = retained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws until activity(...) has been given a non-null activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(retained);
    }
  }

  private final class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      AdsActivityEntryPoint, PlayerVideoEntryPoint, SearchActivityInjector, SearchV3ActivityInjector,
      LauncherComponent, FrontMatterComponent {
    private final RetainedC retained;

    ActivityC(RetainedC retained) {
      this.retained = retained;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds the key map and a new ViewModelCBuilder. Hilt's factory later uses that
      // builder to make one ViewModelC per view model, carrying that view model's
      // SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          viewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public void injectActivity(BaseAdsActivity<?, ?> activity) {
      // A PlayerVideoActivity arriving through the generic entry point is routed to its overload
      // so that it also gets its factory. The return keeps injectAdsActivity from running a second
      // time.
      if (activity instanceof PlayerVideoActivity) {
        injectActivity((PlayerVideoActivity) activity);
        return;
      }
      injectAdsActivity(activity);
    }

    @Override
    public void injectActivity(PlayerVideoActivity activity) {
      injectAdsActivity(activity);
      // Runs after the shared ads fields, so the player-specific injection sees the reporter
      // already set.
      PlayerVideoInjector.injectFactory(activity, commandChannels());
    }

    @Override
    public void inject(SearchActivity activity) {
      // SearchActivity, LauncherActivity and FrontMatterActivity need nothing beyond the shared
      // ads injection.
      injectAdsActivity(activity);
    }

    @Override
    public void injectActivity(LauncherActivity activity) {
      injectAdsActivity(activity);
    }

    @Override
    public void injectActivity(FrontMatterActivity activity) {
      injectAdsActivity(activity);
    }
  }

  private final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ActivityC activityC;
    private Fragment fragment;

    FragmentCBuilder(ActivityC activityC) {
      this.activityC = activityC;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fragment components keep only their activity component, through which they reach the same
      // singletons and view-model factory.
      return new FragmentC(activityC);
    }
  }

  private final class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      HomeBrowserFragmentEntryPoint, HomeCategoryFragmentEntryPoint, VipOnlyFragmentEntryPoint,
      InformationComponent, MeComponent {
    private final ActivityC activityC;

    FragmentC(ActivityC activityC) {
      this.activityC = activityC;
    }

    @Override
    public void inject(HomeBrowserFragment fragment) {
      injectAdsFragment(fragment);
      HomeBrowserFragmentInjector.injectDependency(fragment, commandChannels());
    }

    @Override
    public void inject(HomeCategoryFragment fragment) {
      // HomeCategoryFragment and VipOnlyFragment receive only CommandChannels, not the ad
      // reporter.
      fragment.appEventHubs = commandChannels();
    }

    @Override
    public void inject(VipOnlyFragment fragment) {
      VipOnlyFragmentInjector.injectDependency(fragment, commandChannels());
    }

    @Override
    public void inject(InformationFragment fragment) {
      injectAdsFragment(fragment);
    }

    @Override
    public void inject(MeFragment fragment) {
      // MeFragment gets the reporter first and then the shared CommandChannels.
      injectAdsFragment(fragment);
      fragment.appEventHubs = commandChannels();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's factory, so their view models resolve against the same key
      // and provider maps.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder for a view created inside a fragment.
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * The view components built here bind nothing, so a Hilt view gets no fields from this graph.
   */
  private final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws unless view(...) was called with a non-null view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewC();
    }
  }

  private final class ViewC implements ViewComponent, GeneratedComponent {
  }

  private final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws unless view(...) was called with a non-null view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentC();
    }
  }

  private final class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * Hilt's view-model factory fills both fields for each view model it creates.
   */
  private final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // build() throws if either the handle or the lifecycle is missing; only the handle is passed
      // on to ViewModelC.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelC(savedStateHandle);
    }
  }

  private final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SavedStateHandle savedStateHandle;

    ViewModelC(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // A fresh provider map is built on every call, using this view model's handle.
      return viewModelProviders(savedStateHandle);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is always empty.
      return Collections.emptyMap();
    }
  }
}
