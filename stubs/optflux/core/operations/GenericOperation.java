// Stand-in for the host workbench's helpers that keep a project's result lists.
package optflux.core.operations;

import java.util.List;

import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;

public class GenericOperation {
	public static int getNumAnalysisResult(Project project, Class<?> resultClass) {
		return project.getAnalysisResults(resultClass).size();
	}

	public static void addAnalysisResult(Project project, Class<?> resultClass, IAnalysisResult result, String listName)
			throws InvalidElementListException {
		List<IAnalysisResult> list = project.getAnalysisResults(resultClass);
		for (IAnalysisResult r : list)
			if (r.getName().equals(result.getName()))
				throw new InvalidElementListException(listName + " already holds " + result.getName());
		list.add(result);
	}
}
