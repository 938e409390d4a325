/*
 * Holds the context used for log files and checks at construction that the limit lies within 1 to
 * 100; the limit itself isn't kept.
 */
package app.crash;

import android.content.Context;

import app.common.Coroutines;

import kotlin.text.Regex;

public final class LogFileStore {
    public static final Regex BACKUP_FILE_PATTERN = new Regex("main-([0-9]+)\\.txt");

    public final Context context;

    public LogFileStore(int limit, Context context) {
        this.context = context;
        Coroutines.checkInRange(limit, 1, 100);
    }
}
