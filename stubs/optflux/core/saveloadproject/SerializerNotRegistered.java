// Stand-in for the host workbench's error when a builder has no serializer.
package optflux.core.saveloadproject;

public class SerializerNotRegistered extends Exception {
}
