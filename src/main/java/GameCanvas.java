/*
 * Full-screen canvas that forwards painting, key and pointer events to a GameScreen and runs its
 * tick loop when started as a thread. Pointer coordinates are divided by the pixel scale before
 * forwarding, and the screen-size getters report the scaled map size whenever scale exceeds 1.
 * setGame must be called before events or the loop arrive, since every handler dereferences game.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas
  extends Canvas
  implements Runnable
{
  public static GameCanvas instance;
  public GameScreen game;
  private int scale = 1;
  private int mapWidth;
  private int mapHeight;
  private static boolean autoScale = true;
  public static boolean running;
  
  public GameCanvas()
  {
    setFullScreenMode(true);
    Renderer.scale = 1;
    // With autoScale off, screen area picks the scale: 640x480 gives 307200, above 153600, so
    // scale 3.
    if (!autoScale)
    {
      // pick a pixel scale from the screen area
      if (getWidth() * getHeight() > 2073600)
      {
        scale = 4;
        Renderer.scale = 4;
        // The +2 adds two cells past the truncated division, e.g. 640/3+2 = 215.
        mapWidth = (getWidth() / scale + 2);
        mapHeight = (getHeight() / scale + 2);
        return;
      }
      if (getWidth() * getHeight() > 153600)
      {
        scale = 3;
        Renderer.scale = 3;
        mapWidth = (getWidth() / scale + 2);
        mapHeight = (getHeight() / scale + 2);
        return;
      }
      scale = 1;
      Renderer.scale = 1;
    }
  }
  
  public static GameCanvas getInstance()
  {
    if (instance == null) {
      instance = new GameCanvas();
    }
    return instance;
  }
  
  public final void run()
  {
    try
    {
      Thread.sleep(10L);
    }
    catch (InterruptedException e) {}
    running = true;
    // Loops until running is cleared elsewhere; an exception from tick pauses one second and the
    // loop continues.
    while (running) {
      try
      {
        long time = System.currentTimeMillis();
        game.tick();
        // Elapsed tick time sets the sleep: frameTime 40 and a 15 ms tick sleep 25 ms, a 50 ms
        // tick sleeps 1 ms.
        time = System.currentTimeMillis() - time;
        try
        {
          // wait out the rest of the frame, at least 1 ms
          Thread.sleep(time < Settings.frameTime ? Settings.frameTime - time : 1L);
        }
        catch (InterruptedException e) {}
      }
      catch (Exception ex)
      {
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e) {}
      }
    }
  }
  
  public final void setGame(GameScreen g)
  {
    game = g;
  }
  
  protected final void paint(Graphics g)
  {
    game.paint(g);
  }
  
  protected final void keyPressed(int keyCode)
  {
    game.keyPressed(keyCode);
  }
  
  protected final void keyReleased(int keyCode)
  {
    game.keyReleased(keyCode);
  }
  
  protected final void pointerDragged(int x, int y)
  {
    // Converts to scaled coordinates, e.g. x 300 at scale 3 becomes 100.
    game.pointerDragged(x / scale, y / scale);
  }
  
  protected final void pointerPressed(int x, int y)
  {
    game.pointerPressed(x / scale, y / scale);
  }
  
  protected final void pointerReleased(int x, int y)
  {
    game.pointerReleased(x / scale, y / scale);
  }
  
  public final int getScreenHeight()
  {
    // At scale 1 the map sizes are not set, so the canvas size is returned directly.
    if (scale == 1) {
      return getHeight();
    }
    return mapHeight;
  }
  
  public final int getScreenWidth()
  {
    if (scale == 1) {
      return getWidth();
    }
    return mapWidth;
  }
}
