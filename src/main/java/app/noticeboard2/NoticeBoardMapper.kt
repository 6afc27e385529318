/*
 * Turns a notice query result into a Notice by taking the first item with complete content, and
 * builds its buttons from loosely typed link maps.
 */
package app.noticeboard2

import app.content.GetNoticeQuery
import app.notice.Notice
import app.notice.NoticeButton

fun parseLinks(links: Any?): List<NoticeButton> {
    // Anything that is not a list gives no buttons.
    val linksObjects = links as? List<Map<String, Any?>> ?: emptyList()
    return linksObjects.mapNotNull { link ->
        val urlObject = link["url"] as? Map<String, Any?> ?: return@mapNotNull null
        val text = link["text"] as? String ?: return@mapNotNull null
        val linkUrl = urlObject["url"] as? String ?: return@mapNotNull null
        val openInApp = link["openInApp"] as? Boolean ?: return@mapNotNull null

        NoticeButton(
            text = text,
            url = linkUrl,
            isInternal = openInApp,
        )
    }
}

fun GetNoticeQuery.Data.parseNotice(): Notice? {
    val items = NoticeItems?.items ?: emptyList()
    return items.firstNotNullOfOrNull { item ->
        val content = item?.content ?: return@firstNotNullOfOrNull null
        // Incomplete items are skipped, so a later complete item can still be returned; the result
        // is null when no item is complete.
        if (content.title == null || content.body == null || content.showIcon == null || content.tag == null) {
            return@firstNotNullOfOrNull null
        }
        Notice(
            title = checkNotNull(content.title),
            body = checkNotNull(content.body),
            showIcon = checkNotNull(content.showIcon),
            buttons = parseLinks(content.button),
            tag = checkNotNull(content.tag),
        )
    }
}
