/*
 * Copies the flag from each UpdateUseTestEndpoint action into the shared test endpoint settings,
 * and other actions have no effect.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.endpoint.TestEndpointSettings

// Applies the test endpoint choice of an UpdateUseTestEndpoint action
internal class TestEndpointCollector(
    private val testEndpointSettings: TestEndpointSettings
) : FlowCollector<LoginAction> {
    override suspend fun emit(action: LoginAction) {
        if (action is LoginAction.UpdateUseTestEndpoint) {
            // Repeated actions overwrite the flag, so the latest one wins.
            testEndpointSettings.useTest = action.useTest
        }
    }
}
