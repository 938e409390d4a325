/*
 * Holds a read-only list of six contact page addresses on one host.
 */
package app.config2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContactUrls {

    /**
     * Order: the unprefixed page first, then the en, es, zh, uz and tg language paths.
     */
    public static final List<String> CONTACT_URLS = CollectionsKt.listOf(
            "https://transit.example/contacts",
            "https://transit.example/en/contacts",
            "https://transit.example/es/contacts",
            "https://transit.example/zh/contacts",
            "https://transit.example/uz/contacts",
            "https://transit.example/tg/contacts"
    );

}
