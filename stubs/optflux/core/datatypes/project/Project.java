// Stand-in for the host workbench's project: a model box, its network and the analysis results.
package optflux.core.datatypes.project;

import container.Container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;

public class Project {
	private final String name;
	private final ModelBox<?> modelBox;
	private Container container;
	private final Map<Class<?>, List<IAnalysisResult>> results = new HashMap<>();

	public Project(String name, ModelBox<?> modelBox) {
		this.name = name;
		this.modelBox = modelBox;
	}

	public ModelBox<?> getModelBox() {
		return modelBox;
	}

	public Container getContainer() {
		return container;
	}

	public void setContainer(Container container) {
		this.container = container;
	}

	public String getProjectFolderName() {
		return name;
	}

	public List<IAnalysisResult> getAnalysisResults(Class<?> resultClass) {
		return results.computeIfAbsent(resultClass, k -> new ArrayList<>());
	}
}
