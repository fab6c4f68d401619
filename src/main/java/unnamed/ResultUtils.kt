package unnamed

/**
 * Base of the consent UI's card contents (PredefinedUIPurposeCardContent).
 */
open class ResultUtils
