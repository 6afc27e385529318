/*
 * Models state as loading, a load failure holding its DomainException, or a loaded snapshot that
 * nests its own update progress and an optional navigation target, null when none.
 */
package app.settings2

import app.error.DomainException

sealed class DeliveryPreferencesState {
    data object Loading : DeliveryPreferencesState()
    data class LoadingError(val error: DomainException) : DeliveryPreferencesState()

    data class Loaded(
        val isSubmitButtonEnabled: Boolean,
        val availableDeliveryMethods: List<LantaRelBanner>,
        val preferredDeliveryMethod: LantaRelBanner?,
        val preferences: List<PreferenceState>,
        val updatingState: UpdatingState,
        val navigationState: NavigationState?
    ) : DeliveryPreferencesState()
}
