/**
 * Stores a position and tests it against the shared Bounds area; constructing one scans
 * Bounds.items for tag 202, setting the static target that isValid checks.
 */
public final class Cell {
    public int x;
    public int y;
    public int ticks = 0;
    public byte mode = 0;
    public int level;
    public static Item target;

    public final boolean isValid() {
        if (this.x < Bounds.left) {
            return false;
        }
        if (this.x > Bounds.left + Bounds.width) {
            return false;
        }
        if (this.y < Bounds.top) {
            return false;
        }
        // The bottom limit extends 30 past the height, unlike the other edges.
        if (this.y > Bounds.top + Bounds.height + 30) {
            return false;
        }
        if (Cell.target != null && Cell.target.kind == 8) {
            return false;
        }
        return true;
    }

    public Cell(int x, int y) {
        this.x = x;
        this.y = y;
        // Last match wins; without one, target keeps its earlier value.
        for (int i = 0; i < Bounds.items.size(); i++) {
            Item item = (Item)Bounds.items.elementAt(i);
            if (item.tag == 202) {
                Cell.target = item;
            }
        }
    }
}
