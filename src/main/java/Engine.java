/* Pauses the game by ending the tick loop; holds the two streams the game writes to. */
import java.io.PrintStream;

public final class Engine
{
    public static PrintStream output = System.out;
    public static PrintStream input = System.err;

    public static void pause()
    {
        GameCanvas.running = false;
    }
}
