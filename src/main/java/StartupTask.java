/* Lays the world out on the canvas: the playing area and one target at its centre. */
final class StartupTask implements Runnable
{
    public final void run()
    {
        GameCanvas canvas = GameCanvas.getInstance();
        Bounds.left = 0;
        Bounds.top = 0;
        Bounds.width = canvas.getScreenWidth();
        Bounds.height = canvas.getScreenHeight();
        Target target = new Target();
        target.halfWidth = 16;
        target.halfHeight = 16;
        target.x = Bounds.width / 2;
        // y is the target's foot, so the box reaches from y - 32 to y.
        target.y = Bounds.height / 2 + target.halfHeight;
        Game.targets.removeAllElements();
        Game.targets.addElement(target);
    }
}
