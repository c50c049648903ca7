// Replacement for the library's simplification of a network by its zero and equivalent fluxes.
package metabolic.simplification;

import container.Container;
import container.Container.Reaction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelSimplificationControlCenter {
	private final Container container;
	private final ZeroValueFluxes zeroValues;
	private final EquivalentFluxes equivalentFluxes;
	private final Map<String, Reaction> simplifiedReactions = new LinkedHashMap<>();

	public ModelSimplificationControlCenter(Container container, ZeroValueFluxes zeroValues,
			EquivalentFluxes equivalentFluxes) {
		this.container = container;
		this.zeroValues = zeroValues;
		this.equivalentFluxes = equivalentFluxes;
	}

	public void simplifyContainer() {
		simplifiedReactions.clear();
		simplifiedReactions.putAll(container.getReactions());
		if (zeroValues != null)
			simplifiedReactions.keySet().removeAll(zeroValues);
		if (equivalentFluxes != null)
			for (List<String> group : equivalentFluxes) {
				String first = null;
				for (String id : group) {
					if (!simplifiedReactions.containsKey(id))
						continue;
					if (first == null)
						first = id;
					else
						simplifiedReactions.put(first, merge(simplifiedReactions.get(first), simplifiedReactions.remove(id)));
				}
			}
	}

	private static Reaction merge(Reaction a, Reaction b) {
		Map<String, Double> stoichiometry = new LinkedHashMap<>(a.stoichiometry());
		b.stoichiometry().forEach((m, c) -> stoichiometry.merge(m, c, (x, y) -> x + y == 0 ? null : x + y));
		String geneRule = a.geneRule() == null ? b.geneRule()
				: b.geneRule() == null ? a.geneRule() : a.geneRule() + " and " + b.geneRule();
		return new Reaction(stoichiometry, Math.max(a.lower(), b.lower()), Math.min(a.upper(), b.upper()), geneRule);
	}

	public Map<String, Reaction> getSimplifiedReactions() {
		return simplifiedReactions;
	}
}
