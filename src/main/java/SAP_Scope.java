// A SAP scope in which sessions are announced, known by its name.
import java.io.Serializable;

public class SAP_Scope implements Serializable {

    String m_name;

    public SAP_Scope(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
}
