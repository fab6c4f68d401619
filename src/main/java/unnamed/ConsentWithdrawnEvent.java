/*
 * Event for a consent withdrawal. The constructor rejects an empty document ID or version.
 * beginProcessing turns the main document and any extra documents into schema context entries, and
 * getPayload reports only whether all consent was withdrawn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class ConsentWithdrawnEvent extends EventBase {
   public final boolean allConsent;
   public String consentId;
   public String consentVersion;
   public final LinkedList documents = new LinkedList();
   public final String documentId;
   public final String documentVersion;

   public ConsentWithdrawnEvent(String documentId, String documentVersion, boolean allConsent) {
      super();
      // An empty ID or version makes construction fail through ArgumentChecks.fail, so no event
      // exists with either value empty.
      if (documentId.length() <= 0) {
         ArgumentChecks.fail("Document ID cannot be empty");
         throw null;
      }
      if (documentVersion.length() <= 0) {
         ArgumentChecks.fail("Document version cannot be empty");
         throw null;
      }
      this.allConsent = allConsent;
      this.documentId = documentId;
      this.documentVersion = documentVersion;
   }

   public final void beginProcessing(EventTracker tracker) {
      ArrayList documentList = new ArrayList();
      // consentVersion goes into documentDescription and consentId into documentName; either may
      // still be null here.
      ConsentDocument document = new ConsentDocument(this.documentId, this.documentVersion);
      document.documentDescription = this.consentVersion;
      document.documentName = this.consentId;
      documentList.add(document);
      // The main document always comes first, followed by the extra documents in list order.
      documentList.addAll(this.documents);
      Iterator iterator = documentList.iterator();

      // Each call appends new entries to contexts, so calling it twice adds every document twice.
      while(iterator.hasNext()) {
         Map payload = ((ConsentDocument)iterator.next()).getDataPayload();
         SchemaPayload entity = new SchemaPayload("iglu:com.snowplowanalytics.snowplow/consent_document/jsonschema/1-0-0", payload);
         this.contexts.add(entity);
      }

   }

   /**
    * The payload holds the single key "all".
    */
   public final Map getPayload() {
      Map payload = new HashMap();
      payload.put("all", this.allConsent);
      return payload;
   }

   public final String getSchemaUri() {
      return "iglu:com.snowplowanalytics.snowplow/consent_withdrawn/jsonschema/1-0-0";
   }
}
