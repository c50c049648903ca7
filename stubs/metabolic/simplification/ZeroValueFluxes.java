// Replacement for the library's set of reactions that can carry no flux.
package metabolic.simplification;

import java.util.TreeSet;

public class ZeroValueFluxes extends TreeSet<String> {
}
