/* The game's world: its targets and the walkers under way. */
import java.util.Vector;

public final class Game
{
    public static Vector targets = new Vector();
    public static Vector walkers = new Vector();
}
