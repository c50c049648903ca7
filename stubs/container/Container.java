// Replacement for the library's metabolic network: reactions with stoichiometry, bounds and gene rules.
package container;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import metabolic.simplification.ModelSimplificationControlCenter;

public class Container {
	public record Reaction(Map<String, Double> stoichiometry, double lower, double upper, String geneRule) {
	}

	private final Map<String, Reaction> reactions = new LinkedHashMap<>();
	private String biomassId;

	public Container() {
	}

	public Container(ModelSimplificationControlCenter simplification) {
		reactions.putAll(simplification.getSimplifiedReactions());
	}

	public Map<String, Reaction> getReactions() {
		return reactions;
	}

	public String getBiomassId() {
		return biomassId;
	}

	public void setBiomassId(String biomassId) {
		this.biomassId = biomassId;
	}

	public Set<String> identifyMetabolitesWithDrain() {
		Set<String> metabolites = new HashSet<>();
		for (Reaction r : reactions.values())
			if (r.stoichiometry().size() == 1)
				metabolites.addAll(r.stoichiometry().keySet());
		return metabolites;
	}
}
