/*
 * Holds two fixed lists of UUID strings in a shared object; characteristicUuids is public, while
 * serviceUuids is visible only inside the object.
 */
package devicemanagement2

object BleUuids {
    val characteristicUuids = listOf(
        "34ecffc5-1c3e-49cf-940b-e6b378ff56b0",
        "c1042f9d-f153-4dcf-9711-dc2a28542c18",
        "6b3d68b8-431d-4640-bfbe-5e6c60d86101",
        "305c00ac-3c34-423d-9ad9-d714378be3aa",
        "f812a59e-61ce-439e-9399-0f8d6f1b1b0a",
        "fc521767-b41c-43be-a152-0778b0e7e06b",
    )

    private val serviceUuids = listOf(
        "000000ee-0000-1000-8000-00805f9b34fb",
        "000000ff-0000-1000-8000-00805f9b34fb"
    )
}
