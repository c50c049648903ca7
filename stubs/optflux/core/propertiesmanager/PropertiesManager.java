// Stand-in for the host workbench's settings; "Simulation.lp" names the LP solver.
package optflux.core.propertiesmanager;

import java.util.Map;

import solvers.SolverType;

public class PropertiesManager {
	private static final PropertiesManager INSTANCE = new PropertiesManager();
	private final Map<String, Object> properties = Map.of("Simulation.lp", SolverType.SIMPLEX);

	public static PropertiesManager getPManager() {
		return INSTANCE;
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}
}
