/*
 * Plain holder of five public String fields, all null until assigned.
 */
package tiae;

class SessionInfo {
    public String id;
    public String token;
    public String nonce;
    public String signature;
    public String timestamp;

    public SessionInfo() {}
}
