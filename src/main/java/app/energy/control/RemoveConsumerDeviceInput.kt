package app.energy.control

/**
 * Both fields are required and have no defaults; equality compares both values.
 */
data class RemoveConsumerDeviceInput(
  /**
   * The identity of the consumer device to remove.
   */
  val consumerDeviceId: String,
  /**
   * The type of the consumer device to remove.
   */
  val consumerDeviceType: ConsumerDeviceTypeEnum,
)
