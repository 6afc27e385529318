package app.navigation8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.mvi.LocalComposeViewModelStore
import app.navigation13.AccountNavigator
import app.settings.AppDependenciesBuilder
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import mobile.kraken.router.RouterEvent
import mobile.kraken.router.RouterViewModel

/**
 * The app's navigation host, opened at the start destination the router decides; nothing is shown
 * until the router has decided; a sign-out starts the app again. [navigatorConfig] fills the app's feature slots and [content]
 * registers the dependencies of the current destination's graphs.
 */
@Composable
fun KrakenApp(
    appNavigator: AccountNavigator,
    navigatorConfig: AppDependenciesBuilder.() -> Unit,
    content: @Composable DependenciesContainerBuilder<*>.() -> Unit,
) {
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "No ComposeViewModelStore was provided via LocalComposeViewModelStore"
    }
    val router = remember(viewModelStore) { viewModelStore.getViewModel(RouterViewModel::class.java) }
    val routerEvents = remember { MutableSharedFlow<RouterEvent>() }
    val state = router.viewState(routerEvents)
    // Signed out while the app runs (log out, a refused token renewal): the app starts again, at the login.
    val signedIn = remember { mutableStateOf(state.isLoggedIn) }
    LaunchedEffect(state.isLoggedIn) {
        if (signedIn.value && !state.isLoggedIn) appNavigator.restart()
        signedIn.value = state.isLoggedIn
    }
    val startDestination = state.startDestination ?: return
    AppNavigationHost(
        appNavigator = appNavigator,
        startDestination = startDestination,
        navigatorConfig = { navigatorConfig() },
        content = content,
    )
}
