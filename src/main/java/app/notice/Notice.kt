/*
 * Immutable value holding a notice's title, body, icon flag, buttons and tag.
 */
package app.notice

data class Notice(
    val title: String,
    val body: String,
    val showIcon: Boolean,
    val buttons: List<NoticeButton>,
    val tag: String
)
