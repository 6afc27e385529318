package devicemanagement

/** The heat pump's provisioning certificate, written to the device over BLE. */
typealias OctopusHeatpumpCertificate = HeatpumpCertificate
