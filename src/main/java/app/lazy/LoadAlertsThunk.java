/*
 * Defers AlertRepository.loadAlerts behind Function0, passing the captured repository on every
 * invoke rather than calling it once.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

class LoadAlertsThunk implements Function0 {
   private final AlertRepository alertRepository;

   public LoadAlertsThunk(AlertRepository alertRepository) {
      this.alertRepository = alertRepository;
   }

   @Override
   public Object invoke() {
      return AlertRepository.loadAlerts(alertRepository);
   }
}
