package testsupport

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.kraken.selection.KrakenSelectionRepositoryImpl
import app.kraken.selection.LocaleKrakenMapperImpl
import app.market.Market
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.Locale
import kraken.settings.ObservableKrakenSettings
import krakens.AvailableKrakens
import krakens.AvailableKrakensImpl

/**
 * The app's market selection as its graph joins it (app/di6 AppModule.createKrakenSelectionRepository over
 * ObservableKrakenSettings and LocaleKrakenMapperImpl) on a device in [locale], the choice kept in [settings].
 * [available] defaults to FeatureModule.provideAppConfigFetcher's: every market, Great Britain the fallback.
 */
fun appKrakenSelection(
    locale: Locale = Locale.UK,
    available: AvailableKrakens = AvailableKrakensImpl(allKrakens = Market.all, fallbackKraken = Market.GreatBritain),
    settings: ObservableSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("krakens", 0)),
): KrakenSelectionRepository =
    KrakenSelectionRepositoryImpl(ObservableKrakenSettings(available, settings), LocaleKrakenMapperImpl(locale, available), available)
