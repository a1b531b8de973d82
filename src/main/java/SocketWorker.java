/*
 * Opens a socket connection for a shared NetworkSession, starts its receiver and monitor threads,
 * and sends a first packet. The constructor stores the configured host name and shows it in
 * ServerLabel. run does the connecting, and on any failure it clears the session's connection
 * flags and reports the loss.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class SocketWorker implements Runnable
{
    private final NetworkSession state;
    private final String hostName;
    
    SocketWorker(final NetworkSession state) {
        this.state = state;
        this.hostName = ServerConfig.getHostName();
        ServerConfig.getServerPort();
        if (hostName != null) {
            ServerLabel.set(hostName);
        }
    }
    
    @Override
    public final void run() {
        new Thread(new StartupTask()).start();
        this.state.connecting = true;
        // The lowest priority, so this worker yields to other threads.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        try {
            final String address = ServerConfig.getServerAddress();
            final int port = ServerConfig.getServerPort();
            // An address under seven characters or a non-positive port throws, so bad
            // configuration takes the same failure path as a failed open.
            if (address == null || address.length() < 7 || port <= 0) {
                throw new Exception();
            }
            this.state.socket = (SocketConnection)Connector.open(new StringBuffer("socket://").append(address).append(":").append(port).toString());
            this.state.connected = true;
            this.state.socket.getAddress();
            // Both streams are set on the session before the receiver and monitor threads start,
            // so those threads find them in place.
            NetworkSession.setOutputStream(this.state, this.state.socket.openDataOutputStream());
            this.state.input = this.state.socket.openDataInputStream();
            new Thread(NetworkSession.createReceiver(this.state)).start();
            this.state.monitorThread = new Thread(new SessionMonitor(this.state));
            this.state.monitorThread.start();
            this.state.connectedAt = System.currentTimeMillis();
            NetworkSession.sendPacket(this.state, new Packet((byte) -27));
            this.state.connecting = false;
        }
        catch (Exception ex) {
            this.state.connected = false;
            this.state.connecting = false;
            try {
                // Waits half a second before the session is reset and the screens are repainted.
                Thread.sleep(500L);
            }
            catch (InterruptedException ex2) {}
            // Report the lost connection unless offline or the session is shutting down
            if (!UserProfile.offlineMode && !NetworkSession.shuttingDown && this.state.listener != null) {
                Notifier.onConnectionLost();
                this.state.reset();
                GameScreen.repaintAll();
            }
        }
    }
}
