/*
 * Reuses CallApi and CallRepository.call, so a failed invite request returns the same
 * network-error response.
 */
package repository

import app.network.ApiProvider

/** 邀请通话: 今日次数 (VIP), 发送邀请 */
class InviteRepository {
    private val api get() = ApiProvider.create(CallApi::class.java)

    suspend fun getInviteCall() = CallRepository.call { api.inviteQuota() }

    suspend fun sendInvite(userId: String, type: Int) = CallRepository.call { api.invite(userId, type) }
}
