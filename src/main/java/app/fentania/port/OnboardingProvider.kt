/*
 * Singleton-scoped Hilt component interface exposing the shared CredentialManager as its session
 * property.
 */
package app.fentania.port

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.auth.CredentialManager
import app.entrypoint.Component

@InstallIn(SingletonComponent::class)
@Component
interface OnboardingProvider {
    val session: CredentialManager
}
