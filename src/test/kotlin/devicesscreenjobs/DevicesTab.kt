/*
 * Builds the Devices tab's view model over the loopback backend, creating every service over one
 * authenticated client. The child view models are passed as factories rather than as built
 * objects. Before returning, it selects the given property and, in one blocking call, refreshes
 * the accounts and that account's property, so the view model starts with both loaded. The
 * quick-action row gets an empty provider. The value-proposition service reads the same backend
 * through a CMS client. The property-picker factory throws if it is ever used.
 */
package devicesscreenjobs

import account.AccountRepositoryImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cards.DeviceCardActionMapper
import app.cards.DeviceCardMapper
import app.cards.NullActionProvider
import app.fentania.networkservice.ApolloDaikinFentaNiaHeatPumpService
import app.fentania.networkservice.ApolloDeviceEligibilityService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloResumableWizardService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl
import app.fentania.repository.HeatPumpRepositoryImpl
import app.fentania.repository2.FentaNiaEligibilityRepositoryImpl
import app.fentania.repository2.FentaNiaResumableWizardRepositoryImpl
import app.fentania.repository2.KrakenProductRepositoryImpl
import app.heatpump.schedule.mapper.ScheduleMapperImpl
import app.kraken.account.KrakenAccountService
import app.locale.KrakenLocaleSettings
import app.property4.PropertyRepositoryImpl
import app.schema.json.JsonSchemas
import app.urls.KrakenServicePathProvider
import callano.FakeDeviceMapper
import callano.mapper.CompositeDeviceCardMapper
import callano.mapper.CompositeDeviceControlsMapper
import callano.viewmodel.DevicesEvreLioViewModel
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.DevicesResumableWizardViewModel
import callano.viewmodel.DevicesScreenViewModel
import callano.viewmodel.NorraVelViewModel
import com.russhwolf.settings.SharedPreferencesSettings
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import devices.quickaction.DevicesRefreshUseCase
import devices.quickaction.EmptyQuickActionProvider
import devices.quickaction.FentaNiaDevicesUseCase
import devices.quickaction.NoDevicesChecker
import devices.quickaction.RefreshDeviceStatusDashboardUseCaseImpl
import devices.quickaction.ShowAddDeviceUseCaseImpl
import devices.valueproposition.StoryblokValuePropositionService
import graphqlbackend.AppGraphQlClients
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import property.ApolloKrakenPropertyService
import quickactions.viewmodel.QuickActionsViewModel
import settings.SelectedPropertyStoreImpl
import telnonix.ApolloTelnoNixService
import telnonix.TelnoNixRepositoryImpl
import telnonix.viewmodel.TelnoNixViewModel
import testsupport.FailOnErrorLogger
import testsupport.featureFlags
import account.model.Account
import app.analytics4.CompositeAnalyticsProvider
import devicestabjobs.DevicesTabBackend

/**
 * The Devices tab's view model over the stand-in [backend] for [account], its picker, wizard, footer and
 * quick-action children joined as FentaNiaFactoryModule joins them; accounts and properties loaded as at sign-in.
 * devicestabjobs.DevicesScreenViewModelTest builds its view model with it too.
 */
internal fun devicesTab(backend: DevicesTabBackend, account: Account, propertyId: String): DevicesScreenViewModel {
    // One client backs every Apollo service below, so all requests reach the same backend with the
    // same signed-in user.
    val client = backend.client
    // Every settings-backed object shares the private "devices-screen" preferences file: the
    // accounts, the selected-property store and the authentication repository.
    val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("devices-screen", 0))
    // The same market selection instance goes to the property repository and to the product
    // repository.
    val krakens = testsupport.appKrakenSelection()
    // An analytics provider with no children, shared by the view model and all its child
    // factories, so events are sent nowhere.
    val analytics = CompositeAnalyticsProvider(emptyList())
    // The multi-property selector is off, so the footer never builds its property picker; the dynamic sections stay
    // off as by default.
    val flags = featureFlags("""{"devices_multi_property_selector_enabled": false}""")
    val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
    // The selected-property store is built over the same settings the accounts use.
    val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
    // One devices service is shared by the devices repository and the alert repository.
    val flexDevices = ApolloKrakenFentaNiaDevicesService(client)
    val devices = DevicesRepositoryImpl(flexDevices)
    val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
    val eligibility = FentaNiaEligibilityRepositoryImpl(ApolloDeviceEligibilityService(client))
    val wizards = FentaNiaResumableWizardRepositoryImpl(ApolloResumableWizardService(client))
    // The property is selected first. The blocking refresh then loads the accounts and the
    // property for account.number, and both finish before the view model is constructed.
    properties.selectProperty(propertyId)
    runBlocking {
        accounts.refreshAccounts()
        properties.refreshProperty(account.number)
    }
    // Arguments follow the constructor order, and each child view model is handed over as a
    // factory for the screen to create.
    return DevicesScreenViewModel(
        accounts,
        properties,
        FentaNiaDevicesUseCase(devices, FailOnErrorLogger),
        DevicesRefreshUseCase(devices),
        FentaNiaDevicesAlertRepositoryImpl(flexDevices),
        AppGraphQlClients.authenticationRepository(settings),
        flags,
        QuickActionsViewModel.QuickActionsViewModelFactory(EmptyQuickActionProvider(), NullActionProvider(), analytics),
        NorraVelViewModel.DefaultNorraVelViewModelFactory(
            CompositeDeviceCardMapper(listOf(DeviceCardMapper(ScheduleMapperImpl(Clock.System)))),
            RefreshDeviceStatusDashboardUseCaseImpl(deviceStates, HeatPumpRepositoryImpl(ApolloDaikinFentaNiaHeatPumpService(client)), FailOnErrorLogger),
            deviceStates,
            FentaNiaDevicePreferencesRepositoryImpl(DevicePreferencesService(client)),
            FentaNiaDeviceTelemetryRepositoryImpl(
                HeatPumpTelemetryService(client), InverterTelemetryService(client), ApolloLegacyBatteryTelemetryService(client),
                ApolloThermostatTelemetryService(client), FailOnErrorLogger,
            ),
            analytics,
            FailOnErrorLogger,
        ),
        DevicesResumableWizardViewModel.DefaultViewModelFactory(wizards, FakeDeviceMapper(), analytics, FailOnErrorLogger),
        DevicesFooterViewModel.DefaultFactory(
            ShowAddDeviceUseCaseImpl(eligibility, FailOnErrorLogger),
            NoDevicesChecker(),
            eligibility,
            KrakenProductRepositoryImpl(
                StoryblokValuePropositionService(cmsClient(cmsSettings(backend.backend)), KrakenServicePathProvider(KrakenLocaleSettings())),
                krakens,
                "en",
            ),
            properties,
            noPropertyPicker,
            flags,
            analytics,
            FailOnErrorLogger,
        ),
        TelnoNixViewModel.DefaultViewModelFactory(analytics, TelnoNixRepositoryImpl(ApolloTelnoNixService(client, JsonSchemas.json())), FailOnErrorLogger),
        CompositeDeviceControlsMapper(listOf(DeviceCardActionMapper())),
        analytics,
        FailOnErrorLogger,
    )
}

/** Stands in for the footer's property picker, which the multi-property flag keeps from being built. */
private val noPropertyPicker = object : DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory {
    // Throwing AssertionError makes a test fail if the footer ever builds the picker while the
    // multi-property flag is off.
    override fun create() = throw AssertionError("the property picker is off")
}
