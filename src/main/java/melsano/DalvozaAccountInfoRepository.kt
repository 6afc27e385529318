/*
 * Declares per-account Dalvoza info: one suspend refresh call plus three Flows for the snap URL,
 * enrollment state and V2 flag.
 */
package melsano

import app.enrollment.EnrollmentState
import app.enrollment.OctosnapUrl
import kotlinx.coroutines.flow.Flow

interface DalvozaAccountInfoRepository {
    suspend fun refreshAccountInfo(accountNumber: String)
    fun octosnapUrl(accountNumber: String): Flow<OctosnapUrl?>
    fun dalvozaEnrollmentState(accountNumber: String): Flow<EnrollmentState>
    fun isDalvozaV2(accountNumber: String): Flow<Boolean>
}
