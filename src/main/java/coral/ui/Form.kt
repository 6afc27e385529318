/*
 * Lays out a full-screen form in a Material3 Scaffold: caller fields scroll in one column, while a
 * second column stays pinned to the bottom with one large action button and any extra composables.
 * The isLoading flag drives an animated background colour and an animated alpha for the whole
 * screen, and is also passed to the button. Both columns sit in one Box, and the bottom column is
 * drawn over the scrolling one. A private preview lambda builds a sample with three text fields
 * and a disabled button.
 */
package coral.ui

import coral.theme.CoralTheme
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralTextField

/**
 * The isEnabled, isLoading, buttonStyle and onClick values are only handed to the single
 * CoralButton; the form itself never calls onClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CoralForm(
    topBar: @Composable () -> Unit = {},
    isLoading: Boolean,
    containerColor: Color = CoralTheme.colors.background,
    isEnabled: Boolean,
    buttonStyle: ButtonStyle = ButtonStyle.Primary,
    buttonText: String,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = CoralTheme.spacing.horizontal),
    spacing: Dp = 24.dp,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The whole form is tinted and dimmed while loading.
    val backgroundColor by animateColorAsState(
        if (isLoading) CoralTheme.colors.disabledBackground else containerColor
    )
    // Animates toward 0.5 while loading and back to 1.0 when loading stops, so a flip of isLoading
    // fades rather than jumps.
    val animatedAlpha by animateFloatAsState(if (isLoading) 0.5f else 1.0f)
    // The alpha layer wraps the whole Scaffold, so the top bar and button fade too. Inside, the
    // Box paints the animated colour first, then pads by innerPadding and paints containerColor,
    // so the loading tint shows only in the innerPadding area. Consuming innerPadding as insets
    // keeps the later imePadding from counting those insets twice.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = animatedAlpha },
        topBar = topBar,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .background(containerColor),
            ) {
                // Applying imePadding before verticalScroll shrinks the scroll viewport when the
                // keyboard opens, so fields can still be scrolled above it.
                Column(
                    // The bottom padding keeps the scrolled content clear of the bottom button column.
                    modifier = Modifier
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding)
                        .padding(bottom = 164.dp),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // Children get ColumnScope and are separated by spacing, 24.dp by default,
                    // with no gap added before the first child.
                    content()
                }
                // Declared after the scrolling column, so it draws on top, and its own
                // containerColor background hides content scrolling beneath it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(containerColor)
                        .padding(contentPadding)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Fills the width inside contentPadding, with 8.dp above and below.
                    CoralButton(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        text = buttonText,
                        onClick = onClick,
                        isLoading = isLoading,
                        isEnabled = isEnabled,
                        style = buttonStyle,
                        size = ButtonSize.Large,
                    )
                    // Placed below the button in the pinned column and centred horizontally; it
                    // renders nothing by default.
                    headerContent()
                }
            }
        },
    )
}

// Sample form used for previews.
private val formPreview: @Composable () -> Unit = {
    CoralForm(
        topBar = {
            AppTopBar(
                title = "Sample form",
                navigationIcon = {
                    BackButton(onClick = {})
                },
            )
        },
        isLoading = false,
        isEnabled = false,
        buttonText = "Submit",
        onClick = {},
        content = {
            CoralTextField(
                value = "Sample text",
                modifier = Modifier.fillMaxWidth(),
                label = "Sample Label",
                onValueChange = {},
            )
            CoralTextField(
                value = "Sample text",
                modifier = Modifier.fillMaxWidth(),
                label = "Sample Label",
                onValueChange = {},
            )
            CoralTextField(
                value = "Sample text",
                modifier = Modifier.fillMaxWidth(),
                label = "Sample Label",
                onValueChange = {},
            )
        },
    )
}
