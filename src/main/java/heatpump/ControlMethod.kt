package heatpump

/** How a heat pump is controlled, as named by the control-method provider and updater. */
typealias ControlMethod = ControlMode
