/*
 * Wraps a get-to-user element so that running it calls SipServletALC.getToUser with the evaluated
 * results-in value. The static block registers the class under the GetToUsertype class name. The
 * other overrides forward flow data from myAction, which each cast requires to be a GetToUsertype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.GetToUsertype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.util.List;

public class GetToUsertypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization, mapping the GetToUsertype name to this wrapper.
		ServiceDefinition.RegisterCreationClass(GetToUsertype.class
				.getName(), GetToUsertypeServiceUserAction.class);
	}

	public String Display() {

		// results-in r gives <get-to-user  results-in="r"; if it is null the text is just the
		// prefix.
		String display = "<get-to-user ";

		if (((GetToUsertype) myAction).getResultsIn() != null) {
			display = display + " results-in=\""
					+ ((GetToUsertype) myAction).getResultsIn() + "\"";
		}
		return display;
	}

	public String  EndOfBlockDisplay(){
		// Closing tag, then the opening text in an XML comment.
		return "</get-to-user>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "get-to-user";
	}
	@Override
	public String getServiceName() {
		return "SipServletALC";
	}
	/**
	 * results-in is resolved with ALCMLExpression.toString against myContext before getToUser
	 * runs.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		SipServletALC.getToUser(myContext, ALCMLExpression
				.toString(myContext, ((GetToUsertype) myAction)
						.getResultsIn()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((GetToUsertype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((GetToUsertype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((GetToUsertype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((GetToUsertype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "get-to-user";
	}
	@Override
	public String getLabel() {
		return ((GetToUsertype)myAction).getLabel();
	}
	
}
