/*
 * Checks the project that model simplification builds from the example network. It covers the
 * reactions, gene rules, bounds, biomass id and boundary metabolites left after the structural
 * zero reactions are dropped and Example.groups is merged. It also checks the kind and origin of
 * the model box, and that no project is built when every reaction is removed.
 */
package telrilin.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import container.Container;
import container.Container.Reaction;

import java.util.List;
import java.util.Map;
import java.util.Set;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simplification.EquivalentFluxes;
import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.model.SteadyStateGeneReactionModelBox;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;

import org.junit.Test;

import telrilin.datatypes.ZeroFluxesBox;
import telrilin.example.Example;

public class ModelSimplificationOperationTest {
	/**
	 * Runs the structural analysis on c, then simplifies with its result and the two example
	 * groups into a project named simplified.
	 */
	private static Project simplify(Container c) throws Exception {
		Project p = Example.project("example", c);
		Example.runZeroValues(p);
		return Example.simplify(p, (ZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(0), Example.groups(),
				"simplified");
	}

	@Test
	public void buildsAProjectWithoutZeroReactionsAndWithMergedGroups() throws Exception {
		Project s = simplify(Example.network());
		ModelBox<?> box = s.getModelBox();
		assertEquals("simplified", s.getProjectFolderName());
		// R1 still carries a gene rule after merging, so a gene-reaction box is expected.
		assertTrue(box instanceof SteadyStateGeneReactionModelBox);
		assertEquals("Metabolic Model", box.getName());
		assertSame(s, box.getOwnerProject());
		// The origin set in Example.project must carry over to the new box.
		assertEquals("Example", box.getOrigReaderName());
		assertEquals("Example.network()", box.getOrig());
		assertNotNull(box.getOrigCreationDate());

		Map<String, Reaction> reactions = s.getContainer().getReactions();
		// R4, R5, R7 and R8 are dropped, R2 merges into R1 and EX_D into R3; the remaining
		// reactions keep the original insertion order.
		assertEquals(List.of("EX_A", "R1", "R3", "R6", "EX_G"), List.copyOf(reactions.keySet()));
		assertEquals(new Reaction(Map.of("A", -1.0), -10, 1000, null), reactions.get("EX_A"));
		// A to B plus B to C: B sums to zero and drops out, leaving A to C, and the two gene rules
		// are joined with and.
		assertEquals(new Reaction(Map.of("A", -1.0, "C", 1.0), 0, 1000, "g1 and g2"), reactions.get("R1"));
		// C to D plus the drain of D leaves only C consumed, so R3 becomes the drain of C.
		assertEquals(new Reaction(Map.of("C", -1.0), 0, 1000, null), reactions.get("R3"));
		assertEquals(Map.of("C", -1.0, "G", 1.0), reactions.get("R6").stoichiometry());
		assertEquals("R3", s.getContainer().getBiomassId());
		// These are the metabolites of the three reactions left with a single metabolite: A in
		// EX_A, C in the merged R3 and G in EX_G.
		assertEquals(Set.of("A", "C", "G"), ((ISteadyStateModel) box.getModel()).getBoundaryMetabolites());
	}

	@Test
	public void givesAPlainBoxWithoutGeneRules() throws Exception {
		Container c = Example.network();
		// Clears every gene rule but keeps stoichiometry and bounds.
		c.getReactions().replaceAll((id, r) -> new Reaction(r.stoichiometry(), r.lower(), r.upper(), null));
		assertEquals(SteadyStateModelBox.class, simplify(c).getModelBox().getClass());
	}

	@Test
	public void givesNoProjectWhenNoReactionIsLeft() throws Exception {
		Project p = Example.project("example", Example.network());
		ZeroValueFluxes all = new ZeroValueFluxes();
		all.addAll(p.getContainer().getReactions().keySet());
		// Every reaction is in the zero set, so simplify returns no project.
		assertNull(Example.simplify(p, new ZeroFluxesBox(p, all, "all"), new EquivalentFluxes(), "empty"));
	}
}
