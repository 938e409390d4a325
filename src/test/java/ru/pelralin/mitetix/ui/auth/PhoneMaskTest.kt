package ru.pelralin.mitetix.ui.auth

import android.widget.EditText
import app.config2.CountryPhoneFormat
import app.mask.MaskedText
import app.mask.slots.MaskCharFactory
import app.mask.watcher.MaskFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.FormatPhoneNumber

/** The phone field's mask (a country's format, '_' a digit) and the number the SDK sends. */
@RunWith(RobolectricTestRunner::class)
class PhoneMaskTest {

    private fun field(format: CountryPhoneFormat) = EditText(RuntimeEnvironment.getApplication()).also {
        val slots = format.value.map { c -> if (c == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(c) }
        MaskFormatter(MaskedText(slots.toTypedArray(), true)).attachTo(it)
    }

    /** Types [keys] one at a time at the end, as a keyboard does; '<' is the delete key. */
    private fun EditText.type(keys: String): String {
        for (k in keys) if (k == '<') text.delete(text.length - 1, text.length) else text.append(k)
        return text.toString()
    }

    @Test
    fun typedDigitsFillTheMaskAndAnythingElseOrMoreIsDropped() {
        val phone = field(CountryPhoneFormat.RUSSIAN)
        assertEquals("(999) 1", phone.type("9991"))
        assertEquals("(999) 112 - ", phone.type("1-x2"))
        assertEquals("(999) 112 - 23 - 34", phone.type("23345"))
    }

    @Test
    fun deletingGoesBackPastTheMasksSeparators() {
        val phone = field(CountryPhoneFormat.RUSSIAN)
        phone.type("9991")
        assertEquals("(99", phone.type("<<"))
        assertEquals("(9", phone.type("<"))
    }

    @Test
    fun theNumberSentKeepsThePlusAndTheDigitsOnly() {
        assertEquals("+79991112233", FormatPhoneNumber().execute("+7 (999) 111 - 22 - 33"))
    }
}
