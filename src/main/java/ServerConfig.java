/* The game server's settings, read from the MIDlet's descriptor. */
public final class ServerConfig
{
    public static String getHostName()
    {
        return GameMidlet.instance.getAppProperty("Server-Name");
    }

    public static String getServerAddress()
    {
        return GameMidlet.instance.getAppProperty("Server-Address");
    }

    /**
     * A missing or non-numeric Server-Port makes parseInt throw. That is caught here and gives
     * port 0 instead.
     */
    public static int getServerPort()
    {
        try
        {
            return Integer.parseInt(GameMidlet.instance.getAppProperty("Server-Port"));
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}
