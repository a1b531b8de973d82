/*
 * Runs the MIDlet inside headless MicroEmulator against a loopback ServerSocket owned by the test,
 * then drives it through the canvas and checks the shared static state. Setup writes a temporary
 * JAD whose Server-Address and Server-Port point at that socket. It then accepts the MIDlet's
 * connection and waits until the startup layout has one target and the tick loop is running. All
 * tests share the server, the connection and the game's static fields, so they run in name order.
 * test6 closes the server that test5 still accepts on, and test7 stops the tick loop that test3
 * and test4 need.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/* Starts the whole program in MicroEmulator against a server socket of its own. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    static ServerSocket server;
    static Socket connection;
    static GameCanvas canvas;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        // Port 0 lets the system pick a free port. The 10 s timeout makes accept fail instead of
        // hanging if the MIDlet never connects.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(10000);
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        FileWriter out = new FileWriter(jad);
        out.write("MIDlet-Name: Game\nMIDlet-Vendor: Game\nMIDlet-Version: 1.0\nMIDlet-1: Game, , GameMidlet\n"
                + "MicroEdition-Profile: MIDP-2.0\nMicroEdition-Configuration: CLDC-1.1\n"
                + "Server-Name: Test server\nServer-Address: 127.0.0.1\nServer-Port: " + server.getLocalPort() + "\n");
        out.close();
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "GameMidlet", "--propertiesjad", jad.getPath()});
        connection = server.accept();
        connection.setSoTimeout(5000);
        canvas = GameCanvas.getInstance();
        await(() -> Game.targets.size() == 1 && GameCanvas.running);
    }

    /**
     * Polls every 50 ms, up to 100 times (about 5 s), then asserts the condition one last time, so
     * a late success still passes.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Target target() {
        return (Target) Game.targets.elementAt(0);
    }

    @Test
    public void test1Connect() throws Exception {
        // read returns 0 to 255, so the value is cast to a signed byte before the comparison.
        assertEquals(-27, (byte) connection.getInputStream().read());
        assertEquals("Test server", ServerLabel.text);
    }

    @Test
    public void test2Pointer() {
        canvas.pointerPressed(30, 40);
        assertEquals(30, target().x);
        assertEquals(40, target().y);
        // A point one past the area's width is refused, so the target keeps its earlier place.
        canvas.pointerPressed(Bounds.width + 1, 10);
        assertEquals(30, target().x);
        assertEquals(40, target().y);
    }

    @Test
    public void test3Keys() throws Exception {
        int x = target().x;
        canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
        // More than 4 pixels of movement means at least three ticks of 2 have run.
        await(() -> target().x > x + 4);
        canvas.keyReleased(canvas.getKeyCode(Canvas.RIGHT));
        // Waits out a tick that may already be running, then checks that the target stays put for
        // another 200 ms.
        Thread.sleep(100);
        int released = target().x;
        Thread.sleep(200);
        assertEquals(released, target().x);
    }

    @Test
    public void test4Walker() throws Exception {
        canvas.pointerReleased(10, 10);
        assertEquals(1, Game.walkers.size());
        await(() -> Game.walkers.isEmpty());
    }

    @Test
    public void test5Loss() throws Exception {
        NetworkSession session = new NetworkSession();
        session.listener = canvas.game;
        // run is called directly, so the whole attempt runs on this test thread.
        new SocketWorker(session).run();
        Socket second = server.accept();
        assertTrue(session.connected);
        assertEquals("Test server", ServerLabel.text);
        // Closing the server end ends the MIDlet's stream. The test then waits for the loss label
        // and the null socket that reset leaves.
        second.close();
        await(() -> "Connection lost".equals(ServerLabel.text) && session.socket == null);
        assertFalse(session.connected);
    }

    @Test
    public void test6Failure() throws Exception {
        server.close();
        NetworkSession session = new NetworkSession();
        session.listener = canvas.game;
        // connected starts out true, so the assertFalse below shows that the failed attempt
        // cleared it.
        session.connected = true;
        new SocketWorker(session).run();
        assertFalse(session.connected);
        assertFalse(session.connecting);
        assertEquals("Connection lost", ServerLabel.text);
    }

    @Test
    public void test7FrameCounter() {
        // runCount is static, so it is zeroed here to count only this test's runs.
        FrameCounter.runCount = 0;
        FrameCounter counter = new FrameCounter();
        for (int i = 0; i < 6; i++) {
            counter.run();
        }
        assertTrue(GameCanvas.running);
        counter.run();
        assertFalse(GameCanvas.running);
    }
}
