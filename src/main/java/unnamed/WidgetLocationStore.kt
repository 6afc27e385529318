package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import storage.Settings

/** Keeps the live data of the property last refreshed, in the app's settings, for the widget to show. */
class WidgetLocationStore(private val settings: Settings) {

    fun save(locationId: String, liveData: List<WidgetLiveData>) {
        settings.putString(LOCATION_KEY, locationId)
        settings.putString(LIVE_DATA_KEY, Json.encodeToString(ListSerializer(WidgetLiveData.serializer()), liveData))
    }

    /** The property of the stored live data, or null before the first refresh. */
    fun locationId(): String? = settings.getStringOrNull(LOCATION_KEY)

    fun liveData(): List<WidgetLiveData> =
        settings.getStringOrNull(LIVE_DATA_KEY)
            ?.let { Json.decodeFromString(ListSerializer(WidgetLiveData.serializer()), it) }
            .orEmpty()

    private companion object {
        const val LOCATION_KEY = "heatpump-widget-location"
        const val LIVE_DATA_KEY = "heatpump-widget-live-data"
    }
}
