/*
 * Declares a class whose only constructor takes a default-constructor marker and ignores it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorBridge(marker: DefaultConstructorMarker?)
