package fentania

import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

interface FentaNiaControllableUseCase {
    /**
     * Observes one device; emits null when no FentaNia device matches the id.
     */
    operator fun invoke(deviceId: FentaNiaDeviceId): Flow<FentaNiaDevice?>
}
