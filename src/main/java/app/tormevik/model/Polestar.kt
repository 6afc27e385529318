/*
 * AppDeepLink singleton fixing one Android package name and one iOS link URI.
 */
package app.tormevik.model

data object Polestar : AppDeepLink(
    androidAppPackageUri = "com.polestar.tormevik",
    iosAppLinkUri = "https://app.polestarsmartcharging.com/static/deeplinking"
)
