// Stand-in for the host workbench's save and load manager: its constants and its load step.
package optflux.core.saveloadproject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.serializers.JavaSerializer;

public class SaveLoadManager {
	public static final String MODEL_BOX = "MODEL_BOX";
	public static final String SYSTEM_SEPARATOR = File.separator;
	public static final String BASE_DATATYPE_FOLDER = "datatypes";

	public static void load(AbstractBuilder<?> builder, Project project, File file)
			throws IOException, ClassNotFoundException {
		SerializeOptFluxStructure ss = new JavaSerializer<SerializeOptFluxStructure>().deserialize(file);
		Map<String, Object> dependentObjects = new HashMap<>(ss.getValues());
		dependentObjects.put(MODEL_BOX, project.getModelBox());
		builder.putInProject(project, file, dependentObjects);
	}
}
