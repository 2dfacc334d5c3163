/*
 * Base action whose execute method does nothing unless a subclass overrides it.
 */
package unnamed;

public class ActionBase {
    public void execute(){}
}
