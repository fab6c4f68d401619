/*
 * content is typed Object, so readers must cast it back before using it.
 */
package unnamed;

/**
 * What CustomTabsBuilder.build() gives: the built content, kept in its platform wrapper.
 */
public final class ContentPayload {
    public final Object content;

    public ContentPayload(Object content) {
        this.content = content;
    }
}
