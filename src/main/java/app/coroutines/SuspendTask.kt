package app.coroutines

/**
 * A check that runs before a card write; a failed Result stops the write.
 */
interface SuspendTask {
    suspend fun invoke(): Result<Unit>
}
