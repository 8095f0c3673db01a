/*
 * Wraps a get-header element so that running it calls SipServletALC.getHeader with three evaluated
 * values: name, isAddressHeader and results-in, in that order. The static block registers the
 * class under the GetHeadertype class name. The other overrides forward flow data from myAction,
 * which each cast requires to be a GetHeadertype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.GetHeadertype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.util.List;

public class GetHeadertypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization, mapping the GetHeadertype name to this wrapper.
		ServiceDefinition.RegisterCreationClass(GetHeadertype.class
				.getName(), GetHeadertypeServiceUserAction.class);
	}

	public String Display() {
		
		// Attributes appear in the fixed order name, isAddressHeader, results-in, each only when
		// non-null; name Via and results-in h give <get-header  name="Via" results-in="h".
		String display = "<get-header ";
    	
		if(((GetHeadertype)myAction).getName()!=null){
			display = display+" name=\""+((GetHeadertype)myAction).getName()+"\"";
		}
 		if(((GetHeadertype)myAction).getIsAddressHeader()!=null){
			display = display+" isAddressHeader=\""+((GetHeadertype)myAction).getIsAddressHeader()+"\"";
		}
		if(((GetHeadertype)myAction).getResultsIn()!=null){
			display = display+" results-in=\""+((GetHeadertype)myAction).getResultsIn()+"\"";
		}
		return display;
	}

	/**
	 * Closing tag, then the opening text inside an XML comment.
	 */
	public String  EndOfBlockDisplay(){
		return "</get-header>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "get-header";
	}
	@Override
	public String getServiceName() {
		return "SipServletALC";
	}
	/**
	 * All three arguments, including the isAddressHeader flag, are resolved to strings with
	 * ALCMLExpression.toString against myContext, left to right, before getHeader is called.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		SipServletALC.getHeader(myContext, ALCMLExpression
				.toString(myContext, ((GetHeadertype) myAction).getName()),
				ALCMLExpression
				.toString(myContext, ((GetHeadertype) myAction)
						.getIsAddressHeader()), ALCMLExpression
				.toString(myContext, ((GetHeadertype) myAction)
						.getResultsIn()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((GetHeadertype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((GetHeadertype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((GetHeadertype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((GetHeadertype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "get-header";
	}
	@Override
	public String getLabel() {
		return ((GetHeadertype)myAction).getLabel();
	}
	
}
