package unnamed

/** The property whose heat pumps the widget shows. */
class WidgetLocation(private val id: String) {
    fun id(): String = id
}

/** The widget's way to the backend: the account's heat pump service and the property. */
class WidgetClient(private val service: WidgetHeatPumpService, private val location: WidgetLocation) {
    fun service(): WidgetHeatPumpService = service

    fun location(): WidgetLocation = location
}

object WidgetClientResolver {
    /** The client for the signed-in user's current account and property, or null if there is none. */
    suspend fun resolve(
        factory: WidgetClientFactory,
        terminalProfileProvider: WidgetTerminalProfileProvider,
    ): WidgetClient? {
        val profile = terminalProfileProvider.currentProfile() ?: return null
        return WidgetClient(factory.heatPumpService(profile.accountNumber), WidgetLocation(profile.propertyId))
    }
}
