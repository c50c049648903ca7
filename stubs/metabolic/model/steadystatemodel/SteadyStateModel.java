// Replacement for the library's steady-state model class.
package metabolic.model.steadystatemodel;

import container.Container.Reaction;

import java.util.Map;
import java.util.Set;

import metabolic.model.components.enums.ModelType;

public class SteadyStateModel implements ISteadyStateModel {
	private final Map<String, Reaction> reactions;
	private Set<String> boundaryMetabolites = Set.of();

	public SteadyStateModel(Map<String, Reaction> reactions) {
		this.reactions = reactions;
	}

	public ModelType getModelType() {
		return ModelType.STEADY_STATE_MODEL;
	}

	public Map<String, Reaction> getReactions() {
		return reactions;
	}

	public Set<String> getBoundaryMetabolites() {
		return boundaryMetabolites;
	}

	public void setBoundaryMetabolites(Set<String> metabolites) {
		boundaryMetabolites = metabolites;
	}
}
