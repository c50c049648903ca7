/*
 * Builds a new project that holds a simplified copy of an existing project's model. The four input
 * ports only store the source project, the zero-value fluxes, the equivalent fluxes and the new
 * project's name. All the work happens when the output port getProj is read, so every input must
 * already be set. getProj simplifies the source container with the two flux sets, rebuilds a
 * container and a steady-state model from the result, and wraps the model in a box that fits its
 * type. It returns a fresh project that carries origin data from the source, or null after any
 * exception, which is reported to the user.
 */
package telrilin.operations;

import container.Container;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.util.Date;
import java.util.Set;

import metabolic.model.components.enums.ModelType;
import metabolic.model.converters.ContainerConverter;
import metabolic.model.exceptions.InvalidSteadyStateModelException;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.model.steadystatemodel.gpr.ISteadyStateGeneReactionModel;
import metabolic.simplification.EquivalentFluxes;
import metabolic.simplification.ModelSimplificationControlCenter;
import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.model.SteadyStateGeneReactionModelBox;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;

/**
 * Operation that produces a simplified model, when receiving zero fluxes and equivalent fluxes.
 */
@Operation(description="New Project - Model Simplification", enabled=false)
public class ModelSimplificationOperation 
{
	private Project project;
	private ZeroValueFluxes zeroValues;
	private EquivalentFluxes equivalentFluxes;
	private String projName;
	
	@Port(name="userobject", direction=Direction.INPUT, order=1)
	public void setObject(Project obj)
	{
		project = obj;
	}
	
	@Port(name="zeroValues", direction=Direction.INPUT, order=2)
	public void setZeroValues(ZeroValueFluxes zvF)
	{
		this.zeroValues = zvF;
	}
	
	@Port(name="eqFluxes", direction=Direction.INPUT, order=3)
	public void setEquivalentFluxes(EquivalentFluxes eqF)
	{
		this.equivalentFluxes = eqF;
	}
	
	@Port(name="projName", direction=Direction.INPUT, order=4)
	public void setProjName(String name)
	{
		this.projName = name;
	}
	
	@Port(direction=Direction.OUTPUT, order=5)
	public Project getProj()
	{
		ModelBox<?> modelBox = null;
		Container container = null;
		Container simplifiedContainer = null;

		try {
			container = project.getContainer();

			// The control center works on the source container and both flux sets;
			// simplifyContainer must run before the new Container is built from it, since that
			// constructor reads the simplified data.
			ModelSimplificationControlCenter simpCC = 
					new ModelSimplificationControlCenter(container, this.zeroValues, this.equivalentFluxes);
		
			//Simplify container
			simpCC.simplifyContainer();
			
			//Initialize new container with simplified data
			simplifiedContainer = new Container(simpCC);
			simplifiedContainer.setBiomassId(container.getBiomassId());			
			
			//getSet of metabolites with drains
			Set<String> bMetabolites = simplifiedContainer.identifyMetabolitesWithDrain(); 
			
			//get simplified simple model
			ISteadyStateModel model = ContainerConverter.convert(simplifiedContainer);
			// Metabolites that have a drain in the simplified container are marked as boundary
			// metabolites in the converted model.
			ContainerConverter.setBoundaryMetabolitesInModel(model, bMetabolites);

			
			// Create ModelBox accordingly to specie model class 
			if(model.getModelType().equals(ModelType.GENE_REACTION_STEADY_STATE_MODEL))
			{
				// The cast matches the model type checked just above; every other model type gets
				// the plain steady-state box.
				modelBox = new SteadyStateGeneReactionModelBox(
						(ISteadyStateGeneReactionModel) model, simplifiedContainer);
			}
			else
			{
				modelBox = new SteadyStateModelBox(model, simplifiedContainer);
			}
			
			
			
		} catch (InvalidSteadyStateModelException e) {
			// Errors are printed and also shown to the user through the workbench, and no project is made.
			e.printStackTrace();
			Workbench.getInstance().error(e);
			return null;
			
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			Workbench.getInstance().error(e);
			return null;
		}
		
		// Only reached when no exception occurred, so modelBox has been assigned by one of the two
		// branches.
		modelBox.setName("Metabolic Model");

		// Create Project
		Project newproj = new Project(projName,modelBox);

		// Set project and origins
		modelBox.setOwnerProject(newproj);
		// The reader name and origin come from the source project's model box, while the creation
		// date is the current time.
		modelBox.setOrigReaderName(project.getModelBox().getOrigReaderName());
		modelBox.setOrig(project.getModelBox().getOrig());
		modelBox.setOrigCreationDate(new Date());

		// The new project gets the simplified container, not the source project's one.
		newproj.setContainer(simplifiedContainer);
		
		return newproj;
	}
	
	
}
