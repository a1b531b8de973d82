/* A packet for the game server, sent as its type byte. */
public final class Packet
{
    public final byte type;

    public Packet(byte type)
    {
        this.type = type;
    }
}
