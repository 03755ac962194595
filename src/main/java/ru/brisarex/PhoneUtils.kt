package ru.brisarex

/**
 * A Russian number as the prefix and its ten digits after the country code, e.g.
 * "+7 (912) 345-67-89".getRusPhone("8") is "89123456789"; a text with no digits gives "".
 */
fun String.getRusPhone(prefix: String = "+7"): String {
    // Fewer than ten digits are kept as they are, e.g. "123" gives prefix + "123".
    val digits = filter { it.isDigit() }.takeLast(10)
    return if (digits.isEmpty()) "" else prefix + digits
}

@JvmName("getRusPhoneOf")
fun getRusPhone(phone: String, prefix: String): String = phone.getRusPhone(prefix)
