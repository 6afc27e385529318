/*
 * Suspending contract that turns domain models into resumable wizard cards.
 */
package callano

import app.cards.ResumableWizardCard
import app.tormevik.model.DomainModel

interface DeviceMapper {

  suspend fun toDevices(domainModels: List<DomainModel>): List<ResumableWizardCard>
}
