// Stand-in for the host workbench's window: errors go to standard error.
package es.uvigo.ei.aibench.workbench;

public class Workbench {
	private static final Workbench INSTANCE = new Workbench();

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public void error(Throwable e) {
		error(e.toString());
	}

	public void error(String message) {
		System.err.println(message);
	}
}
