package signin.ipc;

/**
 * Subclass of c0.a_2 that adds one constant, a default flags value of 0.
 */
public final class SignInConstants extends c0.a_2 {

    public static final int DEFAULT_FLAGS = 0;

}
