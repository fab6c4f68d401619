// Stands in for the analytics tracker's GDPR context entity.
package unnamed

class GdprEntity(val basis: Int, val documentId: String?, val documentVersion: String?, val documentDescription: String?)
