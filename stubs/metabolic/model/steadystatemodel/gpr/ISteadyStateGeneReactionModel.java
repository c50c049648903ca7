// Replacement for the library's steady-state model with gene-reaction rules.
package metabolic.model.steadystatemodel.gpr;

import metabolic.model.steadystatemodel.ISteadyStateModel;

public interface ISteadyStateGeneReactionModel extends ISteadyStateModel {
}
