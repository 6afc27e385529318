package coral.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The toolbar's back button; [onClick] runs when it is pressed.
 */
@Composable
fun backButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // An unspecified content colour keeps the button's own (the theme's text colour).
    if (contentColor == Color.Unspecified) {
        BackButton(modifier = modifier, containerColor = color, onBackClicked = onClick)
    } else {
        BackButton(modifier = modifier, containerColor = color, contentColor = contentColor, onBackClicked = onClick)
    }
}

/**
 * The back button as a toolbar navigation icon.
 */
@Composable
fun ToolbarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BackButton(modifier = modifier, onBackClicked = onClick)
}

/**
 * The toolbar's close button; [onClick] runs when it is pressed.
 */
@Composable
fun closeButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // An unspecified content colour keeps the button's own (the theme's text colour).
    if (contentColor == Color.Unspecified) {
        CloseButton(modifier = modifier, containerColor = color, onCloseClicked = onClick)
    } else {
        CloseButton(modifier = modifier, containerColor = color, contentColor = contentColor, onCloseClicked = onClick)
    }
}

/**
 * The app's toolbar with a one-line [title] (none when empty), a [navigationIcon] at the start and
 * [actions] at the end; an unspecified [backgroundColor] keeps the theme's background.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) {
    if (backgroundColor == Color.Unspecified) {
        OctopusToolbar(modifier = modifier, title = title, navigationIcon = navigationIcon, actions = actions)
    } else {
        OctopusToolbar(
            modifier = modifier,
            backgroundColor = backgroundColor,
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
        )
    }
}

/** The app's toolbar; see [Toolbar]. */
@Composable
fun ToolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = Toolbar(modifier, title, backgroundColor, navigationIcon, actions)

/** The app's toolbar; see [Toolbar]. */
@Composable
fun toolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = Toolbar(modifier, title, backgroundColor, navigationIcon, actions)

/** The app's toolbar; see [Toolbar]. */
@Composable
fun octopusToolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = Toolbar(modifier, title, backgroundColor, navigationIcon, actions)

/** The app's toolbar; see [Toolbar]. */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = Toolbar(modifier, title, backgroundColor, navigationIcon, actions)

/**
 * Shows [content] for [value] while it is non-null, fading in and out; see [animatedNullability].
 */
@Composable
fun <T> AnimatedNullability(
    value: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) = animatedNullability(value, modifier, enter, exit, label, content)
