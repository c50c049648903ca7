/*
 * Finds reactions whose flux can only be zero, using the model's stoichiometry alone, and stores
 * the result in the model's owning project. The project port carries no data. Setting the model
 * box port runs the analysis at once, so no other call is needed.
 */
package telrilin.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simplification.StructuralAnalysisFunctions;
import metabolic.simplification.ZeroValueFluxes;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.InvalidElementListException;
import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;

import telrilin.datatypes.ZeroFluxesBox;

/**
 * Run function to identify metabolite-reactions that can't have fluxes other than 0, by verifying the steady-state model equations.
 */
@Operation(name="Zero Values", description="Zero values.", enabled=false)
public class StructuralSimplificationZeroValuesOperation {

	private ModelBox<?> modelBox;
	
	@Port(name="Project", direction=Direction.INPUT, order=1)
	public void setProject(Project proj)
	{
	}
	
	@Port(name="modelBox", direction=Direction.INPUT, order=2)
	public void setModelBox(ModelBox<?> modelBox)
	{
		this.modelBox = modelBox;
		try {
			runZeroValues();
		}
		catch (InvalidElementListException e)
		{
			e.printStackTrace();
		}
	}
	
	private void runZeroValues() throws InvalidElementListException
	{
		//run structural simplification functions
		ZeroValueFluxes zvFluxes = StructuralAnalysisFunctions.identifyZeroValuesFromStoichiometry((ISteadyStateModel) this.modelBox.getModel());
		
		// Ids are numbered from the count of zero-flux results already in the project; with two
		// present, this one becomes "SS_ZeroFluxes_3".
		int index = GenericOperation.getNumAnalysisResult(this.modelBox.getOwnerProject(), ZeroFluxesBox.class) + 1;
		String id = "SS_ZeroFluxes_" + index;
		
		ZeroFluxesBox zeroFluxesBox = new ZeroFluxesBox(this.modelBox.getOwnerProject(), zvFluxes, id);
		
		try {
			// A failure here is shown to the user, while one thrown earlier by the analysis
			// reaches setModelBox and is only printed.
			GenericOperation.addAnalysisResult(this.modelBox.getOwnerProject(), ZeroFluxesBox.class, zeroFluxesBox, "Zero Fluxes");
		} 
		catch (InvalidElementListException e) 
		{
		  Workbench.getInstance().error(e.toString());
		}
	
	}
}
