/*
 * Top-level AppDeepLink singleton supplying its own Android package and iOS URI.
 */
package app.tormevik.model

data object Renault : AppDeepLink(
    androidAppPackageUri = "com.renault.zesmartcharge",
    iosAppLinkUri = "https://app.mobilizesmartcharge.com/static/deeplinking/settings"
)
