/*
 * Answers the device check by passing on the repository's shouldShowSolbeNia result, with no logic
 * of its own.
 */
package devices.quickaction

import app.fentania.repository2.FentaNiaSolbeNiaRepository

/**
 * Reports device status check requirements.
 */
class DeviceStatusCheckUseCase(
    private val repository: FentaNiaSolbeNiaRepository,
) : HasDevicesChecker {
    override suspend fun check(): Boolean {
        return repository.shouldShowSolbeNia()
    }
}
