/*
 * Keeps the selected property in ObservableSettings under one key, selectedProperty, shared by the
 * read-write delegate and the observing flow.
 */
package settings

import kotlinx.coroutines.flow.Flow
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.nullableString
import keyvalueflow.getStringOrNullFlow

class SelectedPropertyStoreImpl(private val settings: ObservableSettings) :
    ObservableSettings by settings,
    SelectedPropertyStore {
    override var selectedProperty: String? by nullableString("selectedProperty")
    override val selectedPropertyFlow: Flow<String?> = getStringOrNullFlow("selectedProperty")

    /**
     * Overrides the delegated Settings.clear, so only this key is nulled rather than every stored
     * setting.
     */
    override fun clear() {
        selectedProperty = null
    }
}
