package unnamed

import android.content.Context
import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.kraken.account.KrakenAccountService
import app.logging.AppLogger
import account.AccountRepositoryImpl
import com.apollographql.apollo.ApolloClient
import app.di6.UnAuthenticatedGraphQl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import nn.AuthenticationRepository
import settings.SelectedPropertyStoreImpl
import storage.Settings

/**
 * What the heat pump widget needs from the app: its session store, its GraphQL client, the account and property
 * the app has selected, and where the widget's live data is kept. A widget runs outside the app's screens, so the
 * app hands these over once ([WidgetComponentsProvider.install]) from the pieces its graph builds.
 */
class WidgetComponents internal constructor(
    authenticationRepository: AuthenticationRepository,
    unauthenticatedClient: ApolloClient,
    authenticationInterceptor: AuthenticationInterceptor,
    masqueradingInterceptor: MasqueradingInterceptor,
    private val settings: Settings,
    private val logger: AppLogger,
) {
    private val authSessionStore = WidgetAuthSessionStore(authenticationRepository)
    private val clientFactory = WidgetClientFactory(unauthenticatedClient, authenticationInterceptor, masqueradingInterceptor)

    /** The account repository and devices repository over the widget's own authenticated client. */
    private val terminalProfileProvider by lazy {
        val client = clientFactory.authenticatedClient()
        WidgetTerminalProfileProvider(
            authenticationRepository = authenticationRepository,
            accountRepository = AccountRepositoryImpl(KrakenAccountService(client, logger), {}, settings),
            selectedPropertyStore = SelectedPropertyStoreImpl(settings),
        )
    }
    private val locationStore = WidgetLocationStore(settings)
    private val liveDataPoller = WidgetLiveDataPoller()

    fun authSessionStore(): WidgetAuthSessionStore = authSessionStore

    fun clientFactory(): WidgetClientFactory = clientFactory

    fun terminalProfileProvider(): WidgetTerminalProfileProvider = terminalProfileProvider

    fun locationStore(): WidgetLocationStore = locationStore

    fun liveDataPoller(): WidgetLiveDataPoller = liveDataPoller
}

/** The pieces of the app's graph that the widget's components are built on. */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface WidgetEntryPoint {
    fun authenticationRepository(): AuthenticationRepository

    @UnAuthenticatedGraphQl
    fun unauthenticatedClient(): ApolloClient

    fun authenticationInterceptor(): AuthenticationInterceptor

    fun masqueradingInterceptor(): MasqueradingInterceptor

    fun settings(): Settings

    fun logger(): AppLogger
}

/** Hands the widget the app's [WidgetComponents]. */
object WidgetComponentsProvider {
    @Volatile
    private var components: WidgetComponents? = null

    /** Called by the app once its graph is built, before any widget refreshes. */
    fun install(components: WidgetComponents) {
        this.components = components
    }

    /** The installed components, else those built from the application's graph; [context] is the widget's. */
    fun get(context: Context): WidgetComponents = components ?: synchronized(this) {
        components ?: EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java).let {
            WidgetComponents(
                it.authenticationRepository(), it.unauthenticatedClient(), it.authenticationInterceptor(),
                it.masqueradingInterceptor(), it.settings(), it.logger(),
            )
        }.also { components = it }
    }
}
