package app.locationpermission

import app.devicemanagement.PermissionsViewConfiguration
import app.devicemanagement.PermissionsViewConfiguration.PermissionsPageContent
import app.ixralor.Illustration
import app.ui.actionrow.CoralButton

/*
 * The location permission view's pages in the names it builds them by.
 */

/** A page showing [message] as its title, with an optional [description] and [actionButton]. */
internal fun PermissionsPageContent(
    message: String,
    description: String?,
    illustration: Illustration,
    actionButton: CoralButton?,
): PermissionsPageContent = PermissionsPageContent(title = message, description = description, illustration = illustration, button = actionButton)

/**
 * The four location pages in the order the permissions view reads them: permission not yet granted (ask for it),
 * the same page without its button once asked, permission refused (go to the app settings) and location services
 * switched off (go to the location settings).
 */
internal fun PermissionsViewConfiguration(
    notGrantedView: PermissionsPageContent,
    deniedView: PermissionsPageContent,
    disabledView: PermissionsPageContent,
    locationServicesDisabledView: PermissionsPageContent,
): PermissionsViewConfiguration = PermissionsViewConfiguration(notGrantedView, deniedView, disabledView, locationServicesDisabledView)
