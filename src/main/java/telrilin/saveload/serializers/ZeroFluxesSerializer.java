/*
 * Saves and loads zero-flux results found from stoichiometry as structured files in a project's
 * data folder. buildAndSerialize writes the result's name and zero values as contained fields into
 * a file named from the prefix and the converted result name. deserializeAndBuild reads the file,
 * takes both values from dependentObjects under each field's UID and the owner project from the
 * model box there, then rebuilds the box. putInProject loads and registers the box; remove deletes
 * the file by the same path pattern.
 */
package telrilin.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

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

import telrilin.datatypes.ZeroFluxesBox;

import utilities.io.FileUtils;

/**
 * Utilities to save a ZeroValueFluxes object in a OptFlux system.
 */
public class ZeroFluxesSerializer extends AbstractBuilder<ZeroFluxesBox> {

	/**
	 * Every file is named prefix, dot, converted result name and ".ss", which keeps these apart
	 * from the "FluxZeroFVA" files of FVA results in the same folder.
	 */
	private static final String PREFIX = "ZeroVAL";
	private static final String NAME = "NAME";
	private static final String ZEROV = "ZEROVALUES";

	public ZeroFluxesSerializer() {
		this(null);
	}

	public ZeroFluxesSerializer(
			ISerializer<SerializeOptFluxStructure> serializer) {
		setSerializer(serializer);
	}

	@Override
	public void buildAndSerialize(ZeroFluxesBox obj) throws Exception {
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// The path is relative to the workspace, which is only prepended when the File is made.
		String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId
				+ SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER
				+ SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "."
				+ convertName(obj.getName()) + ".ss";

		SerializeOptFluxStructure ss = SerializeOptFluxStructure
				.createEmptyStructure();

		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(ZEROV, obj.getZeroValues());

		this.getSerializer()
				.serialize(ss, new File(this.getWorkspace() + file));
	}

	@Override
	public ZeroFluxesBox deserializeAndBuild(File file,
			Map<String, Object> dependentObjects) throws IOException,
			ClassNotFoundException, UnsuportedModelTypeException,
			SerializerNotRegistered {
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());

		/* Get data to construct zero fluxes box object */
		ModelBox<?> modelBox = (ModelBox<?>) dependentObjects
				.get(SaveLoadManager.MODEL_BOX);
		Project ownerProject = modelBox.getOwnerProject();
		// Values are not read from the structure itself but looked up in dependentObjects by each
		// key's UID, so that map must already hold them.
		String name = (String) dependentObjects.get(ss.getUID(NAME));
		ZeroValueFluxes zeroValues = (ZeroValueFluxes) dependentObjects
				.get(ss.getUID(ZEROV));

		/* Instantiate zero fluxes box */
		return new ZeroFluxesBox(ownerProject, zeroValues, name);
	}

	@Override
	public void remove(ZeroFluxesBox obj) {
		Project proj = obj.getOwnerProject();
		String projectId = proj.getProjectFolderName();

		// Uses the same parts as the path in buildAndSerialize, with the workspace in front, so it
		// names the file that saving wrote.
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

	public void putInProject(Project p, File file,
			Map<String, Object> dependentObjects) {
		// A load error is printed and leaves res null, so nothing is registered.
		ZeroFluxesBox res = null;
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
			// Registration failures are printed and not rethrown, so the caller is not told that
			// the result is missing from the list.
			if (res != null)
				GenericOperation.addAnalysisResult(p, 
				ZeroFluxesBox.class, res, this.getListName());
		} catch (InvalidElementListException e) {
			e.printStackTrace();
		}
	}

	public String getPrefix() {
		return PREFIX;
	}
}
