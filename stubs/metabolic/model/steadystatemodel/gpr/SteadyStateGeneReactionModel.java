// Replacement for the library's steady-state model class with gene-reaction rules.
package metabolic.model.steadystatemodel.gpr;

import container.Container.Reaction;

import java.util.Map;

import metabolic.model.components.enums.ModelType;
import metabolic.model.steadystatemodel.SteadyStateModel;

public class SteadyStateGeneReactionModel extends SteadyStateModel implements ISteadyStateGeneReactionModel {
	public SteadyStateGeneReactionModel(Map<String, Reaction> reactions) {
		super(reactions);
	}

	@Override
	public ModelType getModelType() {
		return ModelType.GENE_REACTION_STEADY_STATE_MODEL;
	}
}
