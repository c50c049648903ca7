// Stand-in for the host workbench's wrapper of environmental conditions.
package optflux.simulation.datatypes;

import metabolic.model.components.EnvironmentalConditions;

public class EnvironmentalConditionsDataType {
	private final EnvironmentalConditions environmentalConditions;

	public EnvironmentalConditionsDataType(EnvironmentalConditions environmentalConditions) {
		this.environmentalConditions = environmentalConditions;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}
}
