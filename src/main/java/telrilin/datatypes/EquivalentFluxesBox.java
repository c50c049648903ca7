/*
 * Keeps a name, its owning project and a list of reaction groups, all as passed in and never
 * copied. The serializer test builds one named EQ_1 and expects the same name and equal groups
 * back after it is saved and loaded into another project.
 */
package telrilin.datatypes;

import metabolic.simplification.EquivalentFluxes;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;

/**
 * A project's result that holds groups of reactions whose fluxes are always equal.
 */
public class EquivalentFluxesBox implements IAnalysisResult {
	private final String name;
	private final Project ownerProject;
	private final EquivalentFluxes equivalentReactions;

	public EquivalentFluxesBox(String name, Project ownerProject, EquivalentFluxes equivalentReactions) {
		this.name = name;
		this.ownerProject = ownerProject;
		this.equivalentReactions = equivalentReactions;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public String getName() {
		return name;
	}

	public EquivalentFluxes getEquivalentReactions() {
		return equivalentReactions;
	}
}
