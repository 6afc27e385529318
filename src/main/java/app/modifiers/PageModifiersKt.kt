package app.modifiers

import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.util.lerp
import coral.theme.CoralTheme
import kotlin.math.absoluteValue

/** Scale of a page that is one whole page or more away from the current one. */
private const val SIDE_PAGE_SCALE = 0.85f

/**
 * Shrinks a pager page as it moves away from the centre: full size when it is the current page,
 * SIDE_PAGE_SCALE once it is a whole page away.
 */
fun Modifier.applyPageScale(pagerState: PagerState, page: Int): Modifier = graphicsLayer {
    val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
    val scale = lerp(SIDE_PAGE_SCALE, 1f, 1f - pageOffset.coerceIn(0f, 1f))
    scaleX = scale
    scaleY = scale
}

/**
 * The page size for a pager of pageCount pages: a single page fills the width, more pages leave
 * room to see the next one.
 */
@Composable
fun rememberPageSize(pageCount: Int): PageSize = calculatePageSize(pageCount)

/**
 * Lets the content reach the screen edges, through the screen padding, when condition holds.
 */
fun Modifier.ignoreScreenPaddingIf(condition: Boolean): Modifier = composed {
    if (condition) ignoreHorizontalPadding(CoralTheme.dimens.screenPadding) else this
}

/**
 * Applies block with value when value is not null; otherwise leaves the modifier as it is.
 */
fun <T : Any> Modifier.thenIfNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) block(value) else this

/**
 * text with the first occurrence of highlight drawn in color.
 */
fun colorHighlight(text: String, highlight: String, color: Color): AnnotatedString =
    text.colorHighLight(highlight, color)
