package telrilin.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simplification.FVAZeroValueFluxes;
import metabolic.simulation.fva.FBAFluxVariabilityAnalysis;

import optflux.core.datatypes.model.ModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;
import optflux.core.propertiesmanager.PropertiesManager;
import optflux.simulation.datatypes.EnvironmentalConditionsDataType;

import telrilin.datatypes.FVAZeroFluxesBox;
import telrilin.datatypes.ZeroFluxesBox;

import solvers.SolverType;

/**
 * Run FVA-based method to identify reactions that won't carry flux, for any set of reaction fluxes that verify the steady-state problem constraints.
 */
@Operation(name="Reactions without fluxes", description="Calculate Reactions that never have a flux value.", enabled=false)
public class FVAZeroFluxesOperation 
{

	/**
	 * The owning project of this box is where the result is stored; the project port value is not
	 * kept.
	 */
	protected ModelBox<?> modelBox;
	private EnvironmentalConditionsDataType envConditions;
	
	@Port(name="Project", direction=Direction.INPUT, order=1)
	public void setProject(Project proj)
	{ 
		// The project port is accepted but ignored; the owner project is read from the model box
		// instead.
	}
		
	@Port(name="modelBox", direction=Direction.INPUT, order=2)
	public void setModelBox(ModelBox<?> modelBox)
	{
		this.modelBox = modelBox;
	}
	
	@Port(name="envConditions", direction=Direction.INPUT, order=3)
	public void setEnvConditions(EnvironmentalConditionsDataType envCond)
	{
		// This is the last input port (order 3), so setting it starts the analysis. Any failure is
		// printed and shown to the user, and then no result is added to the project.
		this.envConditions = envCond;
		try {
			runFL();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			Workbench.getInstance().error(e);
		}
	}
	
	private void runFL() throws Exception
	{
		//get model from book and solver from options
		ISteadyStateModel model = (ISteadyStateModel) this.modelBox.getModel();
		// This stays null when no environmental conditions were given, and null is then passed on
		// to the analysis.
		EnvironmentalConditions ec = null;
		
		if(this.envConditions != null)
			ec = envConditions.getEnvironmentalConditions();
		
		// The LP solver comes from the "Simulation.lp" property, not from an input port.
		FBAFluxVariabilityAnalysis fbaFVA = new 
		FBAFluxVariabilityAnalysis(model, ec, null, 
				(SolverType) PropertiesManager.getPManager().getProperty("Simulation.lp"));
		
		
		FVAZeroValueFluxes zeroFluxes = fbaFVA.identifyFVAZeroFluxes();
		
		// The count covers every ZeroFluxesBox result in the project, structural and FVA alike.
		// For example, with 2 existing results the id becomes "FL_ZeroFluxes3".
		int index = GenericOperation.getNumAnalysisResult(this.modelBox.getOwnerProject(), ZeroFluxesBox.class) + 1;
		String id = "FL_ZeroFluxes" + index;
		
		//Stores ZeroFluxes Data in record object
		ZeroFluxesBox flSolution = new FVAZeroFluxesBox(this.modelBox.getOwnerProject(), zeroFluxes, id, ec);
		
		//add ZeroFluxes to book
		GenericOperation.addAnalysisResult(this.modelBox.getOwnerProject(), ZeroFluxesBox.class, flSolution, "Zero Fluxes");
	}
	
	
	
	
}
