package accountjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.endpoint.ServerUrlInstrumentationOverrides
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import login.LoginSettingsImpl
import stubs.graphql.GraphQlBackend
import app.cash.molecule.launchMolecule
import app.mvi.viewStateWithLifeCycle
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * The app's authenticated GraphQL client (token interceptor on the Kraken client) pointed by the endpoint setting at
 * [backend], with [token] stored as the signed-in user's token, as in paymentsettings.BankTransferDetailsViewModelTest.
 */
fun signedInClient(backend: GraphQlBackend, token: String): ApolloClient {
    val overrides = ServerUrlInstrumentationOverrides(backend.url)
    val authSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
    authSettings.putString("token-auth", token)
    val logger = AppGraphQlClients.logger
    return AppGraphQlClients.authenticatedClient(
        AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(overrides)),
        AppGraphQlClients.authenticationRepository(authSettings), overrides, LoginSettingsImpl(authSettings, logger), logger,
    )
}

/**
 * Composes [viewModel] as a screen does (one Molecule composition under a started lifecycle, the main looper pumped)
 * and hands its view states to [block]; for view models whose state may be null (ScreenViewModelRunner needs a non-null one).
 */
fun <A, V, T> composed(viewModel: app.mvi.ComposeViewModel<A, V>, block: suspend (kotlinx.coroutines.flow.StateFlow<V>) -> T): T =
    kotlinx.coroutines.runBlocking {
        val lifecycle = object : app.mvi.PlatformLifecycle {
            override val currentState = kotlinx.coroutines.flow.MutableStateFlow(app.mvi.PlatformLifecycle.State.Started)
        }
        val composition = kotlinx.coroutines.Job()
        val states = kotlinx.coroutines.CoroutineScope(coroutineContext + composition)
            .launchMolecule(app.cash.molecule.RecompositionMode.Immediate) {
                viewModel.viewStateWithLifeCycle(lifecycle, kotlinx.coroutines.flow.MutableSharedFlow())
            }
        val looper = launch { while (isActive) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); delay(10) } }
        try {
            withTimeout(30_000) { block(states) }
        } finally {
            composition.cancel()
            looper.cancelAndJoin()
        }
    }
