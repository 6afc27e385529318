/*
 * Sealed set of events a form screen reports, two of them carrying the updated form field or the
 * privacy notice the user asked to see.
 */
package talletec

public sealed class ScreenEvent {

    public data object AccountSwitchServiceExplanationClicked : ScreenEvent()

    public data class FieldUpdated(
        val updatedField: FormField,
    ) : ScreenEvent()

    public data class ShowPrivacyPolicyClicked(
        val policy: ScreenState.PrivacyNotice,
    ) : ScreenEvent()

    public data object ToastMessageShown : ScreenEvent()

    public data object UpdateDetailsClicked : ScreenEvent()

    public data object NavigationFinished : ScreenEvent()
}
