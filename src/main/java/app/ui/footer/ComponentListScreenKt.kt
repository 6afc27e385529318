/*
 * Renders a ComponentListScreenViewState as a scrolling column of elements, with an optional
 * header and footer. With no header, a RegularToolbar sits above the list. With a header, a
 * CircleNavigationIconToolbar is drawn over the list instead. The footer's fixed flag decides its
 * place: selectIfHidden and selectIfVisible let through only a non-fixed or only a fixed footer,
 * so a footer is drawn in exactly one spot. Search text changes from elements and footers go out
 * as UpdateSearchText events, and ScreenDisappear is sent when the composable leaves composition.
 */
package app.ui.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import garrevia.componentlist.ComponentListScreenViewModel
import garrevia.domain.ScreenContent.Background
import garrevia.domain.BackendAction
import garrevia.domain.mainScreen
import garrevia.ui.component.CyvoNexElement
import coral.theme.CoralTheme
import modifiers.appendIf
import screenstate.ComponentListScreenViewState
import screenstate.ScreenViewStateException
import app.garrevia.RegularToolbar

@Composable
fun ComponentListScreen(
    screen: ComponentListScreenViewState,
    showBack: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onErrorRendering: (ScreenViewStateException) -> Unit,
    onButtonAction: (String, BackendAction?) -> Unit,
    onComponentListScreenAction: (ComponentListScreenViewModel.ComponentListScreenEvent) -> Unit
) {
    // The Unit key means the effect is not restarted by recomposition, so onDispose fires only
    // when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { onComponentListScreenAction(ComponentListScreenViewModel.ComponentListScreenEvent.ScreenDisappear) }
    }

    // When a header is present, the top app bar is dropped and the floating circle toolbar drawn
    // at the end of the Box takes its place.
    val showAppBar = screen.header == null

    // imePadding shrinks the whole column while the keyboard is open, which keeps a fixed footer
    // above the keyboard.
    Column(Modifier.fillMaxSize().imePadding()) {
        if (showAppBar) RegularToolbar(showBack, onBack, onClose)

        // The navigation bar insets are computed once and used in two ways: as list padding when
        // there is no footer, or passed to whichever Footer is shown.
        val lazyListInsets = WindowInsets.navigationBars.asPaddingValues()
        Box(Modifier.fillMaxWidth()) {
            Column {
                // weight(1f) gives the list only the height left over by a fixed footer below it.
                // With no footer, the bottom padding is CoralTheme.dimens.x plus the navigation
                // bar height. With any footer, it is 0dp and the Footer handles the insets
                // instead.
                LazyColumn(
                    state = rememberLazyListState(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    contentPadding = PaddingValues(
                        0.dp,
                        0.dp,
                        0.dp,
                        if (screen.footer != null) 0.dp else CoralTheme.dimens.x + lazyListInsets.calculateBottomPadding()
                    ),
                    modifier = Modifier.weight(1f).appendIf(screen.footer == null) {
                        // Consuming the insets here marks them as already applied for descendants,
                        // so items inside the list do not pad for the navigation bar a second
                        // time.
                        Modifier.consumeWindowInsets(lazyListInsets)
                    },
                ) {
                    // The 24dp top gap is added only under the app bar. The header layout is used
                    // when there is no app bar.
                    if (showAppBar) {
                        item { Spacer(Modifier.height(24.dp)) }
                    }
                    // The header is the first lazy item, so it scrolls off together with the
                    // content.
                    screen.header?.let { header ->
                        item { renderHeader(header) }
                    }

                    // Each element is full width with horizontal padding of CoralTheme.dimens.x.
                    // Its search callback turns a (listId, searchText) pair into an
                    // UpdateSearchText event.
                    items(screen.items) { item ->
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.x),
                        ) {
                            CyvoNexElement(
                                item,
                                onButtonAction,
                                onErrorRendering
                            ) { listId, searchText ->
                                onComponentListScreenAction(
                                    ComponentListScreenViewModel.ComponentListScreenEvent.UpdateSearchText(listId, searchText)
                                )
                            }
                        }
                    }

                    // A non-fixed footer becomes the last lazy item and scrolls with the list. It
                    // receives lazyListInsets because the list's own bottom padding is 0dp
                    // whenever a footer exists.
                    screen.footer.selectIfHidden()?.let { footer ->
                        item {
                            Footer(
                                footer,
                                onButtonAction,
                                onErrorRendering,
                                { listId, searchText ->
                                    onComponentListScreenAction(
                                        ComponentListScreenViewModel.ComponentListScreenEvent.UpdateSearchText(listId, searchText)
                                    )
                                },
                                lazyListInsets
                            )
                        }
                    }
                }

                // A fixed footer sits outside the LazyColumn, after a 16dp gap, so it stays on
                // screen while the list scrolls.
                screen.footer.selectIfVisible()?.let { footer ->
                    Spacer(Modifier.height(16.dp))
                    Footer(
                        footer,
                        onButtonAction,
                        onErrorRendering,
                        { listId, searchText ->
                            onComponentListScreenAction(
                                ComponentListScreenViewModel.ComponentListScreenEvent.UpdateSearchText(listId, searchText)
                            )
                        },
                        lazyListInsets
                    )
                }
            }

            // Because it comes after the Column inside the Box, this toolbar is drawn on top of
            // the list's upper edge.
            if (!showAppBar) CircleNavigationIconToolbar(showBack, onBack, onClose)
        }
    }
}

private val placeholderState = ComponentListScreenViewState(
    header = SampleScreens.getMainScreen().header,
    items = SampleScreens.getMainScreen().items,
    footer = SampleScreens.getMainScreen().footer,
    delayUntilRefresh = SampleScreens.getMainScreen().delayUntilRefresh,
)

// Fixed footers are drawn below the list; the others scroll as its last item.
private fun Background?.selectIfVisible(): Background? =
    if (this != null && fixed) this else null

/**
 * Returns null both for a null footer and for a fixed one. For example, a footer with fixed =
 * false passes here, while selectIfVisible returns null for it.
 */
private fun Background?.selectIfHidden(): Background? =
    if (this != null && !fixed) this else null
