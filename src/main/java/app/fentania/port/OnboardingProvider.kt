package app.fentania.port

import app.auth.CredentialManager
import app.entrypoint.Component

/**
 * Component interface that exposes the session's credential manager to whatever depends on it.
 */
@Component
interface OnboardingProvider {
    val session: CredentialManager
}
