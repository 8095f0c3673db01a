/*
 * Wraps a set-header element so that running it calls SipServletALC.setHeader with the evaluated
 * name, value and isAddressHeader, in that order. The static block registers the class under the
 * SetHeadertype class name. The other overrides forward results, default action, asynch flag,
 * next-action label and label from myAction, which each cast requires to be a SetHeadertype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.ase.alc.alcml.jaxb.xjc.SetHeadertype;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.util.List;

public class SetHeadertypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization, mapping the SetHeadertype name to this wrapper.
		ServiceDefinition.RegisterCreationClass(SetHeadertype.class
				.getName(), SetHeadertypeServiceUserAction.class);
	}

	public String Display() {

		// Attributes follow in the order name, value, isAddressHeader, each only when non-null;
		// name X and value 1 give <set-header  name="X" value="1".
		String display = "<set-header ";

		if (((SetHeadertype) myAction).getName() != null) {
			display = display + " name=\""
					+ ((SetHeadertype) myAction).getName() + "\"";
		}
		if (((SetHeadertype) myAction).getValue() != null) {
			display = display + " value=\""
					+ ((SetHeadertype) myAction).getValue() + "\"";
		}
		if (((SetHeadertype) myAction).getIsAddressHeader() != null) {
			display = display + " isAddressHeader=\""
					+ ((SetHeadertype) myAction).getIsAddressHeader() + "\"";
		}
		return display;
	}

	public String  EndOfBlockDisplay(){
		return "</set-header>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "set-header";
	}
	@Override
	public String getServiceName() {
		return "SipServletALC";
	}
	/**
	 * Each of the three attributes is resolved with ALCMLExpression.toString against myContext,
	 * left to right, so the flag reaches setHeader as a string like the other two.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		SipServletALC.setHeader(myContext, ALCMLExpression
				.toString(myContext, ((SetHeadertype) myAction).getName()),
				ALCMLExpression.toString(myContext,
						((SetHeadertype) myAction).getValue()),
				ALCMLExpression.toString(myContext,
						((SetHeadertype) myAction).getIsAddressHeader()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((SetHeadertype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((SetHeadertype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((SetHeadertype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((SetHeadertype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "set-header";
	}
	@Override
	public String getLabel() {
		return ((SetHeadertype)myAction).getLabel();
	}
	
}
