/*
 * Wraps a get-http-parameter element so that running it calls HttpServletALC.GetParameter with the
 * evaluated parameter name and results-in value. The static block registers the class under the
 * GetHttpParametertype class name. The other overrides forward results, default action, asynch
 * flag, next-action label and label from myAction, which each cast requires to be a
 * GetHttpParametertype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.GetHttpParametertype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.ase.alc.http.HttpServletALC;

import java.util.List;

public class GetHttpParametertypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization, mapping the GetHttpParametertype name to this
		// wrapper.
		ServiceDefinition.RegisterCreationClass(
				GetHttpParametertype.class.getName(),
				GetHttpParametertypeServiceUserAction.class);
	}

	public String Display() {
		
		// name and results-in are appended in that order when non-null, so name q alone gives
		// <get-http-parameter  name="q".
		String display = "<get-http-parameter ";
    	
		if(((GetHttpParametertype)myAction).getName()!=null){
			display = display+" name=\""+((GetHttpParametertype)myAction).getName()+"\"";
		}
		if(((GetHttpParametertype)myAction).getResultsIn()!=null){
			display = display+" results-in=\""+((GetHttpParametertype)myAction).getResultsIn()+"\"";
		}
		return display;
	}

	public String  EndOfBlockDisplay(){
		return "</get-http-parameter>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "get-http-parameter";
	}
	@Override
	public String getServiceName() {
		// Matches the HttpServletALC class called in ExecuteUserFunction.
		return "HttpServletALC";
	}
	/**
	 * Both attributes go through ALCMLExpression.toString with myContext, name first, before
	 * GetParameter is called; no exception is caught here.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		HttpServletALC.GetParameter(myContext,
				ALCMLExpression.toString(myContext,
						((GetHttpParametertype) myAction).getName()),
				ALCMLExpression.toString(myContext,
						((GetHttpParametertype) myAction).getResultsIn()));
	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((GetHttpParametertype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((GetHttpParametertype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((GetHttpParametertype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((GetHttpParametertype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "get-http-parameter";
	}
	@Override
	public String getLabel() {
		return ((GetHttpParametertype)myAction).getLabel();
	}
	
}
