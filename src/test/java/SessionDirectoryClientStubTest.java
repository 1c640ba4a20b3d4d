// Each job of SessionDirectoryClientStub, over NetworkHandler to the stand-in directory.
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;

import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;

public class SessionDirectoryClientStubTest {

    /**
     * ALICE and BOB are the keys that session() yields: the origin fields without the third, the
     * session version. So every version of one user's session shares a key; for example, "o=alice
     * 1 2 IN IP4 localhost" gives "alice 1 IN IP4 localhost".
     */
    static final String ALICE = "alice 1 IN IP4 localhost";
    static final String BOB = "bob 1 IN IP4 localhost";

    SessionDirectory m_directory;

    @Before
    public void export() throws IOException {
        // Port 0 lets the system choose a free port, and the returned ObjectRef carries the bound
        // port. Each test gets a new directory with scopes "global" then "local", so no sessions
        // carry over between tests.
        ObjectRef ref = new NetworkHandler().export(new SessionDirectoryServer("global", "local"), 0);
        m_directory = new SessionDirectoryClientStub(new NetworkHandler(), ref);
    }

    /**
     * Session id is fixed at 1 and only the version varies, so repeated announcements by one user
     * keep the same key.
     */
    static SDPSessionDescription session(String user, int version) {
        return new SDPSessionDescription("v=0\no=" + user + " 1 " + version + " IN IP4 localhost\ns=-\n");
    }

    @Test
    public void announcedSessionsAreFoundByKeyInOrderWithTheirScope() {
        m_directory.announce(session("alice", 1), m_directory.getScope("global"));
        m_directory.announce(session("bob", 1), m_directory.getScope("local"));
        // This announcement reuses alice's key, so it replaces her entry instead of adding one.
        // That is why two sessions remain, alice's version 2 still comes first, and her scope
        // stays "global".
        m_directory.announce(session("alice", 2), m_directory.getScope("global"));
        SDPSessionDescription[] sessions = m_directory.getSessions();
        assertEquals(2, sessions.length);
        assertEquals(session("alice", 2).toString(), sessions[0].toString());
        assertEquals(BOB, sessions[1].getKey());
        assertEquals(session("bob", 1).toString(), m_directory.getSession(BOB).toString());
        assertEquals("global", m_directory.getSessionScope(ALICE).getName());
        assertEquals("local", m_directory.getSessionScope(BOB).getName());
    }

    @Test
    public void deletedSessionsAreGone() {
        m_directory.announce(session("alice", 1), m_directory.getScope("local"));
        m_directory.announce(session("bob", 1), m_directory.getScope("local"));
        // Both deleteEntry and announceDelete are expected to drop the session and its scope
        // together.
        m_directory.deleteEntry(ALICE);
        assertNull(m_directory.getSession(ALICE));
        assertNull(m_directory.getSessionScope(ALICE));
        m_directory.announceDelete(BOB);
        assertNull(m_directory.getSession(BOB));
        assertNull(m_directory.getSessionScope(BOB));
        assertEquals(0, m_directory.getSessions().length);
    }

    @Test
    public void scopesAreFoundByName() {
        assertEquals("local", m_directory.getScope("local").getName());
        // An unknown scope name must give null, not an error.
        assertNull(m_directory.getScope("nosuch"));
        SAP_Scope[] scopes = m_directory.getScopes();
        // Scopes are expected in the order the directory was built with.
        assertEquals(2, scopes.length);
        assertEquals("global", scopes[0].getName());
        assertEquals("local", scopes[1].getName());
    }

    @Test
    public void joinAndListenersReachTheDirectory() {
        // join and the listener calls are seen only as printed lines, so System.out is captured.
        // The finally block restores it even if a call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            m_directory.join(ALICE);
            m_directory.startListener(m_directory.getScope("local"));
            m_directory.stopListener(m_directory.getScope("global"));
            m_directory.startAllListeners();
            m_directory.stopAllListeners();
        }
        finally {
            System.setOut(out);
        }
        // \R matches any line break, so the platform's println separator doesn't matter. Array
        // equality also checks order and that nothing else was printed.
        assertArrayEquals(new String[] {"Joining session " + ALICE, "Starting listener for scope local",
            "Stopping listener for scope global", "Starting listeners for scopes [global, local]",
            "Stopping listeners for scopes [global, local]"}, printed.toString().split("\\R"));
    }

    @Test
    public void aFailedSendIsPrintedAndGivesNull() throws IOException {
        int port;
        // The port is bound and closed at once, so the connect is expected to find no listener.
        // join must still return without throwing, and getSession must give null.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SessionDirectory directory = new SessionDirectoryClientStub(new NetworkHandler(), new ObjectRef("localhost", port));
        directory.join(ALICE);
        assertNull(directory.getSession(ALICE));
    }

    @Test
    public void theKeyLeavesTheVersionOutReadsCrlfAndNeedsAnOriginLine() {
        // The split accepts \r\n, so no trailing \r reaches the key, and version 7 is dropped.
        assertEquals(ALICE, new SDPSessionDescription("v=0\r\no=alice 1 7 IN IP4 localhost\r\ns=-\r\n").getKey());
        assertNull(new SDPSessionDescription("v=0\ns=-\n").getKey());
    }
}
