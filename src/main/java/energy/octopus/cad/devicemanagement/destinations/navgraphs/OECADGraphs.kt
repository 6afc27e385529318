package energy.octopus.cad.devicemanagement.destinations.navgraphs

import energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs.OBROVELChangeWiFiGraph
import energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs.OBROVELOnboardingGraph

/**
 * The in-home display onboarding graph.
 */
typealias OECADOnboardingGraph = OBROVELOnboardingGraph

/**
 * The in-home display Wi-Fi change graph.
 */
typealias OECADChangeWiFiGraph = OBROVELChangeWiFiGraph
