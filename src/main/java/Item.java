/* An item of the playing area: its tag and kind. */
public final class Item
{
    public int tag;
    public int kind;
}
