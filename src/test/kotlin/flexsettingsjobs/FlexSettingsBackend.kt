package flexsettingsjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.FlexDeviceSettingsViewModel
import app.fentania.networkservice.ApolloDeviceUnregisterService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.repository.DeAuthenticateDeviceRepositoryImpl
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.SelectionRepositoryImpl
import app.fentania.repository.SelectionStateRepositoryImpl
import app.kraken.account.KrakenAccountService
import app.locale.KrakenLocaleSettings
import app.logging.AppLogger
import app.property4.PropertyRepositoryImpl
import app.tormevik.model.FentaNiaDeviceId
import app.urls.KrakenServicePathProvider
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import device.settings.DeviceSettingsBuilder
import fentania.promo.FentaNiaExternalLinksAPIServiceImpl
import fentania.promo.FentaNiaProductDetailsServiceImpl
import garnevik.DeauthenticateFentaNiaDeviceUseCaseImpl
import kotlinx.coroutines.runBlocking
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexSettingsArea
import stubs.graphql.FlexSettingsCmsArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger

/**
 * The stand-in backend with the flex area (the devices), the flex settings area (smart control pause / resume,
 * disconnect) and the account area, a signed-in user with account [account] and its property [propertyId]; and the
 * content stand-in with the settings' links and product details. [settingsViewModel] builds the device settings view
 * model as ServiceModule and app/injection/DeviceStateViewModelFactory do (both out of the build), over the app's
 * repositories and services pointed at the two stand-ins.
 */
class FlexSettingsBackend(val account: Account = Account("A-12AB34CD"), val propertyId: String = "P-1") : AutoCloseable {
    val flex = FlexArea()
    val settingsArea = FlexSettingsArea(flex)
    val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(account.number)
        properties[account.number] = listOf(AccountArea.Property(propertyId, "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
        accounts[account.number] = BackendStore.Account(account.number)
    }
    val backend = GraphQlBackend(store, areas = listOf(flex, settingsArea, accountArea))
    val content = FlexSettingsCmsArea()
    val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** Operation names the app sent to the backend, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    /**
     * The settings view model of [deviceId], the app's state before the screen opens loaded as sign-in and the
     * devices list load it (the accounts, the selected property, the devices).
     */
    fun settingsViewModel(deviceId: String, logger: AppLogger = FailOnErrorLogger): FlexDeviceSettingsViewModel {
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-settings", 0))
        val krakens = testsupport.appKrakenSelection()
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        properties.selectProperty(propertyId)
        runBlocking {
            accounts.refreshAccounts()
            devices.refreshDevices(account.number)
        }
        val appConfig = cmsSettings(cms)
        val cmsClient = cmsClient(appConfig)
        val servicePaths = KrakenServicePathProvider(KrakenLocaleSettings())
        return FlexDeviceSettingsViewModel(
            deviceId = FentaNiaDeviceId(deviceId),
            accountNumber = account.number,
            externalLinksRepository = SelectionStateRepositoryImpl(krakens, FentaNiaExternalLinksAPIServiceImpl(cmsClient, servicePaths), "en"),
            productDetailsRepository = SelectionRepositoryImpl(FentaNiaProductDetailsServiceImpl(cmsClient, servicePaths), krakens, "en"),
            krakenSelectionRepository = krakens,
            deviceStateRepository = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger)),
            smartControlRepository = app.fentania.repository.SmartControlRepositoryImpl(ApolloSuspendService(client)),
            deviceSettings = DeviceSettingsBuilder(appConfig, FailOnErrorLogger),
            devicesRepository = devices,
            propertyRepository = properties,
            deauthenticateDevice = DeauthenticateFentaNiaDeviceUseCaseImpl(
                devices, DeAuthenticateDeviceRepositoryImpl(ApolloDeviceUnregisterService(client)), accounts,
            ),
            logger = logger,
        )
    }

    override fun close() {
        backend.close()
        cms.close()
    }
}

/** A logger that keeps the errors reported to it, for the error paths where the app reports one. */
class RecordingLogger : AppLogger {
    val errors: MutableList<Throwable> = java.util.concurrent.CopyOnWriteArrayList()
    override fun logError(throwable: Throwable) {
        errors += throwable
    }
    override fun logDebug(message: String) = Unit
    override fun logInfo(message: String) = Unit
}
