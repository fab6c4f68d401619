/*
 * Builds and sends Sentry events. Two attachment records turn a file path or an in-memory byte
 * array into a Sentry Attachment through the EventAttachment interface. captureException sends a
 * bare exception. addEvent assembles an event with a level, an optional device id, a fingerprint
 * and attachments. captureWarning sends a warning grouped by its own prefixed message.
 */
package com.sellerex.titan;

import io.sentry.Attachment;
import io.sentry.Hint;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import tiae.CacheRegistry;

import unnamed.EventLevel;
import unnamed.ListenerWrapper;
import unnamed.MessageBuilder;
import unnamed.RecordBase;

public class SentryTitan {

    public static final Random random = new Random();

    /**
     * Attachment record identified only by a file path; equality and hashing use the path alone,
     * and toSentryAttachment hands that path to Sentry's Attachment.
     */
    public static final class EventFileAttachment extends RecordBase implements EventAttachment {
        public final String filePath;

        public EventFileAttachment(final String filePath) {
            this.filePath = filePath;
        }

        public String path() {
            return this.filePath;
        }

        /**
         * Pairs each name from a registry string, split on a second registry string, with the
         * value at the same index. If the first registry string is empty, only the class name and
         * the opening and closing text are written.
         */
        @Override
        public final String toString() {
            final Object[] values = new Object[] { this.filePath };
            final String joined = CacheRegistry.getPage(219);
            final String[] parts;
            if (joined.length() == 0) {
                parts = new String[0];
            }
            else {
                parts = joined.split(CacheRegistry.getPage(220));
            }
            final StringBuilder builder = new StringBuilder(EventFileAttachment.class.getSimpleName());
            builder.append(CacheRegistry.getPage(221));
            int i = 0;
            while (true) {
                if (i < parts.length) {
                    builder.append(parts[i]).append(CacheRegistry.getPage(222)).append(values[i]);
                    // The pair separator goes only between pairs and is left out after the last
                    // one.
                    if (i != parts.length - 1) {
                        builder.append(CacheRegistry.getPage(223));
                        ++i;
                        continue;
                    }
                    break;
                }
                break;
            }
            builder.append(CacheRegistry.getPage(224));
            return builder.toString();
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(this.filePath);
        }

        @Override
        public final boolean equals(final Object other) {
            if (other instanceof EventFileAttachment) {
                EventFileAttachment attachment = (EventFileAttachment) other;
                if (Objects.equals(this.filePath, attachment.filePath)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Attachment toSentryAttachment() {
            return new Attachment(this.filePath);
        }
    }

    /**
     * Attachment record holding a filename and raw bytes. Objects.equals on arrays compares
     * references, so two records with equal contents but different arrays are unequal; the hash
     * likewise uses the array's identity hash.
     */
    public static final class EventBytesAttachment extends RecordBase implements EventAttachment {
        public final String filename;
        public final byte[] bytes;

        public EventBytesAttachment(final String filename, final byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }

        public String filename() {
            return this.filename;
        }

        public byte[] bytes() {
            return this.bytes;
        }

        @Override
        public final String toString() {
            // Printing bytes through the values array gives the array's default Object.toString,
            // not its contents.
            final Object[] values = new Object[] { this.filename, this.bytes };
            final String joined = CacheRegistry.getPage(398);
            final String[] parts;
            if (joined.length() == 0) {
                parts = new String[0];
            } else {
                parts = joined.split(CacheRegistry.getPage(399));
            }

            final StringBuilder builder = new StringBuilder(EventBytesAttachment.class.getSimpleName());
            builder.append(CacheRegistry.getPage(400));
            int i = 0;
            while (true) {
                if (i < parts.length) {
                    builder.append(parts[i]).append(CacheRegistry.getPage(401)).append(values[i]);
                    if (i != parts.length - 1) {
                        builder.append(CacheRegistry.getPage(402));
                        ++i;
                        continue;
                    }
                }
                break;
            }

            builder.append(CacheRegistry.getPage(403));
            return builder.toString();
        }

        @Override
        public final int hashCode() {
            int filenameHash = Objects.hashCode(this.filename);
            // Record-style combination: 31 times the filename hash plus the array hash; a null
            // filename or array contributes 0.
            return filenameHash * 31 + Objects.hashCode(this.bytes);
        }

        @Override
        public final boolean equals(final Object other) {
            if (other instanceof EventBytesAttachment) {
                EventBytesAttachment attachment = (EventBytesAttachment) other;
                if (Objects.equals(this.filename, attachment.filename) && Objects.equals(this.bytes, attachment.bytes)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Attachment toSentryAttachment() {
            // The third argument passes no content type.
            return new Attachment(this.bytes, this.filename, null);
        }
    }

    /**
     * Lets addEvent accept either attachment kind, because each one converts itself to Sentry's
     * Attachment type.
     */
    public interface EventAttachment {
        Attachment toSentryAttachment();
    }

    /**
     * Upload an exception to Sentry.
     */
    public static void captureException(Exception exception) {
        Sentry.b().x(exception, new Hint());
    }

    /**
     * @param level      severity level of the event.
     * @param exception  may be null.
     * @param fingerprint a fingerprint to group similar events together.
     */
    public static void addEvent(final String deviceId, EventLevel level, Exception exception, SentryTitan.EventAttachment[] attachments, String fingerprint) {
        SentryEvent event;
        // When an exception is given it is passed to the SentryEvent constructor; otherwise the
        // event is built with no throwable.
        if (exception != null) {
            event = new SentryEvent(exception);
        }
        else {
            event = new SentryEvent();
        }

        // A null or empty deviceId leaves event.b0 unset.
        if (deviceId != null && !deviceId.isEmpty()) {
            p details = new p();
            details.b = deviceId;
            event.b0 = details;
        }

        // level must be non-null, since its sentryLevel is read directly.
        event.f0 = level.sentryLevel;
        // The fingerprint list has exactly one entry, so events with the same fingerprint string
        // are grouped together; without a fingerprint the event keeps its default.
        if (fingerprint != null && !fingerprint.isEmpty()) {
            final ArrayList<String> fingerprints = new ArrayList<>(1);
            fingerprints.add(Objects.requireNonNull(fingerprint));
            event.h(Collections.unmodifiableList(fingerprints));
        }

        // The event is not sent from here: the event and the attachments are passed to Sentry.h
        // inside a ListenerWrapper.
        Sentry.h(new ListenerWrapper(14, attachments, event));
    }

    /**
     * The prefixed message fills both p fields and is the only fingerprint, so each distinct
     * warning text forms its own group; the level is always WARNING.
     */
    public static void captureWarning(String warning) {
        final String message = MessageBuilder.concat(CacheRegistry.getPage(192), warning);
        final EventLevel level = EventLevel.WARNING;
        final SentryEvent event = new SentryEvent();
        final p details = new p();
        details.a = message;
        details.b = message;
        event.b0 = details;
        event.f0 = level.sentryLevel;
        final ArrayList<String> fingerprints = new ArrayList<>(1);
        fingerprints.add(message);
        event.h(fingerprints);
        Sentry.b().B(event, new Hint());
    }
}
