/* The game's screen: moves the target and the walkers each tick, draws them, takes the input. */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Keeps the game action of the last pressed key in heldAction, and each tick moves the target
 * while that action stays held. A pointer press or drag puts the target straight at the pointer,
 * and a pointer release adds a walker there.
 */
public final class GameScreen
{
    private int heldAction;

    public final void tick()
    {
        if (heldAction != 0)
        {
            Target target = (Target) Game.targets.elementAt(0);
            // Each tick moves the target 2 along one axis: RIGHT adds 2 to x and LEFT takes 2
            // away, while other actions leave x alone. For example, holding RIGHT at (50,66) gives
            // (52,66).
            int x = target.x + (heldAction == Canvas.RIGHT ? 2 : heldAction == Canvas.LEFT ? -2 : 0);
            int y = target.y + (heldAction == Canvas.DOWN ? 2 : heldAction == Canvas.UP ? -2 : 0);
            // If the new point is not a valid cell, the whole move is dropped, so the target stays
            // where it was rather than sliding along an edge.
            if (new Cell(x, y).isValid())
            {
                target.x = x;
                target.y = y;
            }
        }
        // From the last to the first, since a walker that arrives removes itself.
        for (int i = Game.walkers.size() - 1; i >= 0; i--)
        {
            ((Walker) Game.walkers.elementAt(i)).advance();
        }
        repaintAll();
    }

    public final void paint(Graphics g)
    {
        GameCanvas canvas = GameCanvas.getInstance();
        int s = Renderer.scale;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        g.setColor(0);
        for (int i = 0; i < Game.targets.size(); i++)
        {
            Target t = (Target) Game.targets.elementAt(i);
            // y is the target's foot, so the box is drawn from y minus twice halfHeight down to y,
            // with every value scaled. At scale 1, a target at (50,66) with half sizes 16 gives a
            // box from x 34 to 66 and from y 34 to 66.
            g.drawRect((t.x - t.halfWidth) * s, (t.y - 2 * t.halfHeight) * s, 2 * t.halfWidth * s, 2 * t.halfHeight * s);
        }
        g.drawString(ServerLabel.text, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawString(new StringBuffer("Walkers: ").append(Game.walkers.size()).toString(), 0, canvas.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
    }

    public final void keyPressed(int key)
    {
        heldAction = GameCanvas.getInstance().getGameAction(key);
    }

    public final void keyReleased(int key)
    {
        // Releasing a different key keeps the held action. After pressing RIGHT, then LEFT, then
        // releasing RIGHT, the target keeps moving left.
        if (GameCanvas.getInstance().getGameAction(key) == heldAction)
        {
            heldAction = 0;
        }
    }

    public final void pointerPressed(int x, int y)
    {
        // A press is handled as a drag, so the target jumps to the pointer at once.
        pointerDragged(x, y);
    }

    public final void pointerDragged(int x, int y)
    {
        if (new Cell(x, y).isValid())
        {
            Target target = (Target) Game.targets.elementAt(0);
            target.x = x;
            target.y = y;
        }
    }

    public final void pointerReleased(int x, int y)
    {
        // Every release adds a walker, whether or not the press moved the target. The tick loop
        // then advances it.
        Game.walkers.addElement(new Walker(x, y));
    }

    public static void repaintAll()
    {
        GameCanvas.getInstance().repaint();
    }
}
