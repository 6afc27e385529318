/*
 * Drives the deeplink view model with one handler and an analytics provider that forwards to no
 * one. Each test dispatches ParseDeepLink events and waits for the state each one should reach.
 * The state starts as Unhandled, becomes Handled when the handler maps a link, and becomes Ignored
 * when no handler does. One test reuses the same runner to show that a later link replaces an
 * earlier result. Another test calls accountPath directly on parsed URIs.
 */
package deeplink

import app.analytics4.CompositeAnalyticsProvider
import app.deeplink2.CyvoNexDeeplinkHandler
import com.eygraber.uri.Uri
import deeplink.DeeplinkViewModel.DeeplinkEvent.ParseDeepLink
import deeplink.DeeplinkViewModel.DeeplinkViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ScreenViewModelRunner

/** J71: a link from an email or the website opens the screen it names, and other links are ignored. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkViewModelTest {
    /**
     * Each test builds a fresh runner, so one test's state cannot satisfy another test's
     * awaitState.
     */
    private fun screen() = ScreenViewModelRunner(
        DeeplinkViewModel(setOf<DeeplinkHandler>(CyvoNexDeeplinkHandler()), CompositeAnalyticsProvider(emptyList())),
    )

    @Test
    fun aBackendScreenLinkOpensThatScreenWithItsArguments() {
        val screen = screen()
        assertEquals(DeeplinkViewState.Unhandled, screen.state)

        // The https link under /app/backend-screen/ is rewritten to the app scheme and host with
        // the same path. The query is kept as given: "mail%20x" is still percent-encoded in the
        // toString result.
        screen.dispatch(ParseDeepLink(Uri.parse("https://app.example/app/backend-screen/tariff-form?ref=mail%20x&step=2"), "email"))
        val handled = screen.awaitState { it is DeeplinkViewState.Handled } as DeeplinkViewState.Handled
        assertEquals("app://mobile.example/backend-screen/tariff-form?ref=mail%20x&step=2", handled.deeplink.toString())
        screen.close()
    }

    @Test
    fun theAccountIsReadOnlyFromTheSegmentAfterAccounts() {
        // Only the segment after "accounts" is read as the account. In the second URI A-1234
        // follows "usage", so the result is null.
        assertEquals("A-1234", Uri.parse("app://mobile.example/accounts/A-1234/usage").accountPath())
        assertEquals(null, Uri.parse("app://mobile.example/usage/A-1234").accountPath())
    }

    @Test
    fun aBackendScreenLinkWithoutArgumentsStillOpensTheScreen() {
        val screen = screen()
        screen.dispatch(ParseDeepLink(Uri.parse("https://app.example/app/backend-screen/tariff-form"), "email"))
        val handled = screen.awaitState { it is DeeplinkViewState.Handled } as DeeplinkViewState.Handled
        // With no query the link is still Handled, and only its path is compared.
        assertEquals("/backend-screen/tariff-form", handled.deeplink?.path)
        screen.close()
    }

    @Test
    fun linksNoHandlerResolvesAreIgnored() {
        val screen = screen()
        screen.dispatch(ParseDeepLink(Uri.parse("https://app.example/app/unknown-page"), "web"))
        screen.awaitState { it == DeeplinkViewState.Ignored }

        // A backend-screen link without a screen id resolves to nothing.
        screen.dispatch(ParseDeepLink(Uri.parse("https://app.example/app/backend-screen/tariff-form?a=1"), "web"))
        // Waiting for Handled between the two Ignored checks ensures the second Ignored comes from
        // the last link, not from the state the first link left.
        screen.awaitState { it is DeeplinkViewState.Handled }
        screen.dispatch(ParseDeepLink(Uri.parse("https://app.example/app/backend-screen/"), "web"))
        screen.awaitState { it == DeeplinkViewState.Ignored }
        screen.close()
    }
}
