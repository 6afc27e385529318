/*
 * Groups already-resolved text values into one object: titles, button labels, permission
 * explainers, terms wording and a web view title.
 */
package app.howtoplay

internal data class Strings(
    val title: String,
    val snapTitle: String,
    val letsSnapButton: String,
    val permissionsNeededExplainer: String,
    val acceptPermissionsButton: String,
    val somePermissionsDeniedExplainer: String,
    val openSettingsButton: String,
    val termsAndConditions: String,
    val termsAndConditionsHighlight: String,
    val webViewTitle: String
)
