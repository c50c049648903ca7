// Stand-in for the host workbench's error on a model type it cannot load.
package optflux.core.saveloadproject.serializers;

public class UnsuportedModelTypeException extends Exception {
}
