/*
 * Wraps settings and cached data kept in Hawk under fixed string keys, with typed getters and
 * setters for card status, tariffs, regions, user info and the email receipt choice. Most accesses
 * first call checkPreferences, which reads the lateinit preferencesManager and so throws if it was
 * never injected. Card tariffs alone pass through a Moshi adapter and are stored as a JSON string.
 * clearSession logs out and resets many keys.
 */
package storage

import android.nfc.Tag
import com.orhanobut.hawk.Hawk
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import logging.Logger
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.core.schemas.models.UserInfo
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLogOut
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

class AppPreferences {

    /**
     * Its value is never used here; it serves only as the initialization check in
     * checkPreferences.
     */
    lateinit var preferencesManager : PreferencesManager

    /**
     * This field and nfcTag live in memory only, unlike the Hawk-backed values, so they reset
     * whenever this object is recreated.
     */
    var nfcActive : Boolean = false

    /**
     * The JSON form of the stored card tariffs.
     */
    private val tariffsAdapter: JsonAdapter<List<QuariVexData>> by lazy {
        // Built on the first tariff read or write. The reflective Kotlin factory lets Moshi map
        // QuariVexData's properties, and the parameterized type makes the adapter handle a whole
        // list.
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(List::class.java, QuariVexData::class.java))
    }
    var nfcTag: Tag? = null

    fun clearSession(){
        PelraLinMitetixLogOut().execute()

        // Counters and flags go back to fixed values, while the saved user, address, email, help
        // date, locale and region entries are set to null.
        Hawk.put("NOTIFICATIONS_COUNT", 0)
        checkPreferences()
        Hawk.put("is_experimental_features", false)
        checkPreferences()
        Hawk.put("is_show_notification_enable", true)
        checkPreferences()
        Hawk.put("saved_user_for_receive_parcels", null)
        checkPreferences()
        Hawk.put("delivery_organization_addresses", null)

        // Card status and scan date are cleared through their own setters, which run the same
        // check.
        setCardStatus(null)
        setCardScanDate(null)

        checkPreferences()
        Hawk.put("is_select_send_check_to_email", false)
        checkPreferences()
        Hawk.put("email_to_send_check", null)
        checkPreferences()
        // Help questions become an empty list, and the event log at the end becomes an empty map,
        // rather than null.
        Hawk.put("help_questions", listOf<Any>())
        checkPreferences()
        Hawk.put("last_update_help_questions_date", null)
        checkPreferences()
        Hawk.put("help_questions_locale", null)
        checkPreferences()
        Hawk.put("regions", null)
        checkPreferences()
        Hawk.put("app_locale", null)
        checkPreferences()

        Hawk.put("service_log_events", mapOf<Long, String>())
    }

    /**
     * Drops the stored region list; a fresh one is saved after it.
     */
    fun resetRegion() {
        checkPreferences()
        Hawk.put("regions", null)
    }

    fun getCardStatus(): CardStatusResponseBody? {
        checkPreferences()
        return Hawk.get("card_info", null)
    }

    fun getTicketNumber(): String {
        // Returns an empty string when there is no card status, no tickets, or no number on the
        // first ticket.
        return getCardStatus()?.tickets?.firstOrNull()?.ticketNo.orEmpty()
    }

    fun getCardTariffs(): List<QuariVexData>? {
        checkPreferences()
        // Tariffs are stored as a JSON string, which is decoded here with the Moshi adapter.
        val tariffJson = Hawk.get<String?>("card_tariffs_v1", null)
        val result = tariffJson?.let {
            try {
                tariffsAdapter.fromJson(it)
            } catch (e: Throwable) {
                // Any decoding failure is logged and turned into null.
                Logger.logError("KotlinXSerializationExt.decodeFromJsonOrNull", e)
                null
            }
        }

        // A null result covers a missing key, unreadable JSON and a JSON null. In each case the
        // key is deleted, so later reads return null without logging again.
        if (result == null) {
            Hawk.delete("card_tariffs_v1")
        }

        return result
    }

    // Reading the lateinit property fails when the manager was never injected
    fun checkPreferences() {
        preferencesManager
    }

    fun getAvailableServices(): List<CardAvailableService> {
        // Services from every ticket are joined into one list. Tickets without a service list add
        // nothing, and no card status gives an empty list.
        return getCardStatus()?.tickets?.flatMap { it.availableServices.orEmpty() } ?: listOf()
    }

    fun getCurrentServices(): List<CardCurrentService> {
        return getCardStatus()?.tickets?.flatMap { it.currentServices.orEmpty() } ?: listOf()
    }

    fun getRegions(): List<RegionData>? {
        checkPreferences()
        return Hawk.get<List<RegionData>?>("regions", null)
    }

    fun getUserInfo(): UserInfo {
        checkPreferences()
        // With no stored user, a fresh default UserInfo is returned instead of null.
        return Hawk.get("user_info", UserInfo())
    }

    fun setCardStatus(value: CardStatusResponseBody?){
        checkPreferences()
        Hawk.put("card_info", value)
    }

    fun setCardScanDate(date: Date?) {
        checkPreferences()
        Hawk.put("card_scan_date", date)
    }

    fun setCardTariffs(value: List<QuariVexData>?) {
        if (value != null) {
            // An encoding failure is logged, and the empty string is stored in place of the JSON.
            val tariffJson = try {
                tariffsAdapter.toJson(value)
            } catch (e: Throwable) {
                Logger.logError("KotlinXSerializationExt.encodeToJsonOrEmpty", e)
                ""
            }
            checkPreferences()
            Hawk.put("card_tariffs_v1", tariffJson)
        } else Hawk.delete("card_tariffs_v1")
    }

    fun saveUserInfo(value: UserInfo) {
        checkPreferences()
        Hawk.put("user_info", value)
    }

    fun getSendCheckToEmailSelected(): Boolean {
        checkPreferences()
        // Defaults to false when the choice was never saved.
        return Hawk.get("is_select_send_check_to_email", false)
    }

    fun saveSendCheckToEmailSelected(value: Boolean) {
        checkPreferences()
        Hawk.put("is_select_send_check_to_email", value)
    }

    fun getEmailToSendCheck(): String? {
        checkPreferences()
        return Hawk.get<String?>("email_to_send_check", null)
    }

    fun saveEmailToSendCheck(value: String?) {
        checkPreferences()
        Hawk.put("email_to_send_check", value)
    }
}
