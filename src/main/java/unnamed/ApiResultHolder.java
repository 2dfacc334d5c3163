/*
 * Pairs an ApiKey with a Boolean completion source, so one result can be found by its key.
 */
package unnamed;

final class ApiResultHolder {
    private ApiKey<?> key;
    private CompletionSource<java.lang.Boolean> result;

    public final ApiKey<?> getKey() {
        return this.key;
    }

    public final CompletionSource<java.lang.Boolean> getResult() {
        return this.result;
    }
}
