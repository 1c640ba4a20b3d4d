/*
 * Forwards each SessionDirectory operation to a remote object. Every directory method builds a
 * Call addressed to the stored ObjectRef, naming the remote method and its argument count. It
 * attaches the arguments as named, typed Parameters and passes the Call to the NetworkHandler's
 * send. Methods with results read the reply Call's return value and cast it, while void methods
 * discard the reply. An IOException is printed and swallowed, so result-returning methods then
 * give null.
 */
import java.io.IOException;

import rvs.roi.ArrayValue;
import rvs.roi.Call;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Referenceable;
import rvs.roi.StringValue;

public class SessionDirectoryClientStub
    implements Referenceable, SessionDirectory {

    /**
     * Remote object that every Call is addressed to; getObjectRef also returns it.
     */
    ObjectRef m_ref;
    /**
     * Transport whose send delivers each Call and hands back the reply Call.
     */
    NetworkHandler m_net;
    
    public SessionDirectoryClientStub(NetworkHandler net, ObjectRef ref) {
        m_ref = ref;
        m_net = net;
    }

    public void announce(SDPSessionDescription des,
                         SAP_Scope scope) {
        // The last Call argument is the parameter count, here 2, which matches the two slots 0 and
        // 1 filled below.
        Call call = new Call(m_ref, 0, "announce", 2);
        // Scope and description objects are passed as they are, while string arguments elsewhere
        // are wrapped in StringValue first.
        call.setParameter(0, new Parameter(m_net, "SDPSessionDescription", "des", (short) 0, des));
        call.setParameter(1, new Parameter(m_net, "SAP_Scope", "scope", (short) 0, scope));
        try {
            // The reply Call is not read because announce returns nothing.
            m_net.send(call);
        }
        catch(IOException e) {
            // A failed send is only logged, so the caller gets no sign that the announcement was
            // not delivered.
            System.out.println("IOException while send.");
            e.printStackTrace();
        }

    }

    public void announceDelete(String key) {
        Call call = new Call(m_ref, 0, "announceDelete", 1);
        // The key travels as a StringValue parameter named key.
        call.setParameter(0, new Parameter(m_net, "String", "key", (short) 0, new StringValue(key)));
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

    public void deleteEntry(String key) {
        Call call = new Call(m_ref, 0, "deleteEntry", 1);
        call.setParameter(0, new Parameter(m_net, "String", "key", (short) 0, new StringValue(key)));
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

    /**
     * Returns the reference given to the constructor, as Referenceable requires.
     */
    public ObjectRef getObjectRef() {
        return m_ref;
    }
    
    public SAP_Scope getScope(String scopeName) {
        Call call = new Call(m_ref, 0, "getScope", 1);
        call.setParameter(0, new Parameter(m_net, "String", "scopeName", (short) 0, new StringValue(scopeName)));
        try {
            Call ret = m_net.send(call);
            // The reply's return value holds the remote result, and the cast assumes it is an
            // SAP_Scope.
            return (SAP_Scope) ret.m_returnValue.m_value;
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
            // On a send failure null is returned, so callers cannot tell it apart from a remote
            // null result.
            return null;
        }
    }

    public SAP_Scope[] getScopes() {
        // Zero-argument calls set no parameters, so the count passed is 0.
        Call call = new Call(m_ref, 0, "getScopes", 0);
        try {
            Call ret = m_net.send(call);
            // Arrays come back wrapped in an ArrayValue, whose value() is unwrapped and cast to
            // SAP_Scope[].
            return (SAP_Scope[]) ((ArrayValue) ret.m_returnValue.m_value).value();
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
            return null;
        }
    }

    public SDPSessionDescription getSession(String key) {
        Call call = new Call(m_ref, 0, "getSession", 1);
        call.setParameter(0, new Parameter(m_net, "String", "key", (short) 0, new StringValue(key)));
        try {
            Call ret = m_net.send(call);
            return (SDPSessionDescription) ret.m_returnValue.m_value;
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
            return null;
        }
    }

    public SAP_Scope getSessionScope(String key) {
        Call call = new Call(m_ref, 0, "getSessionScope", 1);
        call.setParameter(0, new Parameter(m_net, "String", "key", (short) 0, new StringValue(key)));
        try {
            Call ret = m_net.send(call);
            return (SAP_Scope) ret.m_returnValue.m_value;
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
            return null;
        }
    }

    public SDPSessionDescription[] getSessions() {
        Call call = new Call(m_ref, 0, "getSessions", 0);
        try {
            Call ret = m_net.send(call);
            // Same unwrapping as in getScopes, but cast to SDPSessionDescription[].
            return (SDPSessionDescription[]) ((ArrayValue) ret.m_returnValue.m_value).value();
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
            return null;
        }
    }

    public void join(String key) {
        Call call = new Call(m_ref, 0, "join", 1);
        call.setParameter(0, new Parameter(m_net, "String", "key", (short) 0, new StringValue(key)));
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }
    
    public void startAllListeners() {
        // No parameters are attached, so only the method name tells the remote side what to do.
        Call call = new Call(m_ref, 0, "startAllListeners", 0);
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

    public void startListener(SAP_Scope scope) {
        Call call = new Call(m_ref, 0, "startListener", 1);
        call.setParameter(0, new Parameter(m_net, "SAP_Scope", "scope", (short) 0, scope));
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

    public void stopAllListeners() {
        Call call = new Call(m_ref, 0, "stopAllListeners", 0);
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

    public void stopListener(SAP_Scope scope) {
        Call call = new Call(m_ref, 0, "stopListener", 1);
        // Differs from startListener only in the method name carried by the Call.
        call.setParameter(0, new Parameter(m_net, "SAP_Scope", "scope", (short) 0, scope));
        try {
            m_net.send(call);
        }
        catch(IOException e) {
            System.out.println("IOException while send.");
            e.printStackTrace();
        }
    }

}
