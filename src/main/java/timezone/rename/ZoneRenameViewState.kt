/*
 * Screen state for renaming zones: per-zone names plus saving and save-enabled flags.
 */
package timezone.rename

data class ZoneRenameViewState(
    val zoneStates: List<ZoneState>,
    val isSaving: Boolean,
    val isSaveEnabled: Boolean,
)
