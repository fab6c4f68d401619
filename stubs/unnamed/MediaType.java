// Stands in for a Flutter plugin's kinds of played media.
package unnamed;

public enum MediaType {
    Audio,
    Video
}
