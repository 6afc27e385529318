/*
 * appStoreLinks may be null, but when present both the android and iOS strings are required.
 */
package app.ui.config

data class LoginUiConfiguration(
    val appStoreLinks: AppStoreLinks?
) {
    data class AppStoreLinks(
        val android: String,
        val iOS: String
    )
}
