package util

/**
 * 手机号分段显示: 138 0000 0001
 */
object PhoneFormatter {
    fun format(phone: String): String =
        if (phone.length == 11) "${phone.substring(0, 3)} ${phone.substring(3, 7)} ${phone.substring(7)}" else phone
}
