/*
 * Supplies an EldaRiaSlotUi whose loaded navigation footer composes no UI at all.
 */
package galmevo

import androidx.compose.runtime.Composable
import eldaria.EldaRiaSlotUi

class EldaRiaFooter : EldaRiaSlotUi {
    @Composable
    override fun LoadedNavigationFooter() {
    }
}
