/*
 * Provides cross-cutting singletons: monitoring and crash logging, remote config refreshing,
 * credentials, notifications, the system clock, instrumentation overrides and formatting.
 * SentryLogger serves as the MonitoringLogger, and CrashReportingAppLogger wraps it as the
 * AppLogger that remote config and the torch controller log through. The file-level opt-in is
 * required because kotlin.time.Clock is marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di6

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.NoInstrumentationOverrides
import app.endpoint.ServerUrlInstrumentationOverrides
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.CrashReportingAppLogger
import app.logging2.MonitoringLogger
import app.monitoring.SentryLogger
import app.money.CurrencyFormatter
import app.money.MoneyFormatter
import app.remoteconfig.FirebaseRemoteConfigFetcher
import app.remoteconfig.RemoteConfigRefreshable
import app.schema.json.JsonSchemas
import appconfig.AppConfigFetcher
import java.util.Locale
import session.SessionState
import torch.CameraTorchController
import torch.TorchController

@Module
@InstallIn(SingletonComponent::class)
internal object ServicesModule {

    @Provides
    @Singleton
    @JvmName("createUserCoordinator")
    internal fun createUserCoordinator(
        userSettings: SessionState,
        appConfigFetcher: AppConfigFetcher,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): MonitoringLogger = SentryLogger(
        userSettings = userSettings,
        appConfigFetcher = appConfigFetcher,
        krakenSelectionRepository = krakenSelectionRepository,
    )

    fun createAccountNumberProvider(): kotlinx.serialization.json.Json = JsonSchemas.json()

    @Provides
    @Singleton
    fun createAppLinks(context: Context): androidx.credentials.CredentialManager {
        return androidx.credentials.CredentialManager.create(context)
    }

    @Provides
    @Singleton
    fun createCrashLogger(crashReporter: MonitoringLogger, appConfigFetcher: AppConfigFetcher): AppLogger {
        // Every AppLogger consumer logs through this wrapper, which is given the MonitoringLogger
        // singleton and the app config.
        return CrashReportingAppLogger(
            appConfigFetcher = appConfigFetcher,
            crashReporter = crashReporter,
        )
    }

    @Provides
    @Singleton
    fun createNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Remote config fetching logs through the crash-reporting AppLogger, so this binding depends
     * on the whole logging chain above it.
     */
    @Provides
    @Singleton
    @JvmName("createInstrumentation")
    internal fun createInstrumentation(
        appConfigFetcher: AppConfigFetcher,
        logger: AppLogger,
    ): RemoteConfigRefreshable = FirebaseRemoteConfigFetcher(
        appConfigFetcher = appConfigFetcher,
        logger = logger,
    )

    /**
     * Unscoped, so each injection builds its own CameraTorchController.
     */
    @Provides
    fun createUrlResolver(context: Context, logger: AppLogger): TorchController {
        return CameraTorchController(context, logger)
    }

    @Provides
    @Singleton
    fun createClock(): kotlin.time.Clock {
        // Clock.System reads the real wall clock each time it is asked for the time.
        return kotlin.time.Clock.System
    }

    fun createCurrencyFormatter(): kotlinx.datetime.TimeZone = kotlinx.datetime.TimeZone.currentSystemDefault()

    /**
     * Server URL overrides for instrumentation tests exist only in debug builds. Release always
     * gets NoInstrumentationOverrides. The URL is the system property `app.server.override.url` (none when unset:
     * the markets' environments then name the backends, `app.market.MarketEnvironments`).
     */
    @Provides
    @Singleton
    fun createOverrides(appConfigFetcher: AppConfigFetcher): InstrumentationTestOverrides {
        return if (appConfigFetcher.isDebug()) {
            ServerUrlInstrumentationOverrides(System.getProperty("app.server.override.url"))
        } else {
            NoInstrumentationOverrides()
        }
    }

    @Provides
    fun createLocaleFormatter(locale: Locale): MoneyFormatter {
        // Unscoped, but built from the singleton Locale, so every formatter uses the locale
        // captured at first injection.
        return CurrencyFormatter(locale)
    }
}
