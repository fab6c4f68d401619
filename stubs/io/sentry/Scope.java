package io.sentry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a crash-reporter scope: the attachments that go with events captured in it.
 */
public final class Scope {
    final List<Attachment> attachments = new ArrayList<>();

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
    }
}
