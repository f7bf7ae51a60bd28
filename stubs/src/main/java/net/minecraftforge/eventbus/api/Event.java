// Stand-in for Forge's Event: cancel flag (only for @Cancelable types) and Result.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    private static final ClassValue<boolean[]> FLAGS = new ClassValue<>() {
        @Override protected boolean[] computeValue(Class<?> c) {
            boolean can = false, res = false;
            for (Class<?> k = c; k != null; k = k.getSuperclass()) { can |= k.isAnnotationPresent(Cancelable.class); res |= k.isAnnotationPresent(HasResult.class); }
            return new boolean[]{can, res};
        }
    };
    private boolean canceled;
    private Result result = Result.DEFAULT;
    public Event() {}
    public boolean isCancelable() { return FLAGS.get(getClass())[0]; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        canceled = cancel;
    }
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }
}
