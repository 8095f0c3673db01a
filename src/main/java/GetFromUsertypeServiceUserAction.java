/*
 * Wraps a get-from-user element so that running it calls SipServletALC.getFromUser with the
 * evaluated results-in value. The static block registers the class under the GetFromUsertype class
 * name. The other overrides forward flow data from myAction, which each cast requires to be a
 * GetFromUsertype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.GetFromUsertype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.util.List;

public class GetFromUsertypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization; from then on ServiceDefinition can map
		// GetFromUsertype to this class.
		ServiceDefinition.RegisterCreationClass(GetFromUsertype.class
				.getName(), GetFromUsertypeServiceUserAction.class);
	}

	public String Display() {

		// With results-in set to x the text is <get-from-user  results-in="x"; with it null only
		// the prefix remains.
		String display = "<get-from-user ";

		if (((GetFromUsertype) myAction).getResultsIn() != null) {
			display = display + " results-in=\""
					+ ((GetFromUsertype) myAction).getResultsIn() + "\"";
		}
		return display;
	}

	public String  EndOfBlockDisplay(){
		return "</get-from-user>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "get-from-user";
	}
	/**
	 * Names the class whose static method ExecuteUserFunction calls.
	 */
	@Override
	public String getServiceName() {
		return "SipServletALC";
	}
	/**
	 * results-in is passed through ALCMLExpression.toString with myContext rather than raw, so an
	 * expression there is resolved before getFromUser runs.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		SipServletALC.getFromUser(myContext, ALCMLExpression
				.toString(myContext, ((GetFromUsertype) myAction)
						.getResultsIn()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((GetFromUsertype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((GetFromUsertype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((GetFromUsertype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((GetFromUsertype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "get-from-user";
	}
	@Override
	public String getLabel() {
		return ((GetFromUsertype)myAction).getLabel();
	}
	
}
