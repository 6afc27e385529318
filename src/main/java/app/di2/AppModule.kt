/*
 * Provides app-wide singletons to Hilt: a biometric manager and the lock-state checker built on
 * it, a credential-based AuthService, and analytics. Analytics is layered. The Firebase provider
 * is built from its dependencies here, then wrapped in a composite that is bound as
 * AnalyticsProvider. The sign-in service receives that composite in turn.
 */
package app.di2

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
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

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideBiometricsManager(context: Context): BiometricManager = BiometricManager.from(context)

    @Provides
    @Singleton
    fun provideBiometricsAuthenticator(biometricsManager: BiometricManager): LockStateProvider =
        BiometricAvailabilityChecker(biometricsManager)

    @Provides
    @Singleton
    fun provideSignInService(
        context: Context,
        credentialManager: CredentialManager,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): AuthService = JetpackCredentialsManager(context, credentialManager, analyticsProvider, logger)

    /**
     * The list holds only the Firebase provider; other providers would be added as further list
     * elements.
     */
    @Provides
    @Singleton
    fun provideAnalytics(
        firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    ): AnalyticsProvider = CompositeAnalyticsProvider(listOf(firebaseAnalyticsProvider))

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsProvider(
        coroutineContext: CoroutineContext,
        appConfigFetcher: AppConfigFetcher,
        accountRepository: AccountRepository,
        logger: AppLogger,
    ): FirebaseAnalyticsProvider {
        // Arguments are positional, and logger comes before accountRepository here, which is the
        // reverse of the parameter order above. Any change to the constructor must keep this order
        // matched.
        return FirebaseAnalyticsProvider(
            coroutineContext,
            appConfigFetcher,
            logger,
            accountRepository,
        )
    }
}
