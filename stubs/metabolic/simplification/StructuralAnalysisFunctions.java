// Replacement for the library's structural analysis of a steady-state model.
package metabolic.simplification;

import container.Container.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metabolic.model.steadystatemodel.ISteadyStateModel;

public class StructuralAnalysisFunctions {
	public static ZeroValueFluxes identifyZeroValuesFromStoichiometry(ISteadyStateModel model) {
		Map<String, Reaction> reactions = model.getReactions();
		ZeroValueFluxes zero = new ZeroValueFluxes();
		reactions.forEach((id, r) -> {
			if (r.lower() == 0 && r.upper() == 0)
				zero.add(id);
		});
		boolean changed = true;
		while (changed) {
			Map<String, List<String>> touching = new HashMap<>();
			reactions.forEach((id, r) -> {
				if (!zero.contains(id))
					for (String m : r.stoichiometry().keySet())
						touching.computeIfAbsent(m, k -> new ArrayList<>()).add(id);
			});
			changed = false;
			for (Map.Entry<String, List<String>> e : touching.entrySet()) {
				boolean produced = false, consumed = false;
				for (String id : e.getValue()) {
					Reaction r = reactions.get(id);
					double c = r.stoichiometry().get(e.getKey());
					produced |= c > 0 ? r.upper() > 0 : r.lower() < 0;
					consumed |= c < 0 ? r.upper() > 0 : r.lower() < 0;
				}
				if (e.getValue().size() == 1 || !produced || !consumed)
					changed |= zero.addAll(e.getValue());
			}
		}
		return zero;
	}
}
