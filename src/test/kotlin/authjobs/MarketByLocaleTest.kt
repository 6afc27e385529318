/*
 * Checks which market appKrakenSelection picks from a device locale and its settings: the
 * country's own market when it is served, Great Britain when it is not, and a stored choice over
 * the locale.
 */
package authjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.market.Market
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.appKrakenSelection

/**
 * J1: on first start the login screen's market is the device's country when the app serves it, otherwise the
 * fallback market; the user's choice is kept.
 */
@RunWith(RobolectricTestRunner::class)
class MarketByLocaleTest {
    /**
     * Each case gets its own preferences file, so a market stored in one case cannot leak into
     * another.
     */
    private fun settings(name: String) =
        SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

    @Test
    fun firstStartSelectsTheDevicesCountryOrTheFallbackAndKeepsTheChoice() {
        assertEquals(Market.Germany, appKrakenSelection(Locale.GERMANY, settings = settings("de")).getSelectedKraken())
        assertEquals(Market.Japan, appKrakenSelection(Locale.JAPAN, settings = settings("jp")).getSelectedKraken())
        // Korea has no market of its own here, so the fallback, Great Britain, is expected.
        assertEquals(Market.GreatBritain, appKrakenSelection(Locale.KOREA, settings = settings("kr")).getSelectedKraken())

        val kept = settings("kept")
        appKrakenSelection(Locale.GERMANY, settings = kept).setSelectedKraken(Market.Spain)
        // The same settings with a German locale still give Spain, because the stored choice wins
        // over the locale.
        assertEquals(Market.Spain, appKrakenSelection(Locale.GERMANY, settings = kept).getSelectedKraken())
    }
}
