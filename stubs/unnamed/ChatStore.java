// Stands in for the consent SDK's storage information of a service, as its second-layer section
// shows it: the labels, the cookie facts (null when unknown), the disclosure and its link.
package unnamed;

public final class ChatStore {
    public Object strings;
    /** Uses cookies. */
    public Boolean enabled;
    /** Maximum storage age in seconds. */
    public Long count;
    /** Cookies are refreshed. */
    public Boolean active;
    /** Uses other means of storage than cookies. */
    public Boolean confirmed;
    public Object disclosure;
    public String url;
}
