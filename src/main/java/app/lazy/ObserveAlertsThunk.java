/*
 * Defers AlertRepository.observeAlerts behind Function0, passing the captured repository on every
 * invoke rather than calling it once.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

class ObserveAlertsThunk implements Function0 {
   private final AlertRepository alertRepository;

   public ObserveAlertsThunk(AlertRepository alertRepository) {
      this.alertRepository = alertRepository;
   }

   @Override
   public Object invoke() {
      return AlertRepository.observeAlerts(alertRepository);
   }
}
