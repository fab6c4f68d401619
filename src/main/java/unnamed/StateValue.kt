/*
 * EmptyState is one shared object fixed at level 0, while LevelState and FinalState each keep the
 * level they were made with. unexpectedBranch throws NoWhenBranchMatchedException and never
 * returns.
 */
package unnamed

/**
 * A state of the minimum-level slot: empty, at a level, or final. The slot's NONE value
 * (CheckedState.NONE) is a state too.
 */
interface StateValue {
    val level: Int
}

object EmptyState : StateValue {
    override val level: Int get() = 0
}

class LevelState(override val level: Int) : StateValue

class FinalState(override val level: Int) : StateValue

object BranchErrors {
    /** A `when` met a value none of its branches covers. */
    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
}
