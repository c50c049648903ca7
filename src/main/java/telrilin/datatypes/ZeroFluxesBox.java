/*
 * Keeps the owner project, the set of reaction ids and the name exactly as given. The name is what
 * roundTrip puts into the saved file's name. FVAZeroFluxesBox extends this class, so both kinds
 * share one result list.
 */
package telrilin.datatypes;

import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;

/**
 * A project's result that holds the reactions that can carry no flux.
 */
public class ZeroFluxesBox implements IAnalysisResult {
	private final Project ownerProject;
	/**
	 * This may be null: a test places a box with null values only so that it takes up a name.
	 */
	private final ZeroValueFluxes zeroValues;
	private final String name;

	public ZeroFluxesBox(Project ownerProject, ZeroValueFluxes zeroValues, String name) {
		this.ownerProject = ownerProject;
		this.zeroValues = zeroValues;
		this.name = name;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public String getName() {
		return name;
	}

	public ZeroValueFluxes getZeroValues() {
		return zeroValues;
	}
}
