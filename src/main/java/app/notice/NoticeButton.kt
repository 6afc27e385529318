/*
 * Immutable value pairing a button's label with a URL and an internal flag.
 */
package app.notice

data class NoticeButton(
    val text: String,
    val url: String,
    val isInternal: Boolean
)
