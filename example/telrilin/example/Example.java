/*
 * Builds one Container and a project whose model box and project both refer to it, then drives the
 * operations through small helpers that only configure an operation. Each zero-flux result then
 * appears in the project's ZeroFluxesBox list, structural and FVA results alike, so main reads the
 * structural one at index 0 and the FVA one at index 1. simplify turns the structural set and two
 * reaction groups into a separate project. roundTrip writes a result under a workspace, reads it
 * into another project and deletes it. The tests reuse these helpers and rely on the network's
 * exact numbers.
 */
package telrilin.example;

import container.Container;
import container.Container.Reaction;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.converters.ContainerConverter;
import metabolic.model.exceptions.InvalidSteadyStateModelException;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simplification.EquivalentFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.serializers.JavaSerializer;
import optflux.simulation.datatypes.EnvironmentalConditionsDataType;

import telrilin.datatypes.EquivalentFluxesBox;
import telrilin.datatypes.FVAZeroFluxesBox;
import telrilin.datatypes.ZeroFluxesBox;
import telrilin.operations.FVAZeroFluxesOperation;
import telrilin.operations.ModelSimplificationOperation;
import telrilin.operations.StructuralSimplificationZeroValuesOperation;
import telrilin.saveload.serializers.EquivalentFluxesSerializer;
import telrilin.saveload.serializers.FVAZeroFluxesSerializer;
import telrilin.saveload.serializers.ZeroFluxesSerializer;

/**
 * Does the host's part: builds a network and a project, runs the three operations, then saves, loads and removes
 * each result through its serializer.
 */
public class Example {
	public static Container network() {
		Container c = new Container();
		add(c, "EX_A", Map.of("A", -1.0), -10, null);
		add(c, "R1", Map.of("A", -1.0, "B", 1.0), 0, "g1");
		add(c, "R2", Map.of("B", -1.0, "C", 1.0), 0, "g2");
		add(c, "R3", Map.of("C", -1.0, "D", 1.0), 0, null);
		add(c, "EX_D", Map.of("D", -1.0), 0, null);
		add(c, "R4", Map.of("B", -1.0, "E", 1.0), 0, null);
		add(c, "R5", Map.of("F", -1.0, "C", 1.0), 0, null);
		add(c, "R6", Map.of("C", -1.0, "G", 1.0), 0, null);
		add(c, "EX_G", Map.of("G", -1.0), 0, null);
		add(c, "R7", Map.of("C", -1.0, "H", 1.0), 0, null);
		add(c, "R8", Map.of("H", -1.0, "I", 1.0), 0, null);
		c.setBiomassId("R3");
		return c;
	}

	/**
	 * Every reaction gets upper bound 1000; putting an id a second time replaces the earlier
	 * reaction.
	 */
	private static void add(Container c, String id, Map<String, Double> stoichiometry, double lower, String geneRule) {
		c.getReactions().put(id, new Reaction(stoichiometry, lower, 1000, geneRule));
	}

	public static Project project(String name, Container c) throws InvalidSteadyStateModelException {
		// The box keeps both the converted model and the container it came from;
		// InvalidSteadyStateModelException from convert is passed on to every caller.
		ModelBox<?> box = new SteadyStateModelBox(ContainerConverter.convert(c), c);
		Project p = new Project(name, box);
		// The project needs the box to exist before it is built, so the box's link back to its
		// project is set afterwards.
		box.setOwnerProject(p);
		// The simplification test expects these origin values to reappear on the simplified
		// project's box.
		box.setOrigReaderName("Example");
		box.setOrig("Example.network()");
		// This is the same container object the box holds; simplify and the tests read it back
		// through getContainer.
		p.setContainer(c);
		return p;
	}

	/**
	 * No run method follows: after these setters the project's ZeroFluxesBox list holds a new
	 * result, and callers read it straight back. The first two runs are named SS_ZeroFluxes_1 and
	 * SS_ZeroFluxes_2.
	 */
	public static void runZeroValues(Project p) {
		StructuralSimplificationZeroValuesOperation op = new StructuralSimplificationZeroValuesOperation();
		op.setProject(p);
		op.setModelBox(p.getModelBox());
	}

	/**
	 * A null ec stays null rather than being wrapped; the analysis then uses the model's own
	 * bounds and the stored box reports null conditions. The result joins the same list as the
	 * structural ones, and conditions that allow no feasible flux add nothing.
	 */
	public static void runFVA(Project p, EnvironmentalConditions ec) {
		FVAZeroFluxesOperation op = new FVAZeroFluxesOperation();
		op.setProject(p);
		op.setModelBox(p.getModelBox());
		op.setEnvConditions(ec == null ? null : new EnvironmentalConditionsDataType(ec));
	}

	/**
	 * Returns a new project, named by name, with the reactions in zero removed and each group in
	 * eq merged into one reaction. getProj gives null when no reaction would be left.
	 */
	public static Project simplify(Project p, ZeroFluxesBox zero, EquivalentFluxes eq, String name) {
		ModelSimplificationOperation op = new ModelSimplificationOperation();
		op.setObject(p);
		op.setZeroValues(zero.getZeroValues());
		op.setEquivalentFluxes(eq);
		op.setProjName(name);
		return op.getProj();
	}

	/**
	 * Once R4 is removed, B is made only by R1 and used only by R2, and D is made only by R3 and
	 * drained only by EX_D, so each pair must carry equal flux at steady state. A new list is
	 * built on every call, so callers comparing groups rely on equality by content.
	 */
	public static EquivalentFluxes groups() {
		EquivalentFluxes eq = new EquivalentFluxes();
		eq.add(List.of("R1", "R2"));
		eq.add(List.of("R3", "EX_D"));
		return eq;
	}

	/** Saves the result of the project "example", loads its file into a fresh project, removes the file. */
	public static <T extends IAnalysisResult> IAnalysisResult roundTrip(AbstractBuilder<T> serializer, String prefix,
			T result, Class<?> listClass, String workspace) throws Exception {
		// The file is looked for below this workspace, so it must be set before serializing.
		serializer.setWorkspace(workspace);
		serializer.buildAndSerialize(result);
		// The project folder name example is fixed in this path; for the structural result the
		// file ends in ZeroVAL.SS_ZeroFluxes_1.ss.
		File file = new File(workspace, "example" + File.separator + SaveLoadManager.BASE_DATATYPE_FOLDER
				+ File.separator + prefix + "." + result.getName() + ".ss");
		// The fresh project has run no operation, so the loaded result is the only entry in its
		// list, at index 0.
		Project fresh = project("fresh", network());
		SaveLoadManager.load(serializer, fresh, file);
		serializer.remove(result);
		System.out.println("saved, loaded and removed " + file + "; left on disk: " + file.exists());
		// For an FVA result listClass must be ZeroFluxesBox.class, because FVAZeroFluxesBox
		// results are listed together with the structural ones.
		return fresh.getAnalysisResults(listClass).get(0);
	}

	public static void main(String[] args) throws Exception {
		Project p = project("example", network());
		runZeroValues(p);
		ZeroFluxesBox zero = (ZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(0);
		System.out.println(zero.getName() + ": " + zero.getZeroValues());

		EnvironmentalConditions ec = new EnvironmentalConditions();
		// Fixing EX_G at 0 and 0 leaves G no way out, so FVA also finds R6 and EX_G blocked; the
		// printed bounds read [0.0, 0.0].
		ec.addReactionConstraint("EX_G", 0, 0);
		runFVA(p, ec);
		FVAZeroFluxesBox fva = (FVAZeroFluxesBox) p.getAnalysisResults(ZeroFluxesBox.class).get(1);
		System.out.println(fva.getName() + ": " + fva.getZeroValues() + " with EX_G "
				+ Arrays.toString(fva.getEnvironmentalConditions().get("EX_G")));

		// This uses the structural set, not the FVA one, so R6 and EX_G survive. The new network
		// keeps EX_A, R1, R3, R6 and EX_G, with boundary metabolites A, C and G.
		Project simplified = simplify(p, zero, groups(), "simplified");
		System.out.println(simplified.getProjectFolderName() + ": " + simplified.getModelBox().getName() + " "
				+ simplified.getContainer().getReactions() + ", boundary metabolites "
				+ ((ISteadyStateModel) simplified.getModelBox().getModel()).getBoundaryMetabolites());

		String workspace = Files.createTempDirectory("workspace").toString();
		ZeroFluxesBox loadedZero = (ZeroFluxesBox) roundTrip(new ZeroFluxesSerializer(new JavaSerializer<>()),
				"ZeroVAL", zero, ZeroFluxesBox.class, workspace);
		System.out.println("loaded " + loadedZero.getName() + ": " + loadedZero.getZeroValues());
		FVAZeroFluxesBox loadedFVA = (FVAZeroFluxesBox) roundTrip(new FVAZeroFluxesSerializer(new JavaSerializer<>()),
				"FluxZeroFVA", fva, ZeroFluxesBox.class, workspace);
		System.out.println("loaded " + loadedFVA.getName() + ": " + loadedFVA.getZeroValues() + " with EX_G "
				+ Arrays.toString(loadedFVA.getEnvironmentalConditions().get("EX_G")));
		// This box is made by hand rather than by an operation, and it holds the same groups that
		// simplify used.
		EquivalentFluxesBox loadedEq = (EquivalentFluxesBox) roundTrip(
				new EquivalentFluxesSerializer(new JavaSerializer<>()), "EQVFLUX",
				new EquivalentFluxesBox("EQ_1", p, groups()), EquivalentFluxesBox.class, workspace);
		System.out.println("loaded " + loadedEq.getName() + ": " + loadedEq.getEquivalentReactions());
	}
}
