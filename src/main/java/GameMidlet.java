/*
 * The MIDlet: on its first start shows the canvas, starts the tick loop, the connection worker
 * and the FrameCounter timer; a later start resumes the tick loop.
 */
import java.util.Timer;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet
{
    public static GameMidlet instance;

    protected final void startApp()
    {
        GameCanvas canvas = GameCanvas.getInstance();
        if (instance == null)
        {
            instance = this;
            GameScreen screen = new GameScreen();
            canvas.setGame(screen);
            Display.getDisplay(this).setCurrent(canvas);
            NetworkSession session = new NetworkSession();
            session.listener = screen;
            new Thread(new SocketWorker(session)).start();
            new Timer().schedule(new FrameCounter(), 60000L, 60000L);
        }
        new Thread(canvas).start();
    }

    protected final void pauseApp()
    {
        Engine.pause();
    }

    protected final void destroyApp(boolean unconditional)
    {
        NetworkSession.shuttingDown = true;
        Engine.pause();
    }
}
