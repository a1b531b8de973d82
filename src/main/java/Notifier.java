/* Tells the player about the connection. */
public final class Notifier
{
    public static void onConnectionLost()
    {
        ServerLabel.set("Connection lost");
    }
}
