package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.DeviceHistoryRepository;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.PlannedDispatchesRepository;

public final class ValueParameterFactory implements e_2<PlannedDispatchesRepository> {
  /**
   * History repository first, then selection repository; swapping them changes which argument
   * provideplannedDispatchesRepository receives where.
   */
  public static PlannedDispatchesRepository create(DeviceHistoryRepository deviceHistoryRepository,
      PlatformSelectionRepository platformSelectionRepository) {
    return h_2.d(ServiceModule.INSTANCE.providePlannedDispatchesRepository(deviceHistoryRepository, platformSelectionRepository));
  }
}
