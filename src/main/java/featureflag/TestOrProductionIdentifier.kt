/*
 * Sends each test-user check to the test or production UserIdentifier, reading isUseTest anew on
 * every call.
 */
package featureflag

import app.endpoint.TestEndpointSettings

class TestOrProductionIdentifier(
    private val testSettings: TestEndpointSettings,
    private val testIdentifier: UserIdentifier,
    private val productionIdentifier: UserIdentifier,
) : UserIdentifier {

    /**
     * Clears both identifiers, production first, whatever the current setting, since either one
     * may have been used before a switch.
     */
    override fun clear() {
        productionIdentifier.clear()
        testIdentifier.clear()
    }

    override suspend fun isTestUser(userId: String, userEmail: String, kraken: String): Boolean {
        return if (testSettings.isUseTest) {
            testIdentifier.isTestUser(
                userId = userId,
                userEmail = userEmail,
                kraken = kraken,
            )
        } else {
            productionIdentifier.isTestUser(
                userId = userId,
                userEmail = userEmail,
                kraken = kraken,
            )
        }
    }
}
