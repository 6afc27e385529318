/*
 * Holds a fixed list of twelve nonce strings in a single shared object, so every caller reads the
 * same entries.
 */
package devicemanagement

object NonceRegistry {
    /**
     * listOf returns a read-only List, so callers can check membership but cannot add entries.
     */
    val knownNonces = listOf(
        "34ecffc5-1c3e-49cf-940b-e6b378ff56b0",
        "c1042f9d-f153-4dcf-9711-dc2a28542c18",
        "6b3d68b8-431d-4640-bfbe-5e6c60d86101",
        "305c00ac-3c34-423d-9ad9-d714378be3aa",
        "f812a59e-61ce-439e-9399-0f8d6f1b1b0a",
        "fc521767-b41c-43be-a152-0778b0e7e06b",
        "03073b45-859a-4b25-933e-44229f26a469",
        "fdf5af24-10ed-44d8-ab24-22b47ea919db",
        "21cc4a86-68e0-4bea-8b46-b33ef7974245",
        "fc91063c-52bd-4f5a-8a05-d1ebcf60a17d",
        "2daca885-c1bb-45ed-bd35-4921e9084f57",
        "ede89996-31e4-4303-b793-a67e26b1a949",
    )
}
