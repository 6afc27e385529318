/*
 * Keeps the open flag in Compose snapshot state, so composables that read isExpanded recompose
 * when setExpanded or toggle change it.
 */
package coral.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DropDownState(expanded: Boolean = false) {
    private val expandedState: MutableState<Boolean> = mutableStateOf(expanded)

    fun isExpanded(): Boolean = expandedState.value

    fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    fun toggle() {
        setExpanded(!isExpanded())
    }
}
