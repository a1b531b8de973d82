/* Drawing settings: the pixel scale that GameCanvas picks and GameScreen draws with. */
public final class Renderer
{
    public static int scale;
}
