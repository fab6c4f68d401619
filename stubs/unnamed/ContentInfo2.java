// Stands in for the consent SDK's section content: its text and the optional storage-details link.
package unnamed;

public final class ContentInfo2 {
    public final String text;
    public final AttachmentInfo attachment;

    public ContentInfo2(String text, AttachmentInfo attachment) {
        this.text = text;
        this.attachment = attachment;
    }
}
