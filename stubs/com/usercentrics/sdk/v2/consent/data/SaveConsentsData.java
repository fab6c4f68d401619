// Stands in for the consent SDK's consents to be saved (this code only hands it on).
package com.usercentrics.sdk.v2.consent.data;

public final class SaveConsentsData {
}
