/*
 * Extension functions on ActionListBuilder, each passing one class reference to addAction. A
 * caller installs a class by calling the matching function on its builder.
 */
package app.client.install

import app.cards.CardsPlugin
import app.heatpump2.AddChargeAction
import app.heatpump2.HeatpumpProvisioningRepository
import app.heatpump2.HeatpumpSetup
import app.payments.config.ActionListBuilder

fun ActionListBuilder.installAddChargeAction() {
  addAction(AddChargeAction::class)
}

fun ActionListBuilder.installHeatpumpProvisioningRepository() {
  addAction(HeatpumpProvisioningRepository::class)
}

fun ActionListBuilder.installHeatpumpSetup() {
  addAction(HeatpumpSetup::class)
}

fun ActionListBuilder.installCardsPlugin() {
  addAction(CardsPlugin::class)
}
