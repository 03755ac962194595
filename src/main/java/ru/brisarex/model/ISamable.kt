package ru.brisarex.model

/**
 * Lets list adapters tell whether two items are the same entry and whether its shown content
 * changed.
 */
interface ISamable {
    /**
     * Takes Any?, so implementations must cope with null and with items of other types.
     */
    fun areIdsTheSame(item: Any?): Boolean

    fun areContentsTheSame(item: Any?): Boolean
}
