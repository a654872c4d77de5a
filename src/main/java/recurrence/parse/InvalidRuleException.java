/*
 * A checked exception for a rule part that cannot be parsed, optionally wrapping the cause.
 */
package recurrence.parse;

public class InvalidRuleException extends Exception {
    public InvalidRuleException(String message) {
        super(message);
    }

    public InvalidRuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
