package orders

import androidx.appcompat.app.AppCompatDelegate
import app.callbacks.MultiCallback
import app.core.Language
import app.flag.FlagValue
import app.flag.ValueHolder
import app.questions.QuestionsMapper
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.core.Observable
import questions.QuestionsParams
import requests.ForceRefresh
import ru.pelralin.mitetix.core.StrapiApi
import storage.AppPreferences
import java.util.Locale

/**
 * Loads the help questions of the app's language from the CMS and keeps the last answer in Hawk
 * ("help_questions", with its date and language).
 */
class OrdersState(
    private val strapiApi: StrapiApi,
    val preferences: AppPreferences,
) {

    private fun language(): String {
        val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        return Language.fromLocale(locale).locale.language
    }

    /**
     * Fetches the questions, flattens them out of their categories and stores them.
     */
    fun buildSingle(params: QuestionsParams): Observable<FlagValue> =
        strapiApi.getQuestionsByCategories("questions", 100, language(), "rank")
            .map { QuestionsMapper.apply(it) }
            .map { MultiCallback(this, 0).apply(it) as FlagValue }

    /**
     * The stored questions when they are of the app's language and no refresh is asked for;
     * otherwise the questions fetched from the CMS.
     */
    fun execute(params: ForceRefresh): Observable<List<Any>> {
        preferences.checkPreferences()
        val stored: List<Any> = Hawk.get("help_questions", emptyList())
        val storedLanguage: String? = Hawk.get("help_questions_locale", null)
        if (!params.forceRefresh && stored.isNotEmpty() && storedLanguage == language()) {
            return Observable.just(stored)
        }
        return buildSingle(QuestionsParams(params.forceRefresh)).map { result ->
            @Suppress("UNCHECKED_CAST")
            (result as? ValueHolder<Any>)?.values ?: emptyList()
        }
    }
}
