/*
 * Declares five read-only properties that expose biometric lock settings, a feature flag manager,
 * login settings and two Compose view model stores.
 */
package app.navigation8

import app.mvi.ComposeViewModelFactoryStore
import app.mvi.ComposeViewModelStore
import biometriclock.BiometricLockSettings
import featureflags.FeatureFlagManager
import loginsettings.LoginSettings

interface AppDependencies {
    val settings: BiometricLockSettings
    val sessionProvider: FeatureFlagManager
    val logger: LoginSettings
    val analytics: ComposeViewModelStore
    val remoteConfig: ComposeViewModelFactoryStore
}
