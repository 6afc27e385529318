/*
 * Provides composable lambdas for the flex device status header. The public lambda takes a header
 * image state and picks the placeholder, the header card or nothing, based on which variant it is.
 * The private lambdas build fixed loaded states themselves and pass them to showStatusHeader: one
 * with horizontal padding, the other inside a scrolling column on the theme background.
 */
package garmebex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import app.charging.ui.ChargeStates
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageState
import coral.theme.CoralTheme

/**
 * Composable lambdas shared by the flex device status header.
 */
object FlexDeviceStatusHeaderSingletons {
    /**
     * Created once on the object and reused; it forwards each state it receives to
     * renderStateContent.
     */
    val stateContent: @Composable (HeaderImageState) -> Unit =
        @Composable { state -> renderStateContent(state) }

    private val headerContent: @Composable () -> Unit =
        run {
            @Composable {
                renderHeaderContent()
            }
        }

    private val emptyContent: @Composable () -> Unit =
        run {
            @Composable {
                renderEmptyContent()
            }
        }

    @Composable
    private fun renderEmptyContent() {
        // Fixed smart-control-ready state, inset 16dp on the left and right.
        val emptyState = HeaderImageState.Loaded(ChargeStates.SmartControlReady)
        showStatusHeader(
            headerImageState = emptyState,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    @Composable
    private fun renderHeaderContent() {
        Box(modifier = Modifier.background(CoralTheme.colors.background)) {
            // Clipping comes before scrolling so scrolled content cannot draw outside the column.
            // Padding comes after verticalScroll, so the 24dp top and bottom space belongs to the
            // scrolled content and moves with it.
            Column(
                modifier = Modifier
                    .clipToBounds()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            ) {
                val demoState = HeaderImageState.Loaded(ChargeStates.NotPluggedIn)
                showStatusHeader(
                    headerImageState = demoState,
                )
            }
        }
    }

    @Composable
    private fun renderStateContent(state: HeaderImageState) {
        // The when statement dispatches on the variant. Loading shows the placeholder and Loaded
        // shows the card at full width. Hidden is matched as a single object and emits nothing.
        when (state) {
            is HeaderImageState.Loading -> showStatusHeaderPlaceholder()
            is HeaderImageState.Loaded -> showStatusHeaderCard(
                headerImage = state.headerImage,
                modifier = Modifier.fillMaxWidth(),
            )
            HeaderImageState.Hidden -> { }
        }
    }
}
