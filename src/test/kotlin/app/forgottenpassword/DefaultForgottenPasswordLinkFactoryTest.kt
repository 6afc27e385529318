package app.forgottenpassword

import app.dalvetia.Country
import app.market.Market
import markets.MarketSdkConfigurator
import navigation3.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J3: "forgotten password" opens the market's reset page for the address typed in, which arrives
 * intact even when it holds characters that mean something in a URL.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultForgottenPasswordLinkFactoryTest {
    @Test
    fun theResetPageGetsTheTypedAddress() {
        val britain = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain)
        val link = DefaultForgottenPasswordLinkFactory(ScreenProvider { britain })
            .createForgottenPasswordLink("jo+bills&co@mail.example", Market.GreatBritain)

        assertEquals(
            "https://supplier.example/forgotten-password/?headless=true&email=jo%2Bbills%26co%40mail.example",
            link.url.toString(),
        )
    }
}
