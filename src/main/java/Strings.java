/*
 * Stand-in: the project hides this text and its decoder is not part of this code, so decode
 * returns the bytes as they are, undecoded.
 */
public final class Strings
{
    public static String decode(byte[] data)
    {
        return new String(data);
    }
}
