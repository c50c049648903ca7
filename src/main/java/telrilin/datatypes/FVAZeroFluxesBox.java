package telrilin.datatypes;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.project.Project;

/**
 * A zero-fluxes result found by FVA, with the environmental conditions it used (null when none).
 */
public class FVAZeroFluxesBox extends ZeroFluxesBox {
	private final EnvironmentalConditions environmentalConditions;

	public FVAZeroFluxesBox(Project ownerProject, ZeroValueFluxes zeroValues, String name,
			EnvironmentalConditions environmentalConditions) {
		super(ownerProject, zeroValues, name);
		this.environmentalConditions = environmentalConditions;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}
}
