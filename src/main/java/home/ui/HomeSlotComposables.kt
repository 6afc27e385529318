/*
 * Holds home screen icon composables, drawn with Color.Unspecified so the drawable's own colors
 * show untinted, plus lambda properties for passing them as content slots.
 */
package home.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object HomeSlotComposables {
    /**
     * Kept as a property so the same lambda instance is handed to each caller, as HomeSlotUiImpl
     * does for its profile button.
     */
    val homeSlotLambda: @Composable () -> Unit = { renderHomeSlot() }
    
    val careIconLambda: @Composable () -> Unit = { renderCareIcon() }

    @Composable
    fun renderHomeSlot() {
        Icon(
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = stringResource(id = R.string.profile_content_description),
            tint = Color.Unspecified
        )
    }

    @Composable
    fun renderCareIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_care),
            contentDescription = "Example Care",
            tint = Color.Unspecified
        )
    }
}
