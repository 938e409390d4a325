package common

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * Reports the state of the list's refresh: loading, loaded, or failed.
 */
fun PagingDataAdapter<*, *>.observeLoadStates(
    onLoading: () -> Unit,
    onLoaded: () -> Unit,
    onError: () -> Unit
) {
    addLoadStateListener { states ->
        when (states.refresh) {
            is LoadState.Loading -> onLoading()
            is LoadState.NotLoading -> onLoaded()
            is LoadState.Error -> onError()
        }
    }
}
