/*
 * Renders Markdown in Compose by hosting a platform TextView and letting Markwon fill it. The
 * composable converts the Compose text style to a platform Typeface and builds the parser once. It
 * then creates a styled TextView through createTextView. Styling is applied only when the view is
 * created, while every recomposition re-sets the Markdown text.
 */
package app.ixralor

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import coral.theme.CoralTheme
import fonts.toGraphicsTypeface
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SoftBreakAddsNewLinePlugin

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = CoralTheme.colors.foregroundMuted,
    linkColor: Color = CoralTheme.colors.interactive,
    textStyle: TextStyle = CoralTheme.typography.sm,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val typeface = textStyle.toGraphicsTypeface()
    val context = LocalContext.current
    // remember has no keys, so the parser and the link callback it captured are built once and
    // kept across recompositions.
    val markwon = remember { createMarkdownParser(context, onLinkClick) }

    // The factory runs only when the view is first created, so later changes to colour, style,
    // alignment or lineHeight are not applied. Only the update lambda, which re-renders text, runs
    // again on recomposition.
    AndroidView(
        factory = { ctx: Context ->
            createTextView(
                context = ctx,
                color = color,
                linkColor = linkColor,
                textAlign = textAlign,
                style = textStyle,
                lineHeight = lineHeight,
                graphicsTypeface = typeface,
            )
        },
        modifier = modifier,
        update = { textView -> markwon.setMarkdown(textView, text) },
    )
}

private fun createTextView(
    context: Context,
    color: Color,
    linkColor: Color,
    textAlign: TextAlign,
    style: TextStyle,
    lineHeight: TextUnit,
    graphicsTypeface: Typeface,
): TextView {
    // The merged style is used only for its font size. The explicit parameters are read directly
    // below.
    val styled = style.merge(
        TextStyle(
            color = color,
            textAlign = textAlign,
            lineHeight = lineHeight,
        ),
    )

    return TextView(context).apply {
        setTextColor(color.toArgb())
        setLinkTextColor(linkColor.toArgb())
        // The raw number is used as sp, so a 14.sp font becomes setTextSize(SP, 14f) and still
        // follows the user's font scale.
        val h = styled.fontSize.value
        setTextSize(TypedValue.COMPLEX_UNIT_SP, h)

        // setLineHeight(unit, size) only exists from API 34; older versions take pixels
        when {
            Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                if (lineHeight.isSpecified) {
                    setLineHeight(TypedValue.COMPLEX_UNIT_SP, lineHeight.value)
                }
            }

            // On API 28–33 the height is converted to pixels and applied only when it exceeds the
            // font size. For example, 20sp at density 2 gives 40px. An unspecified lineHeight is
            // NaN, so the comparison is false and the step is skipped. Below API 28 no line height
            // is set.
            Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.P -> {
                if (lineHeight.value > styled.fontSize.value) {
                    setLineHeight(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            lineHeight.value,
                            context.resources.displayMetrics,
                        ).toInt(),
                    )
                }
            }
        }

        // Justify and any other value fall back to text start.
        textAlignment =
            when (textAlign) {
                TextAlign.Left, TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.Right, TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
                TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }

        this.typeface = graphicsTypeface
    }
}

/**
 * Soft line breaks in the Markdown become real newlines.
 */
fun createMarkdownParser(
    context: Context,
    onLinkClick: ((String) -> Unit)?,
): Markwon {
    return Markwon.builder(context)
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(
            object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // With a null callback the resolver is left as configured by Markwon.
                    onLinkClick?.let {
                        // The clicked view is ignored, and only the link string reaches the
                        // callback.
                        builder.linkResolver { _, link -> it(link) }
                    }
                }
            },
        )
        .build()
}
