// Stand-in for the host workbench's analysis result type.
package optflux.core.datatypes.project.interfaces;

public interface IAnalysisResult {
	String getName();
}
