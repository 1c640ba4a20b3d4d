// The library's example: looks a scope up, starts its listener, announces SDP files in it and prints
// every session with its scope and key. Usage: SessionDirectoryExample host port scope file...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;

public class SessionDirectoryExample {

    public static void main(String[] args) throws IOException {
        SessionDirectory directory = new SessionDirectoryClientStub(new NetworkHandler(),
            new ObjectRef(args[0], Integer.parseInt(args[1])));
        SAP_Scope scope = directory.getScope(args[2]);
        if (scope == null) {
            System.out.println("No such scope: " + args[2]);
            return;
        }
        directory.startListener(scope);
        for (int i = 3; i < args.length; i++) {
            directory.announce(new SDPSessionDescription(Files.readString(Path.of(args[i]))), scope);
        }
        for (SDPSessionDescription des : directory.getSessions()) {
            System.out.println(directory.getSessionScope(des.getKey()).getName() + ": " + des.getKey());
        }
    }
}
