/* Compares a text with the running MIDlet's vendor, as String.compareTo does. */
public final class Checks
{
    public static int compare(String text)
    {
        return text.compareTo(GameMidlet.instance.getAppProperty("MIDlet-Vendor"));
    }
}
