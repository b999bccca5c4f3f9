/*
 * Collects the fields of one log report as mutable properties, all empty strings except eventId,
 * which starts at 0.
 */
package com.gallarex.say.common.net.entity

/**
 * 用户日志上报参数
 */
class UserLogRequest {
    var deviceToken = ""
    var model = ""
    var device2 = ""
    var device3 = ""
    var eventId = 0
    var code = ""
    var value = ""
    var channel = ""
    var osv = ""
    var sysV = ""
    var network = ""
    var tt_ua = ""
}
