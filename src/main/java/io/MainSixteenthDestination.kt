package io

import app.destinations.GroupedOfferSelectionDestination

/*
 * A plain destination of the root graph (MainNavGraph) under the name the graph lists it by. The
 * grouped offer selection is opened from the home screen's navigation but held by no nested graph,
 * so the root graph holds it; its place in the graph's list has no effect.
 */

val MainSixteenthDestination = GroupedOfferSelectionDestination
