package app.ui.predraw;

/**
 * The owner of a {@link PreDrawListener}: updates itself before each draw while the listener stays
 * registered.
 */
public interface ViewPreDrawHandler {
    void handlePreDraw();
}
