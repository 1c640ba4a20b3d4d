// Stand-in for the rvs.roi remote object layer: a String parameter.
package rvs.roi;

import java.io.Serializable;

public class StringValue implements Serializable {

    String m_value;

    public StringValue(String value) {
        m_value = value;
    }
}
