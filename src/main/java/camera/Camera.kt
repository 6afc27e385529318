package camera

/**
 * The device camera as the meter reading entry screen sees it: only its torch.
 */
interface Camera {
    enum class TorchState {
        TORCH_ON,
        TORCH_OFF,
    }
}
