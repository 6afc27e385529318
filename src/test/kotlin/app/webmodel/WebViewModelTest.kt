package app.webmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ScreenViewModelRunner

/** J66: an in-app web page is covered by the loading indicator until the web view reports it loaded. */
@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {
    @Test
    fun theLoadingCoverFollowsThePage() {
        val screen = ScreenViewModelRunner(WebViewModel())
        assertEquals(WebViewModel.State(isLoading = true), screen.state)

        screen.dispatch(WebViewModel.Action.LoadingChanged(false))
        screen.awaitState { !it.isLoading }
        // A link followed inside the page shows the cover again.
        screen.dispatch(WebViewModel.Action.LoadingChanged(true))
        screen.awaitState { it.isLoading }
        screen.close()
    }
}
