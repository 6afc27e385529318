/*
 * Enumerates six communication preference kinds, which ProfileUiConfiguration groups into
 * PreferenceSection lists.
 */
package app.ui.config

enum class CommsPreference {
    SmsNotifications,
    WhatsApp,
    Marketing,
    Offers,
    RegulatorySurvey,
    CompanySurvey
}
