// Stands in for the consent SDK's titled section of a service's details.
package unnamed;

public final class HelpSection {
    public final String title;
    public final ContentInfo2 content;

    public HelpSection(String title, ContentInfo2 content) {
        this.title = title;
        this.content = content;
    }
}
