package com.quavelio.live

/**
 * Click action that selects the network with the given id.
 */
internal fun NetworkItemClick(
    onNetworkSelect: (String) -> Unit,
    id: String
): () -> Unit = {
    onNetworkSelect(id)
}
