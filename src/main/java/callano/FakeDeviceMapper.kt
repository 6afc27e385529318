/*
 * Maps each domain model to one heat pump card that reuses the model's id as wizardId and has a
 * fixed test title.
 */
package callano

import app.cards.DeviceType
import app.cards.ResumableWizardCard
import app.tormevik.model.DomainModel

class FakeDeviceMapper : DeviceMapper {

  override suspend fun toDevices(domainModels: List<DomainModel>): List<ResumableWizardCard> {
    // The output keeps the input's order and size, and an empty list yields an empty list.
    return domainModels.map { domainModel ->
      ResumableWizardCard(
        wizardId = domainModel.id,
        title = "Test heat pump",
        deviceType = DeviceType.HeatPump
      )
    }
  }
}
