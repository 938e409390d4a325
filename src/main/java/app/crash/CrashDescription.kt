package app.crash

/**
 * Информация о крашах
 * @param [timestamp] метка времени 
 * @param [type] тип события 
 * @param [crashFilesDir] путь к папке с файлами краша
 * @param [systemStatePath] путь к файлу состояния девайса 
 * @param [tagsPath] путь к файлу тэгов процесса
 * @param [stacktracePath] путь к файлу стектрейса потока краша
 * @param [allStacktracesPath] путь к файлу стектрейсов всех потоков
 * @param [logsPath] путь к файлу лога
 */
data class CrashDescription(
    val timestamp: Long,
    val type: CrashType,

    val crashFilesDir : String,

    val systemStatePath: String,
    val tagsPath: String,

    val stacktracePath: String,
    val allStacktracesPath: String,

    val logsPath: String
)
