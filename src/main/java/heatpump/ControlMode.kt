/*
 * Three mutually exclusive control modes; a when over ControlMode must cover all three.
 */
package heatpump

sealed interface ControlMode {
    data object Manual : ControlMode
    data object SmartControlDisabled : ControlMode
    data object SmartControlEnabled : ControlMode
}
