// Replacement for the library's environmental conditions: reaction id to lower and upper bound.
package metabolic.model.components;

import java.util.HashMap;

public class EnvironmentalConditions extends HashMap<String, double[]> {
	public void addReactionConstraint(String reactionId, double lower, double upper) {
		put(reactionId, new double[] { lower, upper });
	}
}
