// Replacement for the library's kinds of model.
package metabolic.model.components.enums;

public enum ModelType { STEADY_STATE_MODEL, GENE_REACTION_STEADY_STATE_MODEL }
