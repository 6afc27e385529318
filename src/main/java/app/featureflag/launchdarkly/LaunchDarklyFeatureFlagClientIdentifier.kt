/*
 * Switches the LaunchDarkly client between a per-user context and an anonymous one. isTestUser
 * builds the user context from the shared common context and the three user strings, then blocks
 * on the identify future on the supplied dispatcher; clear switches back to the anonymous context
 * without waiting.
 */
package app.featureflag.launchdarkly

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClientInterface
import featureflag.UserIdentifier
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class LaunchDarklyFeatureFlagClientIdentifier(
    private val client: LDClientInterface,
    private val commonContext: LDContext,
    anonymousUserContext: LDContext,
    dispatcher: CoroutineContext,
    getUserContext: (LDContext, String, String, String) -> LDContext,
) : UserIdentifier {
    private val anonymousLaunchDarklyUserContext = anonymousUserContext
    private val ioContext = dispatcher
    private val createUserContext = getUserContext

    /**
     * Identifies the user with LaunchDarkly and waits for the flags to load.
     * Returns false if loading fails.
     */
    override suspend fun isTestUser(userId: String, userEmail: String, kraken: String) = withContext(ioContext) {
        val user = createUserContext(commonContext, userId, userEmail, kraken)
        client
            .identify(user)
            .run {
                try {
                    get()
                    true
                } catch (cannotLoadFlags: Throwable) {
                    // Stops the pending identify in every failure case. A CancellationException is
                    // then rethrown through the &&, so coroutine cancellation still propagates,
                    // while any other error becomes false.
                    cancel(/* mayInterruptIfRunning = */ true)
                    cannotLoadFlags is CancellationException && throw cannotLoadFlags
                    false
                }
            }
    }

    override fun clear() {
        client.identify(anonymousLaunchDarklyUserContext)
    }
}
