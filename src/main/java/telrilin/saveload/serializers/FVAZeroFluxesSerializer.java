/*
 * Saves and loads zero-flux results from the flux variability analysis as structured files in a
 * project's data folder. Besides the name and zero values, which are stored as contained fields,
 * it keeps the environmental conditions that were in force, as a linked field. Loading takes all
 * three from dependentObjects under each field's UID and the owner project from the model box
 * found there. Loaded boxes are registered under the ZeroFluxesBox class, in the same "Zero
 * Fluxes" list that structural zero-flux results use.
 */
package telrilin.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import telrilin.datatypes.FVAZeroFluxesBox;
import telrilin.datatypes.ZeroFluxesBox;

import utilities.io.FileUtils;

/**
 * Utilities to save a FVAZeroFluxesBox object in a OptFlux system.
 */
public class FVAZeroFluxesSerializer extends
		AbstractBuilder<FVAZeroFluxesBox> {


	/**
	 * Differs from the "ZeroVAL" prefix of structural results, so an FVA result and a structural
	 * result with the same name are written to different files in the same folder.
	 */
	private static final String PREFIX = "FluxZeroFVA";
	private static final String NAME = "NAME";
	private static final String ENVCOND = "ENVCOND";
	private static final String FLUXLIM = "FLUXLIM";

	public FVAZeroFluxesSerializer() {
		this(null);
	}

	public FVAZeroFluxesSerializer(
			ISerializer<SerializeOptFluxStructure> serializer) {
		setSerializer(serializer);
	}

	@Override
	public void buildAndSerialize(FVAZeroFluxesBox obj) throws Exception {
		String projectId = obj.getOwnerProject().getProjectFolderName();
		String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId
				+ SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER
				+ SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "."
				+ convertName(obj.getName()) + ".ss";

		SerializeOptFluxStructure ss = SerializeOptFluxStructure
				.createEmptyStructure();
		
		// The conditions are put as a linked field, unlike the name and zero values, which are
		// contained in this structure.
		ss.putLinkedField(ENVCOND, obj.getEnvironmentalConditions());
		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(FLUXLIM, obj.getZeroValues());
		this.getSerializer()
				.serialize(ss, new File(this.getWorkspace() + file));
	}

	@Override
	public FVAZeroFluxesBox deserializeAndBuild(File file,
			Map<String, Object> dependentObjects) throws IOException,
			ClassNotFoundException, UnsuportedModelTypeException,
			SerializerNotRegistered {
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());

		/* Get data to construct zero fluxes box object */
		ModelBox<?> modelBox = (ModelBox<?>) dependentObjects
				.get(SaveLoadManager.MODEL_BOX);
		Project ownerProject = modelBox.getOwnerProject();
		String name = (String) dependentObjects.get(ss.getUID(NAME));
		EnvironmentalConditions envCond = (EnvironmentalConditions) dependentObjects
				.get(ss.getUID(ENVCOND));
		// The zero values are stored under the FLUXLIM key, so loading must look them up by that
		// key's UID too.
		ZeroValueFluxes zeroValues = (ZeroValueFluxes) dependentObjects
				.get(ss.getUID(FLUXLIM));

		/* Instantiate zero fluxes box */
		return new FVAZeroFluxesBox(ownerProject, zeroValues, name, envCond);
	}

	@Override
	public void remove(FVAZeroFluxesBox obj) {
		Project proj = obj.getOwnerProject();
		String projectId = proj.getProjectFolderName();

		// Built from the same parts as the path in buildAndSerialize, with the workspace at the
		// front, so it names the file that saving wrote.
		String file = getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR
				+ projectId + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER
				+ SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "."
				+ convertName(obj.getName()) + ".ss";

		FileUtils.remove(file);
	}

	public String getListName() {
		return "Zero Fluxes";
	}

	public String getPrefix() {
		return PREFIX;
	}

	public void putInProject(Project p, File file,
			Map<String, Object> dependentObjects) {
		// A load error is printed and leaves res null, so nothing is registered; registration
		// failures are printed and not rethrown.
		FVAZeroFluxesBox res = null;
		try {
			res = deserializeAndBuild(file, dependentObjects);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (UnsuportedModelTypeException e) {
			e.printStackTrace();
		} catch (SerializerNotRegistered e) {
			e.printStackTrace();
		}

		try {
			// The key class is ZeroFluxesBox, not FVAZeroFluxesBox, so these results share one
			// list with structural zero-flux results.
			if (res != null)
				GenericOperation.addAnalysisResult(p,
						ZeroFluxesBox.class, res, this.getListName());
		} catch (InvalidElementListException e) {
			e.printStackTrace();
		}
	}

}
