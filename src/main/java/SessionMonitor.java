/* Waits while the session is connected, then reports the lost connection. */
final class SessionMonitor implements Runnable
{
    private final NetworkSession session;

    SessionMonitor(NetworkSession session)
    {
        this.session = session;
    }

    public final void run()
    {
        // Checks the flag every 100 ms. An interrupt only cuts one wait short.
        while (session.connected)
        {
            try
            {
                Thread.sleep(100L);
            }
            catch (InterruptedException e) {}
        }
        // Nothing is reported in offline mode, during shutdown, or without a listener, and the
        // session is then left as it is.
        if (!UserProfile.offlineMode && !NetworkSession.shuttingDown && session.listener != null)
        {
            Notifier.onConnectionLost();
            session.reset();
            GameScreen.repaintAll();
        }
    }
}
