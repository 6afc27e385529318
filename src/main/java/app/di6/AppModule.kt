/*
 * Provides app-wide storage and configuration singletons for Hilt's SingletonComponent. Encrypted
 * SharedPreferences sit at the bottom, and Settings wraps them. The kraken selection store,
 * selected property store, login settings and test endpoint settings are all built on that one
 * Settings instance. The kraken selection repository then combines the selection store with the
 * locale mapper and the available krakens. Every binding here is @Singleton, so each object is
 * created once, on first injection, and then shared.
 */
package app.di6

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.endpoint.PersistedTestEndpointSettings
import app.endpoint.ProductionTestEndpointSettings
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import app.kraken.selection.KrakenSelectionRepositoryImpl
import app.kraken.selection.LocaleKrakenMapper
import app.logging.AppLogger
import app.remoteconfig.FirebaseRemoteConfigStrings
import app.remoteconfig.RemoteConfigStrings
import appconfig.AppConfigFetcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import kraken.settings.ObservableKrakenSettings
import kraken.settings.SelectedKrakenStore
import krakens.AvailableKrakens
import login.LoginSettings
import login.LoginSettingsImpl
import settings.SelectedPropertyStore
import settings.SelectedPropertyStoreImpl
import storage.Settings
import storage.SharedPreferencesSettings

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun createPreferences(context: Context): SharedPreferences {
        // The master key uses AES-256-GCM and does not ask for StrongBox, so it works on devices
        // that lack that secure hardware.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .setRequestStrongBoxBacked(false)
            .build()

        // Keys are encrypted with deterministic AES-256-SIV, so a given key always maps to the
        // same stored name, and values are encrypted with AES-256-GCM. Renaming the file would
        // leave the data stored earlier unread.
        return EncryptedSharedPreferences.create(
            context,
            "kraken-key-value-store",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @Provides
    @Singleton
    internal fun createKrakenSettings(
        getAvailableKrakens: AvailableKrakens,
        settings: Settings,
    ): SelectedKrakenStore = ObservableKrakenSettings(getAvailableKrakens, settings)

    @Provides
    @Singleton
    internal fun createSettings(preferences: SharedPreferences): Settings =
        SharedPreferencesSettings(preferences)

    @Provides
    @Singleton
    internal fun createSettingsStore(settings: Settings): SelectedPropertyStore =
        SelectedPropertyStoreImpl(settings)

    @Provides
    @Singleton
    internal fun createRemoteConfig(): RemoteConfigStrings {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return FirebaseRemoteConfigStrings(remoteConfig)
    }

    @Provides
    @Singleton
    internal fun createKrakenSelectionRepository(
        krakenSettings: SelectedKrakenStore,
        localeToKrakenMapper: LocaleKrakenMapper,
        getAvailableKrakensUseCase: AvailableKrakens,
    ): KrakenSelectionRepository =
        KrakenSelectionRepositoryImpl(krakenSettings, localeToKrakenMapper, getAvailableKrakensUseCase)

    @Provides
    @Singleton
    fun provideLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        // Takes the first, most preferred locale of the configuration. Because the binding is
        // @Singleton, locale changes made while the process is alive are not seen.
        return locales[0]
    }

    @Provides
    @Singleton
    fun createAnalytics(settings: Settings, logger: AppLogger): LoginSettings = LoginSettingsImpl(settings, logger)

    @Provides
    @Singleton
    fun createTestEndpointSettings(
        configFetcher: AppConfigFetcher,
        settings: Settings,
    ): TestEndpointSettings {
        // Debug builds keep the chosen test endpoint in Settings, while all other builds get the
        // stateless ProductionTestEndpointSettings object.
        return if (configFetcher.isDebug()) {
            PersistedTestEndpointSettings(settings)
        } else {
            ProductionTestEndpointSettings
        }
    }
}
