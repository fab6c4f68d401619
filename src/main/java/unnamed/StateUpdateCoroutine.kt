package unnamed

import java.util.LinkedHashMap

/**
 * Coroutine bodies that update an [EditableState].
 */
internal class StateUpdateCoroutine {

    /**
     * Runs [transform] on [current] and freezes the state it returns.
     */
    suspend fun reconstructState(
        current: EditableState,
        transform: suspend (EditableState) -> EditableState,
    ): EditableState {
        val updated = transform(current)
        // Freezing happens only after transform returns, so the transform may still edit the state
        // it builds; callers always receive it frozen.
        updated.frozen.flag.set(true)
        return updated
    }

    /**
     * Applies [operations] to an unfrozen copy of [target] and returns that copy.
     */
    suspend fun markAsUpdatedAndApply(
        target: EditableState,
        operations: suspend (EditableState) -> Unit,
    ): EditableState {
        // The copy gets its own map and starts unfrozen, so operations never touch target's
        // entries.
        val copy = EditableState(LinkedHashMap(target.asMap()), false)
        operations(copy)
        return copy
    }
}
