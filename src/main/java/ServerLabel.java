/* The server text that the game screen shows. */
public final class ServerLabel
{
    public static String text = "";

    public static void set(String value)
    {
        text = value;
    }
}
