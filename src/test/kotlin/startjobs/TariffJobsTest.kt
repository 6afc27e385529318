package startjobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.start.Backends
import app.start.signedIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * Tariffs from the start: the seed's customer, signed in to Great Britain, opens the tariff list from the
 * dashboard's quick action (J35) and an agreement's details, where the change-tariff button opens the supplier's page
 * for the account (J36).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TariffJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)

    /** J35: each meter's agreement in the list (the seed's electricity and gas meters), then one agreement's rates. */
    @Test
    fun tariffListShowsEachMetersAgreementAndItsDetails() = steps(
        "target/screens/tariff-list-test",
        "wait Flexible Saver",
        "wait 1200012345678",
        "wait 9876543210",
        "tap Flexible Saver",
        "wait Flexible Saver December 2024 v1",
        "wait £0.2450 kWh",
        "wait £0.5335 Unit day",
    )

    /** J36: the change-tariff button opens the supplier's change-my-tariff page for the account in the app's web view. */
    @Test
    fun changeTariffOpensTheAccountsChangeTariffPage() {
        steps(
            "target/screens/change-tariff-test",
            "tap Flexible Saver",
            "tap Agreement change tariff title",
            "wait Brisa tec close",
        ) {
            val urls = webViews().mapNotNull { shadowOf(it).lastLoadedUrl }
            assertEquals(listOf("https://supplier.example/_mobile-screens/accounts/A-1234ABCD/change-my-tariff/"), urls)
        }
    }

    /** Signs in to Great Britain from the launcher, opens the tariff list from the dashboard, then takes [then]. */
    private fun steps(shots: String, vararg then: String, check: () -> Unit = {}) = signedIn(File(shots).name, true, "Quick action tariffs") {
        listOf("tap Quick action tariffs", *then).forEach(::perform)
        check()
    }

    private fun webViews(): List<WebView> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun all(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        return roots.flatMap(::all).filterIsInstance<WebView>()
    }
}
