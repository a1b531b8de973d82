/* A target box: x is its centre, y its foot. */
public final class Target
{
    public int x;
    public int y;
    public int halfWidth;
    public int halfHeight;
}
