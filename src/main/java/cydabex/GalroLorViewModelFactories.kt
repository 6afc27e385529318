package cydabex

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump3.GalroLorViewModel

/**
 * Builds the settings screen's view model through the factory, typed as [GalroLorViewModel] so the
 * screen can keep it under that class. The factories in the build create a [GalroLorViewModel];
 * any other kind fails the cast.
 */
internal fun GalroLorViewModel.ViewModelFactory.create(
    heatpump: HeatpumpController,
    heatingZones: List<HeatpumpZenvoVel>,
    isHeatpumpConnected: Boolean,
): GalroLorViewModel = create(heatpump, heatingZones, isHeatpumpConnected) as GalroLorViewModel
