/*
 * Checks setPhoneMask on an EditText. Typed digits are formatted behind the prefix, and deleting
 * or setting text reformats them. getRusPhone turns the masked text back into a number, in "+7"
 * form by default or behind the prefix it is given.
 */
package ru.brisarex.views.edittext

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brisarex.getRusPhone

@RunWith(RobolectricTestRunner::class)
class PhoneMaskTest {
    private val phone = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun formatsWhatIsTypedAndGivesTheNumberBack() {
        phone.setPhoneMask(font = "fonts/none.ttf", textSize = android.R.dimen.app_icon_size, prefix = "8", textColor = 0, showLines = false)
        "9123456789".forEach { phone.text.append(it) }
        assertEquals("8 (912) 345-67-89", phone.text.toString())
        assertEquals("+79123456789", phone.text.toString().getRusPhone())
        assertEquals("89123456789", getRusPhone(phone.text.toString(), "8"))

        phone.text.delete(phone.text.length - 1, phone.text.length)
        assertEquals("8 (912) 345-67-8", phone.text.toString())
        // Text in the "+7" form with spaces is reformatted into this field's "8" mask, keeping the
        // same ten digits.
        phone.setText("+7 912 345 67 89")
        assertEquals("8 (912) 345-67-89", phone.text.toString())
    }

    @Test
    fun masksWithThePlusSevenPrefixByDefault() {
        phone.setPhoneMask(font = "fonts/none.ttf", textSizeRes = android.R.dimen.app_icon_size, textColor = 0)
        phone.setText("912")
        assertEquals("+7 (912", phone.text.toString())
        // An empty string stays empty even when a prefix is given.
        assertEquals("", "".getRusPhone("8"))
    }
}
