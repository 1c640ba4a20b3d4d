// Stand-in for the rvs.roi remote object layer: an array result, kept with its runtime type.
package rvs.roi;

import java.io.Serializable;

public class ArrayValue implements Serializable {

    Object m_array;

    public ArrayValue(Object array) {
        m_array = array;
    }

    public Object value() {
        return m_array;
    }
}
