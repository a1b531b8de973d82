import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/* The rules that the jobs rest on: where a position is valid, and how a walker flies and homes. */
public class RulesTest {
    @Before
    public void clear() {
        Bounds.left = 0;
        Bounds.top = 0;
        Bounds.width = 100;
        Bounds.height = 100;
        Bounds.items.removeAllElements();
        Cell.target = null;
        Game.targets.removeAllElements();
        Game.walkers.removeAllElements();
    }

    static Item item(int kind) {
        Item item = new Item();
        item.tag = 202;
        item.kind = kind;
        return item;
    }

    @Test
    public void cellEdges() {
        assertTrue(new Cell(100, 50).isValid());
        assertFalse(new Cell(101, 50).isValid());
        assertTrue(new Cell(50, 130).isValid());
        assertFalse(new Cell(50, 131).isValid());
    }

    @Test
    public void cellItems() {
        Bounds.items.addElement(item(8));
        assertFalse(new Cell(50, 50).isValid());
        Bounds.items.addElement(item(1));
        assertTrue(new Cell(50, 50).isValid());
    }

    @Test
    public void walkerFliesThenHomes() {
        Walker walker = new Walker(10, 10);
        Game.walkers.addElement(walker);
        // In flight a walker reads no target, so three steps pass with none.
        for (int i = 0; i < 3; i++) {
            walker.advance();
        }
        Target target = new Target();
        target.x = 90;
        target.y = 96;
        target.halfWidth = 16;
        target.halfHeight = 16;
        Game.targets.addElement(target);
        for (int i = 0; i < 20 && !Game.walkers.isEmpty(); i++) {
            walker.advance();
        }
        assertTrue(Game.walkers.isEmpty());
    }
}
