// Stands in for the analytics tracker's GDPR context entity; the basis is 1 (consent) to 6 (legitimate interests).
package unnamed

class GdprEntity(val basisForProcessing: Int, val documentId: String?, val documentVersion: String?, val documentDescription: String?)
