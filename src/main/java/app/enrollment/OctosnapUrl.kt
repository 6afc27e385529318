package app.enrollment

/**
 * The account's snap web address: the complete URL and the domain and path it is made of.
 */
data class OctosnapUrl(
    val complete: String,
    val domain: String,
    val path: String,
) {
    val url: String
        get() = complete
}
