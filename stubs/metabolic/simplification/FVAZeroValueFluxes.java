// Replacement for the library's set of reactions that FVA finds can carry no flux.
package metabolic.simplification;

public class FVAZeroValueFluxes extends ZeroValueFluxes {
}
