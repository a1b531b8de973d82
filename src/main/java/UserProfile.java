/* The player's choices: offline mode reports no lost connection. */
public final class UserProfile
{
    public static boolean offlineMode;
}
