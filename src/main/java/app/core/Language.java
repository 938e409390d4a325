/*
 * Languages the app offers, each with an ISO 639-1 code, a title string resource and a flag
 * drawable. Matching a Locale to an entry is delegated to LocaleMatcher.INSTANCE.
 */
package app.core;

import java.util.Locale;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ru.pelralin.mitetix.individual.R;

public enum Language {
    RUSSIAN("ru", R.string.russian, R.drawable.country_ru),
    ENGLISH("en", R.string.english, R.drawable.country_gb),
    SPANISH("es", R.string.spanish, R.drawable.country_es),
    TAJIK("tg", R.string.tajik, R.drawable.country_tj),
    UZBEK("uz", R.string.uzbek, R.drawable.country_uz),
    CHINESE("zh", R.string.chinese, R.drawable.country_cn);

    private static final EnumEntries<Language> entries = EnumEntriesKt.enumEntries(values());
    @NonNull
    public static final LocaleMatcher Companion = LocaleMatcher.INSTANCE;
    @NonNull
    private final String code;
    private final int imageRes;
    private final int titleRes;

    /**
     * Takes the title before the image, which differs from the field order. The flag for ENGLISH
     * is country_gb.
     */
    Language(String code, int titleRes, int imageRes) {
        this.code = code;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
    }

    public static EnumEntries<Language> getEntries() {
        return entries;
    }

    public static Language fromLocale(Locale locale) {
        return Companion.fromLocale(locale);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final Locale getLocale() {
        // Builds a new language-only Locale on each call, with no country part. For example, TAJIK
        // gives the locale for "tg".
        return new Locale(this.code);
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
