/*
 * Declares the abstract data operations that payment code runs through, on top of BaseRepository.
 * Calls are keyed by Key, LoadMode, Item, Request, Token, State, ChannelId or Record, and return
 * entity types such as Page, Listing, Record, Session, Header or Cache. Many members are Boolean
 * predicates over one of these inputs, and a few return nothing (delete, reset, bind, flush). As
 * an interface it holds no state and imposes no call order; the behaviour, including what happens
 * for unknown keys, lies wholly in the implementing class.
 */
package gateway

import entities.Cache
import entities.Header
import entities.Listing
import entities.Metadata
import entities.Page
import entities.Session
import entities.Summary
import links.ResolvedUrl
import parsing.AccountInfo
import parsing.ParsedResponse

interface PaymentRepository : BaseRepository {
    fun loadAccount(key: Key): AccountInfo
    fun deleteItem(key: Key)
    fun findDocument(key: Key): Request
    fun fetchPage(mode: LoadMode): Page
    /**
     * The element type is Any?, so callers must cast elements themselves and must allow for nulls.
     */
    fun listItems(key: Key): Set<Any?>
    fun openSession(request: Request): Listing
    fun readRecord(key: Key, index: Int): Record
    fun resetItem(key: Key)
    fun isExpired(item: Item): Boolean
    fun isPending(item: Item): Boolean
    fun isCancelled(item: Item): Boolean
    fun findSummary(key: Key): Summary
    fun buildRequest(request: Request): OrderFlowType
    fun fetchOptions(key: Key, flag: Boolean): Page
    /**
     * Maps a LoadMode to another LoadMode rather than to a page object, despite taking the same
     * input as the page fetchers.
     */
    fun mapPage(mode: LoadMode): LoadMode
    fun fetchToken(token: Token): Page
    /**
     * The star-projected ArrayList lets callers pass a list of any element type, but
     * implementations can only read its elements as Any? and cannot add to it.
     */
    fun buildBatch(batch: ArrayList<*>): Listing
    fun isLoaded(mode: LoadMode): Boolean
    fun isValid(item: Item): Boolean
    fun parseResponse(request: Request): ParsedResponse
    fun isClosed(item: Item): Boolean
    fun isLocked(item: Item): Boolean
    fun readPage(mode: LoadMode, index: Int): Record
    fun writeRecord(record: Record): Listing
    fun normalizeKey(key: Key): Key
    fun canRetry(request: Request): Boolean
    fun hasItem(key: Key): Boolean
    fun createSession(config: SessionConfig): Session
    fun countItems(state: State): Int
    fun isReady(item: Item): Boolean
    fun containsEntry(listing: Listing): Boolean
    fun clonePage(mode: LoadMode): Page
    fun fetchNextPage(mode: LoadMode): Listing
    fun loadCache(mode: LoadMode): Cache
    fun fetchStatus(token: Token): Page
    fun openChannel(channelId: ChannelId): Channel
    fun fetchDetails(details: Details): Page
    fun getMetadata(mode: LoadMode): Metadata
    fun sendRecord(record: Record): Channel
    fun getConfig(key: Key): Header
    fun hashCodeOf(item: Item): Int
    fun isAllowed(request: Request): Boolean
    /**
     * Like listItems, this returns untyped, possibly null elements that callers must cast.
     */
    fun collectItems(item: Item): Collection<Any?>
    fun sameItem(item1: Item, item2: Item): Boolean
    fun getHeader(mode: LoadMode): Header
    fun sizeOf(mode: LoadMode): Int
    fun isActive(key: Key): Boolean
    fun getState(key: Key): State
    fun isVisible(key: Key): Boolean
    fun isCached(mode: LoadMode): Boolean
    fun fetchCached(mode: LoadMode): Page
    fun isSelected(key: Key): Boolean
    fun selectRecord(state: State, index: Int): Record
    fun resolveUrl(url: Url): ResolvedUrl
    fun isStored(record: Record): Boolean
    fun matchesKey(channelId: ChannelId, item: Item): Boolean
    fun isEnabled(key: Key): Boolean
    fun bindItem(key: Key, item: Item)
    fun flushPage(mode: LoadMode)
    fun applyFilter(key: Key, flow: OrderFlowType): Page
    /**
     * Returns a ChannelId, which can then be passed to openChannel or matchesKey.
     */
    fun selectItem(item: Item, index: Int): ChannelId
    fun isEmpty(key: Key): Boolean
}
