// Stand-in for the host workbench's error on adding to a result list.
package optflux.core.datatypes.project;

public class InvalidElementListException extends Exception {
	public InvalidElementListException(String message) {
		super(message);
	}
}
