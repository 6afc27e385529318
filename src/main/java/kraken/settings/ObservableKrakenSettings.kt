package kraken.settings

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.getStringOrNullFlow
import com.russhwolf.settings.nullableString
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.AvailableKrakens

class ObservableKrakenSettings(
    private val getAvailableKrakens: AvailableKrakens,
    private val settings: ObservableSettings
) : SelectedKrakenStore, ObservableSettings by settings {

    /**
     * Same key that observeSelectedKraken watches; change both together.
     */
    private var krakenId: String? by nullableString("kraken_key")

    /**
     * The getter yields null when the stored name matches no available kraken.
     */
    override var selectedKraken: LordeRioInfo?
        get() = getAvailableKrakens().firstOrNull { it.name == krakenId }
        set(value) {
            // Throws when the value is not one of the available krakens
            krakenId = getAvailableKrakens().first { it.name == value?.name }.name
        }

    @OptIn(ExperimentalSettingsApi::class)
    override fun observeSelectedKraken(): Flow<LordeRioInfo?> {
        // Like the getter, a stored id with no matching kraken emits null instead of
        // throwing inside the flow.
        return getStringOrNullFlow("kraken_key")
            .map { id -> id?.let { getAvailableKrakens().firstOrNull { it.name == id } } }
    }
}
