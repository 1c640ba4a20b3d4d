/**
 * Declares the operations of a session directory: looking up, deleting and joining SDP session
 * descriptions by key, announcing or withdrawing them in a SAP scope, and starting or stopping
 * scope listeners.
 */
public interface SessionDirectory {


    public SDPSessionDescription getSession(String key);


    public SDPSessionDescription[] getSessions();


    public void deleteEntry(String key);


    public void join(String key);


    public void announce(SDPSessionDescription des,
                         SAP_Scope scope);


    public void announceDelete(String key);


    public SAP_Scope getScope(String scopeName);


    public SAP_Scope getSessionScope(String key);


    public SAP_Scope[] getScopes();


    public void startListener(SAP_Scope scope);


    public void stopListener(SAP_Scope scope);


    public void stopAllListeners();


    public void startAllListeners();

}
