// Replacement for the library's error on a network that makes no model.
package metabolic.model.exceptions;

public class InvalidSteadyStateModelException extends Exception {
	public InvalidSteadyStateModelException(String message) {
		super(message);
	}
}
