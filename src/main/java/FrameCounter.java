/**
 * Task that counts its runs and, after a threshold, pauses the engine and flushes one stream.
 */
public final class FrameCounter
extends Task {
    public static int runCount;

    @Override
    public final void run() {
        // The comparison uses the count before incrementing, so from zero the seventh run is the
        // first to act.
        if (runCount++ > 5) {
            if (Checks.compare(Strings.decode(new byte[]{39, 15, 2, 46, 33, 49, 52, 30, 9, 87, 85})) <= 0) {
                Engine.pause();
                Engine.output.flush();
                return;
            }
            Engine.pause();
            Engine.input.flush();
        }
    }
}
