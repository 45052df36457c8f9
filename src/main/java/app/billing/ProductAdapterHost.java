package app.billing;

/**
 * The screen that hosts ProductAdapter's product list (UnlimitedprojoActivity). A row click reads the
 * product from the host.
 */
public interface ProductAdapterHost {
}
