/*
 * Saves, loads and removes each of the three result kinds through its serializer and
 * Example.roundTrip. It checks that the name, the contents and, for FVA, the conditions come back,
 * that the loaded result belongs to the project it was loaded into, and that the datatype folder
 * ends up empty. A serializer built with no argument loads nothing.
 */
package telrilin.saveload.serializers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import metabolic.model.components.EnvironmentalConditions;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.serializers.JavaSerializer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import telrilin.datatypes.EquivalentFluxesBox;
import telrilin.datatypes.FVAZeroFluxesBox;
import telrilin.datatypes.ZeroFluxesBox;
import telrilin.example.Example;

public class SerializersTest {
	/**
	 * Gives each test its own empty folder as workspace, which is deleted after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private String workspace;
	private Project p;

	@Before
	public void setUp() throws Exception {
		workspace = folder.getRoot().getPath();
		p = Example.project("example", Example.network());
		// Every test starts from project example with one structural result, SS_ZeroFluxes_1.
		// roundTrip looks for files under a folder named example, so the project name must stay.
		Example.runZeroValues(p);
	}

	private ZeroFluxesBox zero() {
		return (ZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(0);
	}

	private void assertRemoved() {
		// File.list gives null for a missing folder, so this also requires the datatype folder to
		// still exist after removal, only empty.
		assertEquals(0, new File(workspace, "example/" + SaveLoadManager.BASE_DATATYPE_FOLDER).list().length);
	}

	@Test
	public void savesLoadsAndRemovesZeroFluxes() throws Exception {
		ZeroFluxesBox loaded = (ZeroFluxesBox) Example.roundTrip(new ZeroFluxesSerializer(new JavaSerializer<>()),
				"ZeroVAL", zero(), ZeroFluxesBox.class, workspace);
		assertEquals("SS_ZeroFluxes_1", loaded.getName());
		assertEquals(zero().getZeroValues(), loaded.getZeroValues());
		// The loaded box belongs to the project it was loaded into, not the one it was saved from.
		assertEquals("fresh", loaded.getOwnerProject().getProjectFolderName());
		assertRemoved();
	}

	@Test
	public void savesLoadsAndRemovesFVAZeroFluxes() throws Exception {
		EnvironmentalConditions ec = new EnvironmentalConditions();
		ec.addReactionConstraint("EX_G", 0, 0);
		Example.runFVA(p, ec);
		// Index 1: the FVA result follows the structural result from setUp in the same list.
		FVAZeroFluxesBox fva = (FVAZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(1);
		FVAZeroFluxesBox loaded = (FVAZeroFluxesBox) Example.roundTrip(
				new FVAZeroFluxesSerializer(new JavaSerializer<>()), "FluxZeroFVA", fva, ZeroFluxesBox.class, workspace);
		assertEquals("FL_ZeroFluxes2", loaded.getName());
		assertEquals(fva.getZeroValues(), loaded.getZeroValues());
		// The EX_G bounds must come back as exactly 0 and 0, with zero tolerance.
		assertArrayEquals(new double[] { 0, 0 }, loaded.getEnvironmentalConditions().get("EX_G"), 0);
		assertRemoved();
	}

	@Test
	public void savesLoadsAndRemovesEquivalentFluxes() throws Exception {
		EquivalentFluxesBox loaded = (EquivalentFluxesBox) Example.roundTrip(
				new EquivalentFluxesSerializer(new JavaSerializer<>()), "EQVFLUX",
				new EquivalentFluxesBox("EQ_1", p, Example.groups()), EquivalentFluxesBox.class, workspace);
		assertEquals("EQ_1", loaded.getName());
		// groups() builds a new list on every call, so this compares the groups by content.
		assertEquals(Example.groups(), loaded.getEquivalentReactions());
		assertRemoved();
	}

	@Test
	public void cannotLoadWithoutASerializer() throws Exception {
		ZeroFluxesSerializer saver = new ZeroFluxesSerializer(new JavaSerializer<>());
		saver.setWorkspace(workspace);
		saver.buildAndSerialize(zero());
		Project fresh = Example.project("fresh", Example.network());
		// Unlike the serializer that saved the file, this one is built with no argument. The path
		// follows roundTrip's pattern for the result SS_ZeroFluxes_1.
		SaveLoadManager.load(new ZeroFluxesSerializer(), fresh,
				new File(workspace, "example/" + SaveLoadManager.BASE_DATATYPE_FOLDER + "/ZeroVAL.SS_ZeroFluxes_1.ss"));
		// Loading with it puts no result into the fresh project.
		assertTrue(fresh.getAnalysisResults(ZeroFluxesBox.class).isEmpty());
	}
}
