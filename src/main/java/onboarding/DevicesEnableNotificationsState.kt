package onboarding

/**
 * The property's CHF device while it is looked up: Loading and Error carry no data, Loaded gives
 * the device id (as FuelTypesState does for the fuel types).
 */
internal sealed interface DevicesEnableNotificationsState {
  data object Loading : DevicesEnableNotificationsState
  data object Error : DevicesEnableNotificationsState
  data class Loaded(val id: String) : DevicesEnableNotificationsState
}
