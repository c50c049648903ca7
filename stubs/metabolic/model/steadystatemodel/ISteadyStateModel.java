// Replacement for the library's steady-state model: reactions with stoichiometry and bounds.
package metabolic.model.steadystatemodel;

import container.Container.Reaction;

import java.util.Map;
import java.util.Set;

import metabolic.model.components.enums.ModelType;

public interface ISteadyStateModel {
	ModelType getModelType();

	Map<String, Reaction> getReactions();

	Set<String> getBoundaryMetabolites();

	void setBoundaryMetabolites(Set<String> metabolites);
}
