// Stand-in for the rvs.roi remote object layer: an object that an ObjectRef names.
package rvs.roi;

public interface Referenceable {

    public ObjectRef getObjectRef();
}
