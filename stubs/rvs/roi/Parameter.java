// Stand-in for the rvs.roi remote object layer: a parameter or return value of a Call.
package rvs.roi;

import java.io.Serializable;

public class Parameter implements Serializable {

    public Object m_value;

    public Parameter(NetworkHandler net, String type, String name, short mode, Object value) {
        m_value = value;
    }
}
