/*
 * Tracks the loading of a fuel type list; only Loaded holds the list.
 */
package onboarding

import utility.consumption.UtilityResource

internal sealed interface FuelTypesState {
  data object Loading : FuelTypesState
  data object Error : FuelTypesState
  data class Loaded(val fuelTypes: List<UtilityResource>) : FuelTypesState
}
