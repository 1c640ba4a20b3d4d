// Stand-in for the rvs.roi remote object layer: sends Calls over TCP with Java serialization, and
// answers them for an exported object.
package rvs.roi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Opens one TCP connection per Call, writes it with Java serialization and reads the Call back
 * carrying its return value; export serves calls on a thread, running the first public method that
 * matches by name and argument count.
 */
public class NetworkHandler {

    public Call send(Call call) throws IOException {
        try (Socket socket = new Socket(call.m_ref.m_host, call.m_ref.m_port)) {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(call);
            out.flush();
            return (Call) new ObjectInputStream(socket.getInputStream()).readObject();
        }
        catch(ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public ObjectRef export(Object target, int port) throws IOException {
        ServerSocket server = new ServerSocket(port);
        new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    Call call = (Call) new ObjectInputStream(socket.getInputStream()).readObject();
                    call.m_returnValue = new Parameter(this, "Object", "return", (short) 0, invoke(target, call));
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.writeObject(call);
                    out.flush();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return new ObjectRef("localhost", server.getLocalPort());
    }

    Object invoke(Object target, Call call) throws Exception {
        Object[] args = new Object[call.m_parameters.length];
        for (int i = 0; i < args.length; i++) {
            Object value = call.m_parameters[i].m_value;
            args[i] = value instanceof StringValue ? ((StringValue) value).m_value : value;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(call.m_method) && method.getParameterCount() == args.length) {
                Object result = method.invoke(target, args);
                return result != null && result.getClass().isArray() ? new ArrayValue(result) : result;
            }
        }
        throw new NoSuchMethodException(call.m_method);
    }
}
