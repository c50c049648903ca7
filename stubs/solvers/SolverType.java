// Replacement for the library's LP solver choice: commons-math3's simplex.
package solvers;

public enum SolverType { SIMPLEX }
