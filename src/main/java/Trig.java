/* Angles in whole degrees and the components of a length along them. */
public final class Trig
{
    public static int angle(int dx, int dy)
    {
        // CLDC 1.1 has no atan2: take the whole degree that points most nearly along (dx, dy).
        int best = 0;
        double most = -Double.MAX_VALUE;
        for (int a = 0; a < 360; a++)
        {
            double along = dx * Math.cos(Math.toRadians(a)) + dy * Math.sin(Math.toRadians(a));
            if (along > most)
            {
                most = along;
                best = a;
            }
        }
        return best;
    }

    public static int xComponent(int angle, int length)
    {
        return (int) (length * Math.cos(Math.toRadians(angle)));
    }

    public static int yComponent(int angle, int length)
    {
        return (int) (length * Math.sin(Math.toRadians(angle)));
    }
}
