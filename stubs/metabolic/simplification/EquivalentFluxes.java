// Replacement for the library's groups of reactions whose fluxes are always equal.
package metabolic.simplification;

import java.util.ArrayList;
import java.util.List;

public class EquivalentFluxes extends ArrayList<List<String>> {
}
