// Stand-in for the ALCML engine's action base, which no registry serves: what the engine calls on an
// action made for one element of a script.
package com.genband.ase.alc.alcml.jaxb;

import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;

import java.util.List;

public abstract class ServiceUserAction {

	/** The parsed element that this action adapts. */
	protected Object myAction;

	public abstract String Display();

	public abstract String EndOfBlockDisplay();

	public abstract String getServiceMethod();

	public abstract String getServiceName();

	public abstract void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException;

	public abstract boolean isAnAtomicAction();

	public abstract List<Resultstype> getResults();

	public abstract DefaultActiontype getDefaultAction();

	public abstract Boolean isAsynch();

	public abstract String getNextActionLabel();

	public abstract String getMethod();

	public abstract String getLabel();
}
