package callbacks;

/**
 * Stand-in for a library completion callback merged into ScreenCallback; its argument type is
 * the one the code declares.
 */
public interface CompletionListener {
    void onComplete(kotlin.jvm.internal.Intrinsics result);
}
