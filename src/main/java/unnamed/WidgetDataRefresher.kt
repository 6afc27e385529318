package unnamed

/** Fetches the live data of a property's heat pumps and stores it for the widget. */
object WidgetDataRefresher {
    suspend fun refresh(
        service: WidgetHeatPumpService,
        locationId: String,
        locationStore: WidgetLocationStore,
        liveDataPoller: WidgetLiveDataPoller,
    ) {
        locationStore.save(locationId, liveDataPoller.poll(service, locationId))
    }
}
