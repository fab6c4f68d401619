// Stands in for androidx.transition's Transition, used here as a type only.
package androidx.transition;

public abstract class Transition {
}
