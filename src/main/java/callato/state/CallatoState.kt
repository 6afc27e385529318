package callato.state

import entrypoint.ShouldShowEntrypointUseCase

/**
 * Whether the dashboard toolbar offers the Callato entrypoint (the accounts the user cares for):
 * FeatureModule hands it to the toolbar items use case as its entrypoint check.
 */
interface CallatoState : ShouldShowEntrypointUseCase
