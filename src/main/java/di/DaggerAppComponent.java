/*
 * Wires the app by hand in the shape of Dagger output. Control runs from builder() through
 * context() and application() to build(), whose constructor creates every provider and fills two
 * lookup maps. The application then calls inject(MyApplication) to receive a dispatching injector
 * over the injectors map. When a registered screen is injected, its base-class fields are set
 * first and its own fields after. Later, each view model the screen asks for is created on demand
 * through the viewModels map, with fresh repositories that share the single preferences and
 * service instances.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evrivo.glamera.app.MyApplication;
import com.evrivo.glamera.app.MyApplicationInjector;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.AddressesServices;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import com.evrivo.glamera.data.remote.WalletServices;
import com.evrivo.glamera.data.repo.AddressesRepository;
import com.evrivo.glamera.data.repo.AddressesRepository_Factory;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.data.repo.AuthRepository_Factory;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.data.repo.BookingRepository_Factory;
import com.evrivo.glamera.data.repo.CreateBookingRepository;
import com.evrivo.glamera.data.repo.CreateBookingRepository_Factory;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.FavouriteRepository_Factory;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.GeneralRepository_Factory;
import com.evrivo.glamera.data.repo.HomeRepository;
import com.evrivo.glamera.data.repo.HomeRepository_Factory;
import com.evrivo.glamera.data.repo.ProviderRepository;
import com.evrivo.glamera.data.repo.ProviderRepository_Factory;
import com.evrivo.glamera.data.repo.WalletRepository;
import com.evrivo.glamera.data.repo.WalletRepository_Factory;
import com.evrivo.glamera.data.service.MyFirebaseMessagingService;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordActivity;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordMembersInjector;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordViewModel;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordActivity;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordViewModel;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.auth.sign_in.SignInViewModel;
import com.evrivo.glamera.ui.auth.sign_up.SignUpActivity;
import com.evrivo.glamera.ui.auth.sign_up.SignUpActivityMembersInjector;
import com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberActivity;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivityMembersInjector;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsViewModel;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingViewModel;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingViewModel;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingViewModel;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.home.HomeActivityMembersInjector;
import com.evrivo.glamera.ui.main.branch.BranchActivity;
import com.evrivo.glamera.ui.main.branch.BranchActivityMembersInjector;
import com.evrivo.glamera.ui.main.branch.BranchViewModel;
import com.evrivo.glamera.ui.profile.about.AboutActivity;
import com.evrivo.glamera.ui.profile.about.AboutViewModel;
import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackActivity;
import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackActivity_MembersInjector;
import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackViewModel;
import com.evrivo.glamera.ui.profile.about.contact_us.ContactUsActivity;
import com.evrivo.glamera.ui.profile.about.contact_us.ContactUsViewModel;
import com.evrivo.glamera.ui.profile.change_city.ChangeCityActivity;
import com.evrivo.glamera.ui.profile.change_city.ChangeCityActivity_MembersInjector;
import com.evrivo.glamera.ui.profile.change_city.ChangeCityViewModel;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileActivity;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileActivityMembersInjector;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileViewModel;
import com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordActivity;
import com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel;
import com.evrivo.glamera.ui.profile.favourites.FavouritesTabsActivity;
import com.evrivo.glamera.ui.profile.invoices.InvoicesActivity;
import com.evrivo.glamera.ui.profile.invoices.detail.InvoicesDetailActivity;
import com.evrivo.glamera.ui.profile.wallet.WalletActivity;
import com.evrivo.glamera.ui.profile.wallet.WalletViewModel;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivityInjector;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsViewModel;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivityMembersInjector;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneViewModel;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity_MembersInjector;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsActivity;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsActivity_MembersInjector;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsViewModel;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsActivity;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsActivityInjector;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsViewModel;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivityInjector;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsViewModel;
import com.evrivo.glamera.ui.provider_details.success_booking.SuccessBookingActivity;
import com.evrivo.glamera.ui.provider_details.success_booking.SuccessBookingActivityInjector;
import com.evrivo.glamera.ui.provider_details.working_times.ProviderWorkingTimesActivity;
import com.evrivo.glamera.ui.shared.gallery_slider.GallerySliderActivity;
import com.evrivo.glamera.ui.shared.html_viewer.HTMLViewerActivity;
import com.evrivo.glamera.ui.shared.html_viewer.HtmlViewerViewModel;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesActivity;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.AddNewAddressActivity;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.AddNewAddressViewModel;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationActivity;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModel;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModelFactory;
import com.evrivo.glamera.ui.shared.web_view.WebViewActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivityInjector;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageViewModel;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivityInjector;
import com.evrivo.glamera.utils.NetworkChecker;
import com.evrivo.glamera.utils.ResourceProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import analytics.Analytics;
import app.area.AreaDialogFragment;
import app.area.AreaDialogFragmentMembersInjector;
import app.area.AreaViewModel;
import app.area.AreaViewModelFactory;
import app.auth.ForgotPasswordViewModelFactory;
import app.auth2.ResetPasswordViewModelFactory;
import app.booking.BookingViewModel;
import app.booking.BookingViewModelFactory;
import app.di2.AddressesServicesFactory;
import app.di2.AppPreferencesFactory;
import app.di2.AppSettingsPrefsFactory;
import app.di2.AppUtilsFactory;
import app.di2.AuthServicesFactory;
import app.di2.BookingDetailsServicesFactory;
import app.di2.ClientFactory;
import app.di2.ClientModule;
import app.di2.CreateBookingServicesFactory;
import app.di2.DeviceInfoFactory;
import app.di2.FavouriteServicesFactory;
import app.di2.GeneralServicesFactory;
import app.di2.HelperFactory;
import app.di2.HttpModule;
import app.di2.InterceptorFactory;
import app.di2.LoggingInterceptorFactory;
import app.di2.OkHttpClientFactory;
import app.di2.PreferencesModule;
import app.di2.ProviderServicesFactory;
import app.di2.RetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.SearchServicesFactory;
import app.di2.ServicesModule;
import app.di2.SessionPrefsFactory;
import app.di2.SocketFactory;
import app.di2.UtilsModule;
import app.di2.WalletServicesFactory;
import app.di2.WebSocketModule;
import app.favourites.FavouritesFragment;
import app.favourites.FavouritesViewModel;
import app.home.HomeFragment;
import app.home.HomeFragmentMembersInjector;
import app.home.HomeViewModelFactory;
import app.offers.OffersFragment;
import app.offers.OffersFragment_MembersInjector;
import app.offers.OffersViewModel;
import app.offers.OffersViewModel_Factory;
import app.profile.ProfileFragment;
import app.profile.ProfileFragment_MembersInjector;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModelFactory;
import app.ui.BaseActivity;
import app.ui.BaseActivityInjector;
import app.ui.BaseDialogFragment;
import app.ui.BaseDialogFragmentInjector;
import app.ui.BaseFragment;
import app.ui.BaseFragmentInjector;
import app.web.WebPageContent;
import booking.BookingFragment;
import booking.SuccessBookingViewModel;
import booking.di.BookingDetailsPresenterFactory;
import booking.list.BookingListFragment;
import booking.list.BookingListFragmentInjector;
import booking.list.BookingListViewModel;
import booking.list.BookingListViewModelFactory;
import booking.report.ReportBookingViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;
import provider.subtags.ProviderSubTagsFragment;
import provider.subtags.ProviderSubTagsFragmentMembersInjector;
import provider.subtags.ProviderSubTagsViewModel;
import provider.subtags.ProviderSubTagsViewModelFactory;
import retrofit2.Retrofit;
import slider.SliderViewModel;
import success.SuccessViewModel;
import tabs.TabsViewModel;
import viewmodel.BranchSummary;
import workinghours.ui.WorkingHoursDialog;
import workingtimes.ProviderInfoListener;

/**
 * The app's dependency graph, built the way Dagger builds a component: the app/di2 modules feed
 * their factories, the repositories come from their _Factory classes, every screen's view model
 * is made with its repositories by one ViewModelProvider.Factory, and each screen, the push
 * service and the application get an injector that fills the fields their *Injector classes set.
 * Preferences, the HTTP stack and the services are single instances; a socket, a disposable
 * container, a network checker and a repository are new for each injection.
 */
public final class DaggerAppComponent {

    /**
     * Wrapped in DoubleCheck in the constructor, so the first get() creates the one AppPreferences
     * and every later call, from any screen, returns that same object.
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Read once per activity injection, so each activity gets whatever DeviceInfoFactory's
     * provider returns at that moment.
     */
    private final Provider<NetworkChecker> networkCheckerProvider;

    /**
     * Supplies the Analytics value given to the application and to several screens. It is not
     * wrapped in DoubleCheck, so whether a get() returns a new object rests on SocketFactory.
     */
    private final Provider<Analytics> socketProvider;

    /**
     * Keyed by the exact view-model class a screen asks for; a subclass or superclass of a key is
     * not matched. Filled once in the constructor and only read afterwards.
     */
    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels = new HashMap<>();

    /**
     * One factory instance shared by every activity, fragment and dialog. It reads viewModels only
     * when create runs, so entries put in the constructor after this field is initialised are
     * still found.
     */
    private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // A class with no entry arrives here as null, for example a new view model that nobody
            // put in the map.
            Provider<? extends ViewModel> provider = viewModels.get(modelClass);
            if (provider == null) {
                // Fails at the first request for such a view model, naming the class, instead of
                // returning null.
                throw new IllegalArgumentException("No view model bound for " + modelClass);
            }
            // Each call runs the provider once; for the lambda and method-reference entries that
            // means a new view model with freshly provided repositories. ViewModelProvider calls
            // create only when its store holds no instance for the key yet. cast throws
            // ClassCastException if a provider returns another type.
            return modelClass.cast(provider.get());
        }
    };

    /**
     * Class-keyed injector factories that inject(MyApplication) passes to the dispatching
     * injector. An object is injected only if its class has an entry here.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

    private DaggerAppComponent(Builder builder) {
        // Wraps the builder's context as a provider that always returns that same object; every
        // context-needing factory below reads it.
        Provider<Context> contextProvider = InstanceFactory.create(builder.context);
        // Each module object is created once and shared by all the factories that take it.
        UtilsModule utilsModule = new UtilsModule();
        PreferencesModule preferencesModule = new PreferencesModule();
        HttpModule httpModule = new HttpModule();
        ServicesModule servicesModule = new ServicesModule();

        // Not wrapped in DoubleCheck, and used by the preferences, the HTTP helper, the auth
        // repository and the forgot-password view model. Any sharing of the ResourceProvider
        // therefore rests on AppUtilsFactory.
        Provider<ResourceProvider> resourceProvider = AppUtilsFactory.create(utilsModule, contextProvider);
        networkCheckerProvider = DeviceInfoFactory.create(utilsModule, contextProvider);
        // Both SharedPreferences providers are scoped, so the one AppPreferences sees a single
        // settings store and a single session store. They must exist before appPreferencesProvider
        // is built from them.
        Provider<SharedPreferences> settingsProvider = DoubleCheck.provider(AppSettingsPrefsFactory.create(preferencesModule, contextProvider));
        Provider<SharedPreferences> sessionProvider = DoubleCheck.provider(SessionPrefsFactory.create(preferencesModule, contextProvider));
        // Needs both preference providers and resourceProvider, so those are created first. The
        // assignment order here is the dependency order, because each local must be assigned
        // before a later factory takes it.
        appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(preferencesModule, settingsProvider, sessionProvider, resourceProvider));
        // The interceptor factory takes the scoped preferences provider, and the helper takes the
        // resource provider. The client built from all three is kept after its first get(), so
        // every Retrofit call uses one OkHttpClient.
        Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(httpModule,
                InterceptorFactory.create(httpModule, appPreferencesProvider),
                LoggingInterceptorFactory.create(httpModule),
                HelperFactory.create(httpModule, resourceProvider)));
        // One Retrofit over that one client; every service provider below is built from it.
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(new RetrofitModule(), okHttpClientProvider));
        // Not scoped, so each repository's creation asks ClientFactory again for its disposable
        // container.
        Provider<CompositeDisposable> disposableProvider = ClientFactory.create(new ClientModule());
        socketProvider = SocketFactory.create(new WebSocketModule());

        // Each service interface is created once on first use and then shared by every repository
        // that takes it. The provider and general services, for example, reach several
        // repositories.
        Provider<AddressesServices> addressesServices = DoubleCheck.provider(AddressesServicesFactory.create(servicesModule, retrofitProvider));
        Provider<AuthServices> authServices = DoubleCheck.provider(AuthServicesFactory.create(servicesModule, retrofitProvider));
        Provider<BookingDetailsServices> bookingServices = DoubleCheck.provider(BookingDetailsServicesFactory.create(servicesModule, retrofitProvider));
        Provider<CreateBookingServices> createBookingServices = DoubleCheck.provider(CreateBookingServicesFactory.create(servicesModule, retrofitProvider));
        Provider<FavouriteServices> favouriteServices = DoubleCheck.provider(FavouriteServicesFactory.create(servicesModule, retrofitProvider));
        Provider<GeneralServices> generalServices = DoubleCheck.provider(GeneralServicesFactory.create(servicesModule, retrofitProvider));
        Provider<ProviderServices> providerServices = DoubleCheck.provider(ProviderServicesFactory.create(servicesModule, retrofitProvider));
        Provider<SearchServices> searchServices = DoubleCheck.provider(SearchServicesFactory.create(servicesModule, retrofitProvider));
        Provider<WalletServices> walletServices = DoubleCheck.provider(WalletServicesFactory.create(servicesModule, retrofitProvider));

        // Repository providers are not scoped, so every get() builds a new repository around the
        // shared services and preferences.
        Provider<AddressesRepository> addresses = AddressesRepository_Factory.create(addressesServices, appPreferencesProvider, disposableProvider);
        Provider<AuthRepository> auth = AuthRepository_Factory.create(authServices, appPreferencesProvider, resourceProvider, disposableProvider);
        Provider<BookingRepository> booking = BookingRepository_Factory.create(bookingServices, appPreferencesProvider, disposableProvider);
        Provider<CreateBookingRepository> createBooking = CreateBookingRepository_Factory.create(createBookingServices, appPreferencesProvider, disposableProvider);
        // The favourite repository also takes the provider services, so favourite and provider
        // screens call the same service object.
        Provider<FavouriteRepository> favourite = FavouriteRepository_Factory.create(favouriteServices, providerServices, appPreferencesProvider, disposableProvider);
        Provider<GeneralRepository> general = GeneralRepository_Factory.create(appPreferencesProvider, generalServices, disposableProvider);
        Provider<HomeRepository> home = HomeRepository_Factory.create(appPreferencesProvider, providerServices, generalServices, searchServices, disposableProvider);
        Provider<ProviderRepository> provider = ProviderRepository_Factory.create(appPreferencesProvider, providerServices, generalServices, disposableProvider);
        Provider<WalletRepository> wallet = WalletRepository_Factory.create(walletServices, appPreferencesProvider, disposableProvider);
        // A shorter alias for the same scoped provider, used by the lambdas below; it does not
        // create a second AppPreferences.
        Provider<AppPreferences> prefs = appPreferencesProvider;

        // Factory entries keep whatever creation those factories define, while lambda and
        // method-reference entries build a new view model on every get(). Either way, a screen
        // only gets a view model whose class is listed here.
        viewModels.put(AreaViewModel.class, AreaViewModelFactory.create(general));
        viewModels.put(FavouritesViewModel.class, () -> new FavouritesViewModel(favourite.get()));
        // Two different HomeViewModel classes exist, so both are written with their packages; they
        // are separate keys and take different repositories.
        viewModels.put(app.home.HomeViewModel.class, HomeViewModelFactory.create(home, favourite, booking, general));
        viewModels.put(OffersViewModel.class, OffersViewModel_Factory.create(general, provider));
        viewModels.put(ProfileViewModel.class, ProfileViewModelFactory.create(auth));
        viewModels.put(BookingListViewModel.class, BookingListViewModelFactory.create(booking));
        viewModels.put(ForgotPasswordViewModel.class, ForgotPasswordViewModelFactory.create(auth, resourceProvider));
        viewModels.put(ResetPasswordViewModel.class, ResetPasswordViewModelFactory.create(auth));
        viewModels.put(SignInViewModel.class, () -> new SignInViewModel(auth.get()));
        viewModels.put(SignUpViewModel.class, () -> new SignUpViewModel(auth.get()));
        viewModels.put(VerifyPhoneNumberViewModel.class, () -> new VerifyPhoneNumberViewModel(auth.get()));
        viewModels.put(BookingDetailsViewModel.class, BookingDetailsPresenterFactory.create(booking));
        viewModels.put(CancelBookingViewModel.class, () -> new CancelBookingViewModel(booking.get()));
        viewModels.put(RateBookingViewModel.class, () -> new RateBookingViewModel(prefs.get(), booking.get()));
        viewModels.put(ReportBookingViewModel.class, ReportBookingViewModelFactory.create(booking));
        viewModels.put(com.evrivo.glamera.ui.home.HomeViewModel.class, () -> new com.evrivo.glamera.ui.home.HomeViewModel(auth.get()));
        viewModels.put(BranchViewModel.class, () -> new BranchViewModel(general.get()));
        // Method references to no-argument constructors: these view models take nothing from the
        // graph.
        viewModels.put(AboutViewModel.class, AboutViewModel::new);
        viewModels.put(AppFeedbackViewModel.class, AppFeedbackViewModel::new);
        viewModels.put(ContactUsViewModel.class, () -> new ContactUsViewModel(general.get()));
        viewModels.put(ChangeCityViewModel.class, () -> new ChangeCityViewModel(general.get()));
        viewModels.put(EditProfileViewModel.class, () -> new EditProfileViewModel(auth.get(), prefs.get()));
        viewModels.put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(auth.get()));
        viewModels.put(BookingViewModel.class, BookingViewModelFactory.create(booking));
        viewModels.put(WalletViewModel.class, () -> new WalletViewModel(wallet.get()));
        // Each creation of this view model builds new provider, favourite and general
        // repositories, each with its own disposable container, while all three share the single
        // AppPreferences and the services.
        viewModels.put(ProviderDetailsViewModel.class, () -> new ProviderDetailsViewModel(prefs.get(), provider.get(), favourite.get(), general.get()));
        viewModels.put(BookingStepOneViewModel.class, () -> new BookingStepOneViewModel(createBooking.get()));
        viewModels.put(BookingStepTwoViewModel.class, () -> new BookingStepTwoViewModel(createBooking.get(), general.get(), wallet.get()));
        viewModels.put(PackageDetailsViewModel.class, PackageDetailsViewModel::new);
        viewModels.put(ProviderReviewsViewModel.class, () -> new ProviderReviewsViewModel(provider.get(), prefs.get()));
        viewModels.put(ServiceDetailsViewModel.class, () -> new ServiceDetailsViewModel(prefs.get(), provider.get(), favourite.get()));
        viewModels.put(SuccessBookingViewModel.class, SuccessBookingViewModel::new);
        viewModels.put(ProviderInfoListener.class, () -> new ProviderInfoListener(provider.get()));
        viewModels.put(SliderViewModel.class, SliderViewModel::new);
        viewModels.put(HtmlViewerViewModel.class, () -> new HtmlViewerViewModel(general.get()));
        viewModels.put(SuccessViewModel.class, SuccessViewModel::new);
        viewModels.put(TabsViewModel.class, TabsViewModel::new);
        viewModels.put(UserAddressesViewModel.class, () -> new UserAddressesViewModel(addresses.get()));
        viewModels.put(AddNewAddressViewModel.class, () -> new AddNewAddressViewModel(addresses.get(), prefs.get()));
        // Registered as whatever the factory's getInstance returns; no repository from this graph
        // is passed to it.
        viewModels.put(SelectAddressLocationViewModel.class, SelectAddressLocationViewModelFactory.getInstance());
        viewModels.put(WebPageContent.class, WebPageContent::new);
        viewModels.put(ChangeLanguageViewModel.class, () -> new ChangeLanguageViewModel(prefs.get(), general.get()));
        viewModels.put(BranchSummary.class, BranchSummary::new);
        // create() takes no providers here, so this view model also receives nothing from the
        // graph.
        viewModels.put(ProviderSubTagsViewModel.class, ProviderSubTagsViewModelFactory.create());

        // Each activity entry runs the base injection first, through bindActivity, and then this
        // lambda, which sets the fields that its injector class declares.
        bindActivity(SplashActivity.class, a -> {
            SplashActivityInjector.injectPreferences(a, prefs.get());
            // socketProvider.get() runs on every injection, so each SplashActivity instance asks
            // for the Analytics value anew.
            SplashActivityInjector.injectAnalytics(a, socketProvider.get());
        });
        bindActivity(ChangeLanguageActivity.class, a -> ChangeLanguageActivityInjector.injectAppPreferences(a, prefs.get()));
        // Empty member injectors still register the class, so its base fields are set. An activity
        // without a bindActivity call gets no injector at all.
        bindActivity(SignInActivity.class, a -> { });
        bindActivity(VerifyPhoneNumberActivity.class, a -> { });
        bindActivity(SignUpActivity.class, a -> SignUpActivityMembersInjector.injectAppPreferences(a, prefs.get()));
        bindActivity(ForgotPasswordActivity.class, a -> ForgotPasswordMembersInjector.injectPreferences(a, prefs.get()));
        bindActivity(ResetPasswordActivity.class, a -> { });
        bindActivity(HomeActivity.class, a -> {
            HomeActivityMembersInjector.injectAppPreferences(a, prefs.get());
            HomeActivityMembersInjector.injectAnalyticsTracker(a, socketProvider.get());
        });
        bindActivity(BranchActivity.class, a -> BranchActivityMembersInjector.injectAppPreferences(a, prefs.get()));
        bindActivity(BookingDetailsActivity.class, a -> BookingDetailsActivityMembersInjector.injectAppPreferences(a, prefs.get()));
        bindActivity(CancelBookingActivity.class, a -> { });
        bindActivity(RateBookingActivity.class, a -> { });
        bindActivity(ReportBookingActivity.class, a -> { });
        bindActivity(AboutActivity.class, a -> { });
        bindActivity(AppFeedbackActivity.class, a -> AppFeedbackActivity_MembersInjector.injectAppPreferences(a, prefs.get()));
        bindActivity(ContactUsActivity.class, a -> { });
        bindActivity(ChangeCityActivity.class, a -> ChangeCityActivity_MembersInjector.injectAppPreferences(a, prefs.get()));
        bindActivity(EditProfileActivity.class, a -> EditProfileActivityMembersInjector.injectPreferences(a, prefs.get()));
        bindActivity(ChangePasswordActivity.class, a -> { });
        bindActivity(FavouritesTabsActivity.class, a -> { });
        bindActivity(InvoicesActivity.class, a -> { });
        bindActivity(InvoicesDetailActivity.class, a -> { });
        bindActivity(WalletActivity.class, a -> { });
        bindActivity(ProviderDetailsActivity.class, a -> {
            ProviderDetailsActivityInjector.injectPreferences(a, prefs.get());
            // injectFactory receives the Analytics value from socketProvider, not a view-model
            // factory; the same holds for BookingStepTwoActivity.
            ProviderDetailsActivityInjector.injectFactory(a, socketProvider.get());
        });
        bindActivity(BookingStepOneActivity.class, a -> {
            BookingStepOneActivityMembersInjector.injectPreferences(a, prefs.get());
            BookingStepOneActivityMembersInjector.injectAnalytics(a, socketProvider.get());
        });
        bindActivity(BookingStepTwoActivity.class, a -> {
            BookingStepTwoActivity_MembersInjector.injectPreferences(a, prefs.get());
            BookingStepTwoActivity_MembersInjector.injectFactory(a, socketProvider.get());
        });
        bindActivity(PackageDetailsActivity.class, a -> PackageDetailsActivity_MembersInjector.injectPreferences(a, prefs.get()));
        bindActivity(ProviderReviewsActivity.class, a -> ProviderReviewsActivityInjector.injectPreferences(a, prefs.get()));
        bindActivity(ServiceDetailsActivity.class, a -> ServiceDetailsActivityInjector.injectPreferences(a, prefs.get()));
        bindActivity(SuccessBookingActivity.class, a -> {
            SuccessBookingActivityInjector.injectPrefs(a, prefs.get());
            SuccessBookingActivityInjector.injectAnalytics(a, socketProvider.get());
        });
        bindActivity(ProviderWorkingTimesActivity.class, a -> { });
        bindActivity(GallerySliderActivity.class, a -> { });
        bindActivity(HTMLViewerActivity.class, a -> { });
        bindActivity(ShowSuccessMessageActivity.class, a -> { });
        bindActivity(UserAddressesActivity.class, a -> { });
        bindActivity(AddNewAddressActivity.class, a -> { });
        bindActivity(SelectAddressLocationActivity.class, a -> { });
        bindActivity(WebViewActivity.class, a -> { });

        // Fragment entries get the shared view model factory from bindFragment but no network
        // checker. HomeFragment then also gets the preferences and the Analytics value.
        bindFragment(HomeFragment.class, f -> {
            HomeFragmentMembersInjector.injectPrefs(f, prefs.get());
            HomeFragmentMembersInjector.injectAnalytics(f, socketProvider.get());
        });
        bindFragment(FavouritesFragment.class, f -> { });
        bindFragment(OffersFragment.class, f -> OffersFragment_MembersInjector.injectPreferences(f, prefs.get()));
        bindFragment(ProfileFragment.class, f -> ProfileFragment_MembersInjector.injectPrefs(f, prefs.get()));
        bindFragment(BookingFragment.class, f -> { });
        bindFragment(BookingListFragment.class, f -> BookingListFragmentInjector.injectPreferences(f, prefs.get()));
        bindFragment(ProviderSubTagsFragment.class, f -> {
            ProviderSubTagsFragmentMembersInjector.injectPreferences(f, prefs.get());
            ProviderSubTagsFragmentMembersInjector.injectTracker(f, socketProvider.get());
        });

        // Dialogs go through bindDialog, which only accepts BaseDialogFragment subtypes.
        bindDialog(AreaDialogFragment.class, d -> AreaDialogFragmentMembersInjector.injectPreferences(d, prefs.get()));
        bindDialog(WorkingHoursDialog.class, d -> { });

        // The push service is registered with an empty injector: dispatching injection finds an
        // entry for it but sets no fields.
        bind(MyFirebaseMessagingService.class, s -> { });
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gives the application its dispatching injector over the injectors map, the one
     * AppPreferences and an Analytics value. Until this runs, the application holds no injector
     * from this component.
     */
    public void inject(MyApplication application) {
        // The second map is the string-keyed one and is empty, so lookups go only through the
        // class keys filled by bind.
        MyApplicationInjector.injectAndroidInjector(application, DispatchingAndroidInjector_Factory.<Object>newInstance(injectors, new HashMap<>()));
        MyApplicationInjector.injectPreferences(application, appPreferencesProvider.get());
        MyApplicationInjector.injectAnalytics(application, socketProvider.get());
    }

    /**
     * Bounded to BaseActivity so that the base injector can set its fields. The view model factory
     * and the network checker are set before the screen's own fields.
     */
    private <T extends BaseActivity> void bindActivity(Class<T> type, AndroidInjector<T> members) {
        bind(type, activity -> {
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory);
            // networkCheckerProvider.get() runs once per activity injection; this component does
            // not share one checker across activities.
            BaseActivityInjector.injectConnectivity(activity, networkCheckerProvider.get());
            // Runs after the base fields, so a member injector can rely on them being set.
            members.inject(activity);
        });
    }

    /**
     * Fragments receive only the view model factory from their base class; no network checker is
     * set for them. Dialogs, below, are handled the same way.
     */
    private <T extends BaseFragment> void bindFragment(Class<T> type, AndroidInjector<T> members) {
        bind(type, fragment -> {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory);
            members.inject(fragment);
        });
    }

    private <T extends BaseDialogFragment> void bindDialog(Class<T> type, AndroidInjector<T> members) {
        bind(type, dialog -> {
            BaseDialogFragmentInjector.injectViewModelFactory(dialog, viewModelFactory);
            members.inject(dialog);
        });
    }

    /**
     * Registers the injector of one class, as a generated subcomponent factory would be.
     */
    private <T> void bind(Class<T> type, AndroidInjector<T> injector) {
        // The factory ignores the instance it is given and always returns the same injector, so
        // one injector object serves every instance of the class.
        AndroidInjector.Factory<T> factory = instance -> injector;
        // A HashMap put, so a second bind for the same class would replace this entry.
        injectors.put(type, () -> factory);
    }

    public static final class Builder {

        private Application application;

        /**
         * The only builder value the constructor reads; it becomes the context provider behind
         * preferences, resources and the network checker.
         */
        private Context context;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Both values must be set before build(); if either is missing, IllegalStateException is
         * thrown before any provider is created.
         */
        public DaggerAppComponent build() {
            if (application == null || context == null) {
                throw new IllegalStateException("application and context must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
