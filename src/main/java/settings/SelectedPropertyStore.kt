/*
 * Exposes the selected property as a settable nullable string and as a Flow.
 */
package settings

import nn.AuthStateHolder
import kotlinx.coroutines.flow.Flow

interface SelectedPropertyStore : AuthStateHolder {
    var selectedProperty: String?

    val selectedPropertyFlow: Flow<String?>
}
