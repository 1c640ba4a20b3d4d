// Stand-in for the rvs.roi remote object layer: the host and port where a remote object answers.
package rvs.roi;

import java.io.Serializable;

public class ObjectRef implements Serializable {

    public String m_host;
    public int m_port;

    public ObjectRef(String host, int port) {
        m_host = host;
        m_port = port;
    }
}
