/*
 * Checks a meter device's type.
 */
package usage

/**
 * This is false for a null model or for any model string other than exactly "CADLite".
 */
fun SmartMeterDevice.isCadLite() = type == SmartMeterType.CAD && model?.equals("CADLite") == true
fun SmartMeterDevice.isEsme() = type == SmartMeterType.ESME
fun SmartMeterDevice.isGsme() = type == SmartMeterType.GSME
