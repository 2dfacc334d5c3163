/*
 * Implemented by objects that can hand out their internal video controller.
 */
package unnamed;

public interface VideoControllerProvider {
    InternalVideoController getVideoController();
}
