package app.di2

import androidx.credentials.CredentialManager
import kotlin.coroutines.CoroutineContext
import account.AccountRepository
import analytics.FirebaseAnalyticsProvider
import android.content.Context
import androidx.biometric.BiometricManager
import app.analytics4.AnalyticsProvider
import app.analytics4.CompositeAnalyticsProvider
import app.auth2.AuthService
import app.biometrics.BiometricAvailabilityChecker
import app.logging.AppLogger
import appconfig.AppConfigFetcher
import biometriclock.LockStateProvider
import credentials.jetpack.JetpackCredentialsManager

object AppModule {

    fun provideBiometricsManager(context: Context): BiometricManager = BiometricManager.from(context)

    /**
     * The availability checker is exposed only through LockStateProvider and reads the manager
     * from provideBiometricsManager.
     */
    fun provideBiometricsAuthenticator(biometricsManager: BiometricManager): LockStateProvider =
        BiometricAvailabilityChecker(biometricsManager)

    fun provideSignInService(
        context: Context,
        credentialManager: CredentialManager,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): AuthService = JetpackCredentialsManager(context, credentialManager, analyticsProvider, logger)

    fun provideAnalytics(
        firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    ): AnalyticsProvider = CompositeAnalyticsProvider(listOf(firebaseAnalyticsProvider))

    fun provideFirebaseAnalyticsProvider(
        coroutineContext: CoroutineContext,
        appConfigFetcher: AppConfigFetcher,
        accountRepository: AccountRepository,
        logger: AppLogger,
    ): FirebaseAnalyticsProvider {
        // The constructor takes logger before accountRepository, unlike this function's parameter
        // order, so keep the arguments matched by position.
        return FirebaseAnalyticsProvider(
            coroutineContext,
            appConfigFetcher,
            logger,
            accountRepository,
        )
    }
}
