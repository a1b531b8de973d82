/* A task that a Timer runs. */
public abstract class Task extends java.util.TimerTask
{
}
