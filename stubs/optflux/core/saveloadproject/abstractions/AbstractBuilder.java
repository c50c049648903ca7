// Stand-in for the host workbench's base of the serializers that save and load results.
package optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

public abstract class AbstractBuilder<T> {
	private ISerializer<SerializeOptFluxStructure> serializer;
	private String workspace;

	public ISerializer<SerializeOptFluxStructure> getSerializer() {
		return serializer;
	}

	public void setSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		this.serializer = serializer;
	}

	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	public String convertName(String name) {
		return name.replaceAll("[^\\w.-]", "_");
	}

	public SerializeOptFluxStructure loadStructure(String path)
			throws IOException, ClassNotFoundException, SerializerNotRegistered {
		if (serializer == null)
			throw new SerializerNotRegistered();
		return serializer.deserialize(new File(path));
	}

	public abstract void buildAndSerialize(T obj) throws Exception;

	public abstract T deserializeAndBuild(File file, Map<String, Object> dependentObjects) throws IOException,
			ClassNotFoundException, UnsuportedModelTypeException, SerializerNotRegistered;

	public abstract void remove(T obj);

	public abstract void putInProject(Project p, File file, Map<String, Object> dependentObjects);
}
