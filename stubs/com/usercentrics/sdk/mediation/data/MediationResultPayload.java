// Stands in for the consent SDK's result of applying consent to mediated SDKs (this code only hands it on).
package com.usercentrics.sdk.mediation.data;

public final class MediationResultPayload {
}
