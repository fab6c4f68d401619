// Stands in for a Flutter plugin's kinds of ad creative.
package unnamed;

public enum CreativeType {
    Companion,
    Linear,
    NonLinear
}
