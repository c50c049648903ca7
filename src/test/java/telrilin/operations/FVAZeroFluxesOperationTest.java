/*
 * Runs FVA on the example network with and without environmental conditions. It checks which
 * reactions are found, the stored name and conditions, and that conditions allowing no feasible
 * flux add no result.
 */
package telrilin.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Set;

import metabolic.model.components.EnvironmentalConditions;

import optflux.core.datatypes.project.Project;

import org.junit.Test;

import telrilin.datatypes.FVAZeroFluxesBox;
import telrilin.datatypes.ZeroFluxesBox;
import telrilin.example.Example;

public class FVAZeroFluxesOperationTest {
	@Test
	public void findsTheReactionsWithoutFluxUnderTheConditions() throws Exception {
		Project p = Example.project("example", Example.network());
		Example.runZeroValues(p);
		EnvironmentalConditions ec = new EnvironmentalConditions();
		ec.addReactionConstraint("EX_G", 0, 0);
		Example.runFVA(p, ec);
		// The FVA result follows the structural one, as the second ZeroFluxesBox in the list.
		FVAZeroFluxesBox box = (FVAZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(1);
		assertEquals("FL_ZeroFluxes2", box.getName());
		// Closing EX_G leaves G no outlet, so R6 and EX_G join the four dead-end reactions R4, R5,
		// R7 and R8.
		assertEquals(Set.of("EX_G", "R4", "R5", "R6", "R7", "R8"), box.getZeroValues());
		// The box must hold the very conditions object passed in, not a copy.
		assertSame(ec, box.getEnvironmentalConditions());
	}

	@Test
	public void usesTheModelBoundsWithoutConditionsAndAddsNothingWhenInfeasible() throws Exception {
		Project p = Example.project("example", Example.network());
		// No structural run comes first, so this result is the only entry; the model's bounds
		// alone block just the four dead ends.
		Example.runFVA(p, null);
		FVAZeroFluxesBox box = (FVAZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(0);
		assertEquals(Set.of("R4", "R5", "R7", "R8"), box.getZeroValues());
		assertNull(box.getEnvironmentalConditions());

		EnvironmentalConditions ec = new EnvironmentalConditions();
		// Forcing an uptake of exactly 5 units of A while D and G cannot leave makes steady state
		// impossible.
		ec.addReactionConstraint("EX_A", -5, -5);
		ec.addReactionConstraint("EX_D", 0, 0);
		ec.addReactionConstraint("EX_G", 0, 0);
		Example.runFVA(p, ec);
		// Only the earlier result remains in the list.
		assertEquals(1, p.getAnalysisResults(ZeroFluxesBox.class).size());
	}
}
