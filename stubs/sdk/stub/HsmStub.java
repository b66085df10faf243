/*
 * Stand-in for the HSM (hardware security module) that HSMSocket talks to on port 5999 (point it
 * here with -Draltevan.hsm.ip=127.0.0.1). The SDK defines no command set, so for each connection it
 * reads one request (HSMSocket sends it in one write) and answers in one write with the request's
 * two-byte command code, the response code "00" and the rest of the request; then it closes.
 * Start: java sdk.stub.HsmStub
 */
package sdk.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class HsmStub {
    /** The port HSMSocket connects to. */
    public static final int PORT = 5999;

    private final ServerSocket server;

    public HsmStub() throws IOException {
        server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        new Thread(this::serve, "HSM stand-in").start();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** The reply to the first length bytes of request: command code, "00", the rest. */
    private static byte[] reply(byte[] request, int length) {
        int command = Math.min(2, length);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(request, 0, command);
        reply.write('0');
        reply.write('0');
        reply.write(request, command, length - command);
        return reply.toByteArray();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                byte[] request = new byte[1024];
                int length = socket.getInputStream().read(request);
                if (length > 0) {
                    socket.getOutputStream().write(reply(request, length));
                }
            } catch (IOException e) {
                // stop() closed the server, or the caller went away
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new HsmStub();
        System.out.println("HSM stand-in on 127.0.0.1:" + PORT);
    }
}
