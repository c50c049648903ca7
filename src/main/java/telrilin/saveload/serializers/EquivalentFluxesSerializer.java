/*
 * Saves and loads equivalent-flux results as structured files inside a project's data folder.
 * buildAndSerialize writes the result's name and its equivalent reactions as contained fields.
 * deserializeAndBuild rebuilds the box from the owner project of the model box in
 * dependentObjects, plus the name and flux list found there under each field's UID. putInProject
 * chains loading and registration in the project, and remove deletes the file that saving wrote,
 * using the same path pattern.
 */
package telrilin.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import metabolic.simplification.EquivalentFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IAnalysisResult;
import optflux.core.operations.GenericOperation;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import telrilin.datatypes.EquivalentFluxesBox;

import utilities.io.FileUtils;

/**
 * Utilities to save a EquivalentFluxes object in a OptFlux system.
 */
public class EquivalentFluxesSerializer extends
		AbstractBuilder<EquivalentFluxesBox> {

	/**
	 * Every file name is this prefix, a dot, the converted result name and ".ss", so files of
	 * other result types in the same folder get other names.
	 */
	private static final String PREFIX = "EQVFLUX";
	private static final String NAME = "NAME";
	/**
	 * These keys must be the same when saving and when loading, since loading finds each value
	 * through the UID of its key.
	 */
	private static final String EQFLUXES = "EQUIVALENTFLUXES";
	
	public EquivalentFluxesSerializer(){
		this(null);
	}
	
	public EquivalentFluxesSerializer( ISerializer<SerializeOptFluxStructure> serializer) {
		setSerializer(serializer);
	}
	
	@Override
	public void buildAndSerialize(EquivalentFluxesBox obj) throws Exception {
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// The path is relative here; the workspace is prepended when the File is made, whereas
		// remove builds the full path in one string.
		String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId + SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR+ getPrefix() + "." + convertName(obj.getName()) + ".ss";
		
		SerializeOptFluxStructure ss =  SerializeOptFluxStructure.createEmptyStructure();
		
		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(EQFLUXES, obj.getEquivalentReactions());
		
		this.getSerializer().serialize(ss, new File(this.getWorkspace() + file));
		
	}

	@Override
	public EquivalentFluxesBox deserializeAndBuild(File file,
			Map<String, Object> dependentObjects) throws IOException,
			ClassNotFoundException, UnsuportedModelTypeException,
			SerializerNotRegistered {
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());
		
		/* Get data to construct equivalent fluxes box object */
		ModelBox<?> modelBox = (ModelBox<?>) dependentObjects.get(SaveLoadManager.MODEL_BOX);
		Project ownerProject = modelBox.getOwnerProject();
		// Field values are not read out of the structure itself but taken from dependentObjects
		// under each field's UID, so that map must already hold them.
		String name = (String) dependentObjects.get(ss.getUID(NAME));
		EquivalentFluxes list = (EquivalentFluxes) dependentObjects.get(ss.getUID(EQFLUXES));
		
		/* Instantiate Equivalent Fluxes box */
		return new EquivalentFluxesBox(name, ownerProject, list);
	}
	
	@Override
	public void remove(EquivalentFluxesBox obj) {
		Project proj = obj.getOwnerProject();
		String projectId = proj.getProjectFolderName();
		
		String file = getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR + projectId + SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER + 
			SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "." + convertName(obj.getName()) + ".ss";
		
		FileUtils.remove(file);
	}
	
	public String getListName() {
		return "Equivalent Fluxes";
	}

	/**
	 * A load error is printed and leaves res null, so nothing is added; a failure to register the
	 * result is printed as well and is not rethrown.
	 */
	public void putInProject(Project p, File file,
			Map<String, Object> dependentObjects) {
		IAnalysisResult res = null;
		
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
			
			if( res != null)
					GenericOperation.addAnalysisResult(p, 
					EquivalentFluxesBox.class, res, this.getListName());
		} catch (InvalidElementListException e) {
			e.printStackTrace();
		}
	}
	
	public String getPrefix() {
		return PREFIX;
	}
	
	
	

}
