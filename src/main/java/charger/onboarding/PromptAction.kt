/*
 * The two inputs the notifications prompt accepts: the user responded, or skipped.
 */
package charger.onboarding

sealed class PromptAction {
    public data object UserRespondedAction : PromptAction()
    public data object SkipAction : PromptAction()
}
