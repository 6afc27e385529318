package authenticated.browser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.imePadding
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import mvi.LocalComposeViewModelStore
import mvi.androidArchitectureViewModel
import mvi.navBackStackViewModelStoreOwner
import mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.CloseButton
import coral.ui.ToolbarWithTitle
import viewmodel.AuthenticatedWebViewModel
import app.webview.WebView
import app.webview.WebViewState
import okhttp3.Cookie

@Composable
private fun renderBrowser(
    url: String,
    domain: String,
    path: String,
    token: String,
    refreshToken: String?,
    onLoadingChange: (Boolean) -> Unit,
) {
    // Remembered without a key, so the state keeps the first url even when a later composition
    // passes a different one, such as the empty string set on close.
    val webViewState = remember { WebViewState(url) }
    // Reports the current loading state on every composition.
    onLoadingChange(webViewState.isLoading)
    // Cookies are set when the WebView is created, using the url passed to this call.
    WebView(
        state = webViewState,
        modifier = Modifier.fillMaxSize(),
        onCreated = { webView ->
            setAuthCookies(token, refreshToken, url, domain, path)
        }
    )
}

@Composable
private fun layoutScreen(
    url: String,
    domain: String,
    path: String,
    token: String,
    refreshToken: String?,
    loading: Boolean,
    onLoadingChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().imePadding()
    ) {
        renderBrowser(
            url = url,
            domain = domain,
            path = path,
            token = token,
            refreshToken = refreshToken,
            onLoadingChange = onLoadingChange,
        )

        // Drawn after the browser inside the Box, so the indicator covers it while loading.
        if (loading) {
            LoadingIndicator(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
public fun authenticatedWebScreen(
    title: String,
    url: String,
    domain: String,
    path: String,
    token: String,
    refreshToken: String?,
    navigator: AccountNavigator
) {
    // Holds the initial url only. Closing clears it to an empty string before navigating back.
    val urlState = remember { mutableStateOf(url) }
    val owner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message when no store is provided above this screen.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val factory = viewModelFactory(viewModelStore.getViewModel(AuthenticatedWebViewModel::class.java), owner.lifecycle)
    val viewModel = androidArchitectureViewModel<AuthenticatedWebViewModel.Action, AuthenticatedWebViewModel.ViewState>(
        key = AuthenticatedWebViewModel::class.qualifiedName,
        navBackStackEntry = owner,
        viewModelFactory = factory
    )
    // The flow is remembered so collectAsState keeps one collection across recompositions instead
    // of restarting on a new flow instance.
    val (viewState, onAction) = Pair(
        remember { viewModel.viewStateFlow }.collectAsState().value,
        viewModel::dispatch
    )

    // Back and the close button run the same steps, so both exits drop the session cookies before
    // leaving.
    BackHandler {
        urlState.value = ""
        clearAllCookies()
        navigator.goBack()
    }

    Scaffold(
        topBar = {
            ToolbarWithTitle(
                title = title,
                navigationIcon = {
                    CloseButton(
                        onClick = {
                            urlState.value = ""
                            clearAllCookies()
                            navigator.goBack()
                        }
                    )
                }
            )
        },
        content = { innerPadding ->
            layoutScreen(
                url = urlState.value,
                domain = domain,
                path = path,
                token = token,
                refreshToken = refreshToken,
                loading = viewState.isLoading,
                onLoadingChange = { onAction(AuthenticatedWebViewModel.Action.LoadingChanged(it)) },
                modifier = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
            )
        },
    )
}

/**
 * Clears all cookies from the WebView.
 */
public fun clearAllCookies() {
    // The call is asynchronous and has no callback, so cookies may still exist briefly after it
    // returns.
    android.webkit.CookieManager.getInstance().removeAllCookies(null)
}

/**
 * Sets the MWAuthToken cookie and, when a refresh token is given, the
 * MWRefreshToken cookie for authenticated WebView content, then flushes
 * the cookie store.
 *
 * Both cookies expire 60 minutes after they are created.
 *
 * @param token The auth token.
 * @param refreshToken The refresh token, or null to set only the auth token.
 * @param url The URL associated with the cookies.
 * @param domain The domain for the cookies.
 * @param path The path for the cookies; a leading "/" is added when missing.
 */
private fun setAuthCookies(
    token: String,
    refreshToken: String?,
    url: String,
    domain: String,
    path: String
) {
    val cookieManager = android.webkit.CookieManager.getInstance()

    // For example, "account" becomes "/account", while "/account" is kept as it is.
    val formattedPath = if (path.startsWith("/")) path else "/$path"

    // Set the MWAuthToken cookie.
    val authCookie = createCookie("MWAuthToken", token, formattedPath, domain)
    cookieManager.setCookie(url, authCookie.toString())

    // Set the MWRefreshToken cookie if available.
    refreshToken?.let { value ->
        val refreshCookie = createCookie("MWRefreshToken", value, formattedPath, domain)
        // Each cookie takes its expiry when it is built, as now plus 3,600,000 ms. The two cookies
        // can therefore differ by a few milliseconds.
        cookieManager.setCookie(url, refreshCookie.toString())
    }

    // Persist the cookies.
    cookieManager.flush()
}

/**
 * Builds a cookie for [domain] and [path] that expires 60 minutes from now.
 */
@OptIn(ExperimentalTime::class)
private fun createCookie(
    name: String,
    value: String,
    path: String,
    domain: String
): Cookie =
    Cookie.Builder()
        .domain(domain)
        .expiresAt(Clock.System.now().plus(60.minutes).toEpochMilliseconds())
        .name(name)
        .path(path)
        .secure()
        .value(value)
        .build()
