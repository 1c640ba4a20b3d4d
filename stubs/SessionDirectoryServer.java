// Stand-in for the remote session directory: keeps announced sessions in memory and sends or
// receives no SAP packet; main exports it through NetworkHandler.
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rvs.roi.NetworkHandler;

/**
 * Keeps each announced session and its scope under the key from SDPSessionDescription.getKey, so a
 * second announcement with the same key replaces both; only scopes named to the constructor can be
 * looked up, and join and the listener methods just print.
 */
public class SessionDirectoryServer implements SessionDirectory {

    Map<String, SAP_Scope> m_scopes = new LinkedHashMap<>();
    Map<String, SDPSessionDescription> m_sessions = new LinkedHashMap<>();
    Map<String, SAP_Scope> m_sessionScopes = new HashMap<>();

    public SessionDirectoryServer(String... scopeNames) {
        for (String name : scopeNames) {
            m_scopes.put(name, new SAP_Scope(name));
        }
    }

    public static void main(String[] args) throws IOException {
        SessionDirectoryServer directory = new SessionDirectoryServer(Arrays.copyOfRange(args, 1, args.length));
        int port = new NetworkHandler().export(directory, Integer.parseInt(args[0])).m_port;
        System.out.println("Session directory listening on port " + port);
    }

    public void announce(SDPSessionDescription des,
                         SAP_Scope scope) {
        m_sessions.put(des.getKey(), des);
        m_sessionScopes.put(des.getKey(), scope);
    }

    public void announceDelete(String key) {
        deleteEntry(key);
    }

    public void deleteEntry(String key) {
        m_sessions.remove(key);
        m_sessionScopes.remove(key);
    }

    public SAP_Scope getScope(String scopeName) {
        return m_scopes.get(scopeName);
    }

    public SAP_Scope[] getScopes() {
        return m_scopes.values().toArray(new SAP_Scope[0]);
    }

    public SDPSessionDescription getSession(String key) {
        return m_sessions.get(key);
    }

    public SAP_Scope getSessionScope(String key) {
        return m_sessionScopes.get(key);
    }

    public SDPSessionDescription[] getSessions() {
        return m_sessions.values().toArray(new SDPSessionDescription[0]);
    }

    public void join(String key) {
        System.out.println("Joining session " + key);
    }

    public void startAllListeners() {
        System.out.println("Starting listeners for scopes " + m_scopes.keySet());
    }

    public void startListener(SAP_Scope scope) {
        System.out.println("Starting listener for scope " + scope.getName());
    }

    public void stopAllListeners() {
        System.out.println("Stopping listeners for scopes " + m_scopes.keySet());
    }

    public void stopListener(SAP_Scope scope) {
        System.out.println("Stopping listener for scope " + scope.getName());
    }
}
