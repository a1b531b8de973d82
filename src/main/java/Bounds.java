/* The playing area and the items laid on it. */
import java.util.Vector;

public final class Bounds
{
    public static int left;
    public static int top;
    public static int width;
    public static int height;
    public static Vector items = new Vector();
}
