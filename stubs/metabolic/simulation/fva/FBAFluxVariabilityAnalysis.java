// Replacement for the library's flux variability analysis, solved with commons-math3's simplex.
package metabolic.simulation.fva;

import container.Container.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metabolic.model.components.EnvironmentalConditions;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simplification.FVAZeroValueFluxes;

import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.linear.UnboundedSolutionException;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

import solvers.SolverType;

public class FBAFluxVariabilityAnalysis {
	private final List<String> reactionIds;
	private final LinearConstraintSet constraints;

	/**
	 * In this stub the geneticConditions and solver arguments are ignored, and the solve always
	 * uses commons-math3's simplex. The library's analysis differs: it applies the genetic
	 * conditions to the model and runs on the chosen solver.
	 */
	public FBAFluxVariabilityAnalysis(ISteadyStateModel model, EnvironmentalConditions conditions,
			Object geneticConditions, SolverType solver) {
		reactionIds = new ArrayList<>(model.getReactions().keySet());
		int n = reactionIds.size();
		List<LinearConstraint> list = new ArrayList<>();
		Map<String, double[]> rows = new HashMap<>();
		for (int j = 0; j < n; j++) {
			String id = reactionIds.get(j);
			Reaction r = model.getReactions().get(id);
			for (Map.Entry<String, Double> e : r.stoichiometry().entrySet())
				rows.computeIfAbsent(e.getKey(), k -> new double[n])[j] = e.getValue();
			double[] bounds = conditions != null && conditions.containsKey(id) ? conditions.get(id)
					: new double[] { r.lower(), r.upper() };
			list.add(new LinearConstraint(unit(j), Relationship.GEQ, bounds[0]));
			list.add(new LinearConstraint(unit(j), Relationship.LEQ, bounds[1]));
		}
		for (double[] row : rows.values())
			list.add(new LinearConstraint(row, Relationship.EQ, 0));
		constraints = new LinearConstraintSet(list);
	}

	public FVAZeroValueFluxes identifyFVAZeroFluxes() {
		FVAZeroValueFluxes zero = new FVAZeroValueFluxes();
		for (int j = 0; j < reactionIds.size(); j++)
			if (isZero(j, GoalType.MINIMIZE) && isZero(j, GoalType.MAXIMIZE))
				zero.add(reactionIds.get(j));
		return zero;
	}

	private boolean isZero(int j, GoalType goal) {
		try {
			return Math.abs(new SimplexSolver().optimize(new LinearObjectiveFunction(unit(j), 0), constraints, goal,
					new NonNegativeConstraint(false)).getValue()) < 1e-9;
		} catch (UnboundedSolutionException e) {
			return false;
		}
	}

	private double[] unit(int j) {
		double[] u = new double[reactionIds.size()];
		u[j] = 1;
		return u;
	}
}
