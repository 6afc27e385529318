/*
 * Contract for checking whether a torch exists and switching it on or off.
 */
package torch

interface TorchController {

    enum class TorchState {
        TORCH_ON, TORCH_OFF
    }

    fun hasTorch(): Boolean

    fun setTorchState(torchState: TorchState)
}
