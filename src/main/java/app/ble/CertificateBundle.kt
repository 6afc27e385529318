package app.ble

/** A certificate to write to a device, as BleSession.writeCertificate takes it. */
typealias CertificateBundle = CertificateSource
