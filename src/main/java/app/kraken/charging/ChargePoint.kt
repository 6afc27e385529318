/*
 * Represents one charge point as a Device whose isActive mirrors its live flag. equals, hashCode
 * and toString are written by hand over all four constructor fields. Two instances with the same
 * id but different liveness, uuid or model are therefore unequal.
 */
package app.kraken.charging

import app.devices2.Device

class ChargePoint(
    override val id: String,
    private val isLive: Boolean,
    val uuid: String?,
    private val model: String?
) : Device {
    override val isActive: Boolean
        get() = isLive

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargePoint) return false

        if (id != other.id) return false
        if (isLive != other.isLive) return false
        if (uuid != other.uuid) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isLive.hashCode()
        // A null uuid or model hashes as 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OEChargerDevice(id=$id, isLive=$isLive, uuid=$uuid, model=$model)"
    }

}
