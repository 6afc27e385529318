package rewardjobs

import account.model.Account
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.money.LocaleMoneyFormatter
import app.money2.Currency2
import app.money2.Money
import app.referrals.card.ReferralsCardViewModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referral.ActiveReferrals
import referral.ReferralRepositoryImpl
import referral.ReferralService
import referral2.NavigationState
import referral2.Referral
import referral2.ReferralsViewEvent
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/** J52: the referrals card on the dashboard shows the account's referral scheme, and tapping it shares the account's referral link. */
@RunWith(RobolectricTestRunner::class)
class ReferralsCardViewModelTest {
    /**
     * The referral scheme as the backend holds it. The app's GraphQL service for it (referral.ApolloKrakenReferralService)
     * is out of the build, so this stands in for that service: a refresh loads the account's scheme, which is then observed.
     */
    private class SchemeService(private val schemes: Map<String, ActiveReferrals>) : ReferralService {
        private val loaded = MutableStateFlow<Map<String, ActiveReferrals>>(emptyMap())
        val currencies = mutableListOf<Currency2>()
        override suspend fun refreshReferrals(accountNumber: String) {
            loaded.value = loaded.value + (accountNumber to schemes.getValue(accountNumber))
        }
        override fun activeReferrals(accountNumber: String, currency: Currency2): Flow<ActiveReferrals?> {
            currencies += currency
            return loaded.map { it[accountNumber] }
        }
    }

    @Test
    fun showsTheSchemesAmountsAndSharesTheReferralLink() {
        val pounds = { pence: Long -> Money(pence, Currency2.PoundSterling) }
        val service = SchemeService(
            mapOf(
                "A-12AB34CD" to ActiveReferrals(
                    referralUrl = "https://share.example/friend/ada-42", referralDisplayUrl = "share.example/ada-42",
                    referralShareAmount = pounds(5000), referrerAmount = pounds(5000), referredAmount = pounds(3000), loyaltyPointsBonus = null,
                ),
            ),
        )
        val viewModel = ReferralsCardViewModel(
            Account("A-12AB34CD"), { Country.GreatBritain.buildConfiguration() },
            featureFlags("""{"show_referral_codes": true, "referral_history_enabled": true}"""),
            ReferralRepositoryImpl(service, selectedMarket()), CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
            LocaleMoneyFormatter(Locale.UK),
        )

        onScreen(viewModel) { screen ->
            val card = screen.awaitState { it != null }!!
            assertEquals(
                Referral("https://share.example/friend/ada-42", "share.example/ada-42", Referral.ReferralText.Uneven("£50.00", "£30.00")),
                card.referral,
            )
            assertEquals(true, card.isEldaRiaEnabled)
            assertEquals(
                NavigationState.ShareReferral("https://share.example/friend/ada-42"),
                screen.sendUntil(ReferralsViewEvent.CardClicked) { it?.navigationState != null }!!.navigationState,
            )
        }
        assertEquals(listOf(Currency2.PoundSterling), service.currencies.distinct())
    }
}
