// Stand-in for the host workbench's box of a steady-state model.
package optflux.core.datatypes.model;

import container.Container;

import metabolic.model.steadystatemodel.ISteadyStateModel;

public class SteadyStateModelBox extends ModelBox<ISteadyStateModel> {
	public SteadyStateModelBox(ISteadyStateModel model, Container container) {
		super(model, container);
	}
}
