package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.flex.device.FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory;
import app.logging.AppLogger;
import app.fentania.repository.AlertRepository;

public final class SubstitutionFactory implements e_2<FlexDeviceAlertsViewModelFactory> {
  /**
   * Alert repository first, then logger, the order provideAlertsViewFactory expects.
   */
  public static FlexDeviceAlertsViewModelFactory create(AlertRepository alertRepository,
      AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideAlertsViewFactory(alertRepository, logger));
  }
}
