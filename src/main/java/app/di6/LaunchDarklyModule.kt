/*
 * Assembles LaunchDarkly flag clients, evaluation contexts, and the stores and identifiers that
 * move between a production and a test environment. A common context carries debug, version and
 * platform attributes, and both the anonymous context and the signed-in user contexts are copied
 * from it. One LDClient is initialised with the production mobile key plus the test key as a
 * secondary key; the test client is then fetched by that secondary name. Both clients, with the
 * test endpoint settings, feed TestOrProductionIdentifier and
 * TestAndProductionFeatureFlagDataStore. Nothing here carries a Dagger annotation, so these
 * factories are called directly.
 */
package app.di6

import android.app.Application
import android.content.Context
import app.endpoint.TestEndpointSettings
import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider
import app.featureflag.launchdarkly.LaunchDarklyFeatureFlagClientIdentifier
import app.kraken.selection.KrakenSelectionRepository
import appconfig.AppConfigFetcher
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDClientInterface
import com.launchdarkly.sdk.android.LDConfig
import featureflag.TestAndProductionFeatureFlagDataStore
import featureflag.TestOrProductionIdentifier
import featureflag.UserIdentifier
import kotlinx.coroutines.Dispatchers
import flagclient.FeatureFlagClientDataStore
import flags.FeatureFlagDataStore
import flags.FeatureFlagStore
import session.SessionState

object LaunchDarklyModule {

    internal fun createFlagStore(store: FeatureFlagStore): FeatureFlagDataStore = FeatureFlagDataStore(store)

    /**
     * Copies every attribute of the given context, then marks it anonymous with the fixed key
     * anon, so all signed-out users share one key.
     */
    internal fun createAnonymousContext(context: LDContext): LDContext = LDContext
        .builderFromContext(context)
        .anonymous(true)
        .key("anon")
        .build()

    /**
     * The key common uses the default context kind, and flag rules can target its Debug, Version
     * and Platform attributes.
     */
    internal fun createCommonContext(
        appConfigFetcher: AppConfigFetcher,
    ): LDContext = LDContext
        .builder("common")
        .set("Debug", appConfigFetcher.isDebug())
        .set("Version", appConfigFetcher.version())
        .set("Platform", appConfigFetcher.platform())
        .build()

    fun createEnvironmentProvider(
        testEndpointSettings: TestEndpointSettings,
        productionClient: LDClientInterface,
        testClient: LDClientInterface,
        commonContext: LDContext,
        anonymousUserContext: LDContext,
    ): UserIdentifier {
        // The two identifiers differ only in their client. They share the contexts, run on
        // Dispatchers.IO and build user contexts with createLDUserContext.
        return TestOrProductionIdentifier(
            testSettings = testEndpointSettings,
            testIdentifier = LaunchDarklyFeatureFlagClientIdentifier(
                client = testClient,
                commonContext = commonContext,
                anonymousUserContext = anonymousUserContext,
                dispatcher = Dispatchers.IO,
                getUserContext = LDContext::createLDUserContext
            ),
            productionIdentifier = LaunchDarklyFeatureFlagClientIdentifier(
                client = productionClient,
                commonContext = commonContext,
                anonymousUserContext = anonymousUserContext,
                dispatcher = Dispatchers.IO,
                getUserContext = LDContext::createLDUserContext
            ),
        )
    }

    internal fun createFlagSource(
        testEndpointSettings: TestEndpointSettings,
        productionClient: LDClientInterface,
        testClient: LDClientInterface,
    ): FeatureFlagStore = TestAndProductionFeatureFlagDataStore(
        testSettings = testEndpointSettings,
        testStore = FeatureFlagClientDataStore(testClient),
        productionStore = FeatureFlagClientDataStore(productionClient),
    )

    internal fun createLaunchDarklyClient(
        environments: LaunchDarklyEnvironmentProvider,
        userSettings: SessionState,
        krakenSelectionRepository: KrakenSelectionRepository,
        context: Context,
        anonymousUserContext: LDContext,
        commonContext: LDContext,
    ): LDClientInterface {
        val config = createClientConfig(environments)

        // Signed-in users get their own context; everyone else stays anonymous
        val userContext =
            userSettings.email?.let { userEmail ->
                userSettings.userId()
                    ?.let { userId ->
                        commonContext.createLDUserContext(userId, userEmail, krakenSelectionRepository.selectedKraken.countryCode)
                    }
            }
                ?: anonymousUserContext

        // Blocks for up to 5 seconds while the SDK fetches flags, and then returns the client. The
        // context must be the Application instance, because it is cast to Application here.
        return LDClient.init(
            context as Application,
            config,
            userContext,
            5,
        )
    }

    // Looks up the client of the test environment, registered as a secondary mobile key
    fun createMobileClient(
        environments: LaunchDarklyEnvironmentProvider,
        client: LDClientInterface,
    ): LDClientInterface {
        return LDClient.getForMobileKey(environments.test.name())
    }
}

/**
 * Copies the receiver's attributes, then keys the context by market and user: for example,
 * countryCode GB and userId 42 give the key GB_42. The same user id in two markets therefore
 * counts as two contexts.
 */
private fun LDContext.createLDUserContext(
    userId: String,
    userEmail: String,
    kraken: String,
): LDContext = LDContext.builderFromContext(this)
    .set("email", userEmail)
    .key("${kraken}_$userId")
    .anonymous(false)
    .set("UserId", userId)
    .set("Market", kraken)
    .build()

/**
 * The production mobile key is the primary key. The test key is registered under the test
 * environment's name, which is the name createMobileClient passes to getForMobileKey.
 * AutoEnvAttributes.Enabled lets the SDK add device and app attributes on its own.
 */
private fun createClientConfig(
    environment: LaunchDarklyEnvironmentProvider,
): LDConfig = LDConfig
    .Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
    .mobileKey(environment.production.mobileKey())
    .secondaryMobileKeys(mapOf(environment.test.name() to environment.test.mobileKey()))
    .build()
