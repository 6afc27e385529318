package usagelinkjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.dalvetia.Country
import app.market.Market
import app.property.usage.UsageDashboardLinkRepositoryImpl
import app.tariff.ApolloUsageLinkService
import kotlinx.coroutines.runBlocking
import markets.MarketSdkConfigurator
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.UsageLinkArea
import testsupport.FailOnErrorLogger

/**
 * J34: the usage card's link to the web usage dashboard, resolved as app/di3/ServiceModule joins it (that module is
 * out of the build until the DI is): UsageDashboardLinkRepositoryImpl over ApolloUsageLinkService, which asks the
 * backend for the account's dashboard address.
 */
@RunWith(RobolectricTestRunner::class)
class UsageDashboardLinkTest {
    private val links = UsageLinkArea().apply { usageDashboards["A-NZ000034"] = "https://nz.supplier.example/usage/A-NZ000034" }
    private val accounts = AccountArea().apply { userAccounts["user-1"] = listOf("A-NZ000034") }
    private val backend = signedInBackend(accounts, links, accounts = listOf("A-NZ000034"))

    @After
    fun stop() = backend.close()

    private fun repository(country: Country) = UsageDashboardLinkRepositoryImpl(
        ApolloUsageLinkService(signedInClient(backend, "token-of-user-1"), FailOnErrorLogger),
        MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(country).let { ScreenProvider { it } },
    )

    @Test
    fun aNewZealandAccountGetsItsWebUsageDashboardOthersNone() = runBlocking {
        assertEquals("https://nz.supplier.example/usage/A-NZ000034", repository(Country.NewZealand).fetchUsage(Market.NewZealand).toString())
        // Only the New Zealand kraken has a web dashboard: a British market asks nothing and gets no link.
        val requests = backend.requests.size
        assertNull(repository(Country.GreatBritain).fetchUsage(Market.GreatBritain))
        assertEquals(requests, backend.requests.size)
    }
}
