package formatting

import androidx.compose.ui.text.AnnotatedString

/**
 * One text of [parts] in order; see [text.annotatedStringOf].
 */
fun annotatedStringOf(vararg parts: CharSequence): AnnotatedString = text.annotatedStringOf(*parts)
