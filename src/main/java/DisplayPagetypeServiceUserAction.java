/*
 * Wraps a display-page element so that running it calls HttpServletALC.DisplayPage with the
 * evaluated path. The static block registers this class under the DisplayPagetype class name with
 * ServiceDefinition. The remaining overrides pass results, default action, asynch flag,
 * next-action label and label through from myAction, which each cast requires to be a
 * DisplayPagetype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.DisplayPagetype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.ase.alc.http.HttpServletALC;

import java.util.List;

public class DisplayPagetypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once at class initialization, mapping the DisplayPagetype name to this wrapper.
		ServiceDefinition.RegisterCreationClass(DisplayPagetype.class
				.getName(), DisplayPagetypeServiceUserAction.class);
	}

	public String Display() {

		// The path attribute is appended only when non-null, so path /a.jsp yields <display-page
		// path="/a.jsp".
		String display = "<display-page ";

		if (((DisplayPagetype) myAction).getPath() != null) {
			display = display + " path=\""
					+ ((DisplayPagetype) myAction).getPath() + "\"";
		}

		return display;
	}

	public String  EndOfBlockDisplay(){
		// Closing tag plus the opening text inside an XML comment, so a listing shows which block
		// ended.
		return "</display-page>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "display-page";
	}
	@Override
	public String getServiceName() {
		return "HttpServletALC";
	}	
	/**
	 * The path is resolved against myContext by ALCMLExpression.toString before DisplayPage sees
	 * it.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		HttpServletALC.DisplayPage(myContext, ALCMLExpression
				.toString(myContext, ((DisplayPagetype) myAction).getPath()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((DisplayPagetype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((DisplayPagetype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((DisplayPagetype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((DisplayPagetype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "display-page";
	}
	@Override
	public String getLabel() {
		return ((DisplayPagetype)myAction).getLabel();
	}
	
	
}
