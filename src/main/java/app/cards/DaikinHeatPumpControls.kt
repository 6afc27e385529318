/*
 * Single stateless control object returned for that heat-pump card type.
 */
package app.cards

data object DaikinHeatPumpControls : DeviceControls()
