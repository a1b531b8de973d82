/* Game settings: the length of one frame of the tick loop, in milliseconds. */
public final class Settings
{
    public static int frameTime = 40;
}
