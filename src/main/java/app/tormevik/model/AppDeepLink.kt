/*
 * Sealed, serializable link targets, each pairing an Android package name with an iOS link URI.
 */
package app.tormevik.model

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
sealed class AppDeepLink(
    val androidAppPackageUri: String,
    val iosAppLinkUri: String
) {
    data object OhmeReadOnlyDevice : AppDeepLink(
        androidAppPackageUri = "io.ohme.android",
        iosAppLinkUri = "https://ohmeapp.page.link/app"
    )
}
