// An SDP session description, kept as its text; its key is the origin line less the session version.
import java.io.Serializable;

public class SDPSessionDescription implements Serializable {

    String m_text;

    public SDPSessionDescription(String text) {
        m_text = text;
    }

    public String getKey() {
        for (String line : m_text.split("\r?\n")) {
            if (line.startsWith("o=")) {
                String[] f = line.substring(2).split(" ");
                return String.join(" ", f[0], f[1], f[3], f[4], f[5]);
            }
        }
        return null;
    }

    public String toString() {
        return m_text;
    }
}
