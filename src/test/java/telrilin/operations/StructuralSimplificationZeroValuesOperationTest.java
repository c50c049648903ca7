/*
 * Checks the structural zero-flux operation: the dead-end reactions in the example network, the
 * numbering of repeated runs, reactions fixed at zero, a lone reversible reaction, and that a run
 * adds nothing when its name is already taken.
 */
package telrilin.operations;

import static org.junit.Assert.assertEquals;

import container.Container;
import container.Container.Reaction;

import java.util.List;
import java.util.Map;
import java.util.Set;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;

import org.junit.Test;

import telrilin.datatypes.ZeroFluxesBox;
import telrilin.example.Example;

public class StructuralSimplificationZeroValuesOperationTest {
	@Test
	public void findsTheDeadEndReactionsAndNumbersEachRun() throws Exception {
		Project p = Example.project("example", Example.network());
		Example.runZeroValues(p);
		// A second run adds a second result rather than replacing the first.
		Example.runZeroValues(p);
		List<IAnalysisResult> results = p.getAnalysisResults(ZeroFluxesBox.class);
		assertEquals("SS_ZeroFluxes_1", results.get(0).getName());
		assertEquals(Set.of("R4", "R5", "R7", "R8"), ((ZeroFluxesBox) results.get(0)).getZeroValues());
		assertEquals("SS_ZeroFluxes_2", results.get(1).getName());
	}

	@Test
	public void zeroesFixedReactionsAndMetabolitesOfASingleReversibleReaction() throws Exception {
		// Traced: T3 has bounds 0 and 0, so it is zero at once. A is made by T1 (lower -10) and
		// used by T2, and B is made by T2 and used by T4, so both stay. C and D each occur only in
		// T5, so T5 is zero even though it runs both ways.
		Container c = new Container();
		c.getReactions().put("T1", new Reaction(Map.of("A", -1.0), -10, 10, null));
		c.getReactions().put("T2", new Reaction(Map.of("A", -1.0, "B", 1.0), 0, 10, null));
		c.getReactions().put("T3", new Reaction(Map.of("B", -1.0), 0, 0, null));
		c.getReactions().put("T4", new Reaction(Map.of("B", -1.0), 0, 10, null));
		c.getReactions().put("T5", new Reaction(Map.of("C", -1.0, "D", 1.0), -10, 10, null));
		Project p = Example.project("branches", c);
		Example.runZeroValues(p);
		assertEquals(Set.of("T3", "T5"), ((ZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(0)).getZeroValues());
	}

	@Test
	public void addsNothingWhenTheNameIsTaken() throws Exception {
		Project p = Example.project("example", Example.network());
		// With one entry already listed, a run would be named SS_ZeroFluxes_2, as the first test
		// shows. This box, whose values are null, only takes that name, so the run adds nothing.
		p.getAnalysisResults(ZeroFluxesBox.class).add(new ZeroFluxesBox(p, null, "SS_ZeroFluxes_2"));
		Example.runZeroValues(p);
		assertEquals(1, p.getAnalysisResults(ZeroFluxesBox.class).size());
	}
}
