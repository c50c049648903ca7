// Replacement for the library's converter of a network into a steady-state model.
package metabolic.model.converters;

import container.Container;

import java.util.Set;

import metabolic.model.exceptions.InvalidSteadyStateModelException;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.model.steadystatemodel.gpr.SteadyStateGeneReactionModel;

public class ContainerConverter {
	public static ISteadyStateModel convert(Container container) throws InvalidSteadyStateModelException {
		if (container.getReactions().isEmpty())
			throw new InvalidSteadyStateModelException("The network has no reaction");
		if (container.getReactions().values().stream().anyMatch(r -> r.geneRule() != null))
			return new SteadyStateGeneReactionModel(container.getReactions());
		return new SteadyStateModel(container.getReactions());
	}

	public static void setBoundaryMetabolitesInModel(ISteadyStateModel model, Set<String> metabolites) {
		model.setBoundaryMetabolites(metabolites);
	}
}
