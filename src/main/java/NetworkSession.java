/* The connection to the game server: its socket, streams and state. */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.SocketConnection;

/**
 * One connection's state. The receiver clears connected when the stream ends, and SessionMonitor
 * polls that flag.
 */
public final class NetworkSession
{
    /**
     * Being static, this covers every session. destroyApp sets it, so SessionMonitor reports no
     * loss while the MIDlet closes.
     */
    public static boolean shuttingDown;
    public boolean connecting;
    public boolean connected;
    public SocketConnection socket;
    public DataInputStream input;
    private DataOutputStream output;
    public Thread monitorThread;
    public long connectedAt;
    public GameScreen listener;

    static void setOutputStream(NetworkSession session, DataOutputStream out)
    {
        session.output = out;
    }

    /**
     * Needs setOutputStream first, or output is null. Only the type byte is written, and flush
     * sends it at once instead of leaving it buffered.
     */
    static void sendPacket(NetworkSession session, Packet packet) throws IOException
    {
        session.output.writeByte(packet.type);
        session.output.flush();
    }

    static Runnable createReceiver(final NetworkSession session)
    {
        return new Runnable()
        {
            public void run()
            {
                // Reads the server's packets, a type byte each, until the stream ends or fails.
                try
                {
                    // Each read gives one byte from 0 to 255, or -1 at end of stream, and every
                    // byte is dropped.
                    while (session.input.read() >= 0)
                    {
                    }
                }
                catch (Exception e)
                {
                }
                // Clearing connected after an end or a failure is what lets SessionMonitor leave
                // its wait loop.
                session.connected = false;
            }
        };
    }

    public final void reset()
    {
        // Closes input, then output, then the socket. An IOException from one close skips the
        // closes after it, but every field is cleared below anyway.
        try
        {
            if (input != null)
            {
                input.close();
            }
            if (output != null)
            {
                output.close();
            }
            if (socket != null)
            {
                socket.close();
            }
        }
        catch (IOException e)
        {
        }
        socket = null;
        input = null;
        output = null;
        connecting = false;
        connected = false;
        connectedAt = 0L;
    }
}
