// Stand-in for the host workbench's box of a steady-state model with gene-reaction rules.
package optflux.core.datatypes.model;

import container.Container;

import metabolic.model.steadystatemodel.gpr.ISteadyStateGeneReactionModel;

public class SteadyStateGeneReactionModelBox extends ModelBox<ISteadyStateGeneReactionModel> {
	public SteadyStateGeneReactionModelBox(ISteadyStateGeneReactionModel model, Container container) {
		super(model, container);
	}
}
