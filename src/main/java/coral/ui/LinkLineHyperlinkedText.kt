package coral.ui

import androidx.compose.runtime.Composable

/** [firstLineText] with [linkContent] as a link on the line below; [tag] names the link's annotation. */
@Composable
fun HyperlinkedText(
    firstLineText: String,
    linkContent: String,
    onClick: () -> Unit,
    tag: String,
) = HyperlinkedText(
    prefix = firstLineText + "\n",
    hyperlinkedText = linkContent,
    hyperlinkAnnotationTag = tag,
    onHyperlinkClicked = onClick,
)
