/*
 * Callbacks that pass a Model or a Response for a RequestKey onward; deliverThen also takes a
 * Runnable.
 */
package unnamed;

public interface ResponseDelivery {
    void deliverModel(RequestKey<?> requestKey, Model model);

    void deliver(RequestKey<?> requestKey, Response<?> response);

    void deliverThen(RequestKey<?> requestKey, Response<?> response, Runnable runnable);
}
