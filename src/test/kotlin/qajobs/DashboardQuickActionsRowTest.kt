package qajobs

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardAction
import app.dashboard.DashboardState
import app.dashboard.DashboardUiAction
import app.navigation13.AccountNavigator
import app.theme.BrandTheme
import dashboard.QuickActionLabels
import java.lang.reflect.Proxy
import mobile.kraken.dashboard.model.DashboardQuickAction
import mobile.kraken.dashboard.quickactions.QuickActionsItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J18: the dashboard's quick-action row opens the latest bill's address when that is the pending
 * navigation and then reports the navigation as finished; tapping a button reports that quick action.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardQuickActionsRowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Records which navigation the row asks for. */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountNavigator::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as AccountNavigator

    @Test
    fun pendingBillOpensItsLinkThenTapReportsTheQuickAction() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val actions = mutableListOf<DashboardAction>()
        val state = DashboardState.QuickActions(
            items = listOf(DashboardQuickAction.MakePayment, DashboardQuickAction.RequestRefund),
            navigationState = DashboardState.QuickActions.QuickAction.Bill("https://supplier.example/bills/latest.pdf"),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme { QuickActionsItem(navigator = navigator, quickActionState = state, onAction = { actions += it }) }
            }
            compose.waitForIdle()
            assertEquals(listOf("openLink" to listOf<Any?>("https://supplier.example/bills/latest.pdf")), calls)
            assertEquals(listOf<DashboardAction>(DashboardUiAction.NavigationFinished), actions)

            compose.onNodeWithText(context.getString(QuickActionLabels.requestRefund)).performClick()
            compose.waitForIdle()
            assertEquals(DashboardUiAction.Clicked(DashboardQuickAction.RequestRefund), actions.last())
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
