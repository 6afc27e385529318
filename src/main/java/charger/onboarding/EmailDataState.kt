/*
 * Email data state: only the error case carries SmartDeviceEmailData; loading carries nothing.
 */
package charger.onboarding

import faq.SmartDeviceEmailData

sealed interface EmailDataState {
    public data class ErrorEmailDataState(public val emailData: SmartDeviceEmailData) : EmailDataState
    public data object LoadingEmailDataState : EmailDataState
}
